package dimens

/*
 * Stands in for the dimensions of the maker's widget-preview library: the corner radius (dp) of
 * the small widget sizes, the same as the widget shapes' corner radius dimensions.
 */
object WidgetDimens {
    const val compactCornerRadius: Float = 16f
}
