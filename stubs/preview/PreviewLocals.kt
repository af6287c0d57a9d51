package preview

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import device.DeviceType

/*
 * Stands in for the composition locals of the maker's widget-preview library. The device kind of
 * the preview host: nothing in the app provides another, so previews lay out as on a phone.
 */
object PreviewLocals {
    @JvmField
    val LocalDeviceType: ProvidableCompositionLocal<DeviceType> = staticCompositionLocalOf { DeviceType.Phone }
}
