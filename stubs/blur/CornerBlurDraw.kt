package blur

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * Stands in for the maker's wallpaper-blur drawing of its widget-preview library (a blurred copy
 * of the home-screen wallpaper drawn through the maker's canvas extensions). Google's framework
 * has no such blur, so the rounded area is drawn as a light translucent veil of the same outline.
 */
class CornerBlurDraw(
    private val topStartRadius: Float,
    private val topEndRadius: Float,
    private val bottomStartRadius: Float,
    private val bottomEndRadius: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // the radii are in dp, the draw scope works in pixels
            val path = Path()
            path.addRoundRect(
                RoundRect(
                    0f, 0f, size.width, size.height,
                    CornerRadius(topStartRadius * density),
                    CornerRadius(topEndRadius * density),
                    CornerRadius(bottomEndRadius * density),
                    CornerRadius(bottomStartRadius * density)
                )
            )
            drawPath(path, Color.White.copy(alpha = 0.3f))
        }
    }
}
