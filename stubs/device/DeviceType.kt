package device

/*
 * Stands in for the device kind of the maker's widget-preview library (the kind of screen the
 * widget preview lays out for). Only the phone kind is named by the app.
 */
enum class DeviceType {
    Phone,
    Tablet
}
