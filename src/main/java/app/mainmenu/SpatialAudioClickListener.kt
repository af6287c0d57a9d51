/*
 * Handles clicks for SpatialAudioActivity, with the mode choosing the action: mode 0 starts or
 * pauses the Lottie animation view and then refreshes the accessibility delegate, and any other
 * mode toggles the head tracking switch.
 */
package app.mainmenu

import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity

class SpatialAudioClickListener(val activity: SpatialAudioActivity, val mode: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (mode) {
      0 -> {
        // A null animation view fails at the !! and a view of another type fails at the cast; the
        // catch prints the trace, and the accessibility update still runs.
        try {
          activity.animationView!!.visibility = View.VISIBLE
          val animating = (activity.animationView as LottieAnimationView).isAnimating
          if (animating) {
            val animationView = activity.animationView as LottieAnimationView
            animationView.pauseAnimation()
            activity.headTrackingEnabled = true
          } else {
            val animationView = activity.animationView as LottieAnimationView
            animationView.playAnimation()
            activity.headTrackingEnabled = false
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
        activity.headTrackingEnabled = false
        activity.updateAccessibilityDelegate()
      }

      1 -> {
        // With no switch, the click does nothing.
        activity.headTrackingSwitch?.toggle()
      }

      else -> {
        activity.headTrackingSwitch?.toggle()
      }
    }
  }
}
