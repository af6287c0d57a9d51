package app.mainmenu

import android.view.View

import anim.LottieUserAction
import com.airbnb.lottie.LottieAnimationView
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity

/**
 * Mode 0 plays or stops the head-tracking animation. Every other mode toggles the switch.
 */
class SpatialAudioClickListener(val activity: SpatialAudioActivity, val mode: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (mode) {
      0 -> {
        try {
          // A null animationView or a failed cast throws here. The catch below absorbs it, and the
          // accessibility update still runs.
          activity.animationView!!.visibility = View.VISIBLE
          val animator = (activity.animationView as LottieAnimationView).J.C
          if (animator?.N == true) {
            val animationView = activity.animationView as LottieAnimationView
            animationView.N = false
            animationView.J.i()
            activity.headTrackingEnabled = true
          } else {
            val animationView = activity.animationView as LottieAnimationView
            animationView.P.add(LottieUserAction.PLAY_OPTION)
            animationView.J.l()
            activity.headTrackingEnabled = false
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
        activity.headTrackingEnabled = false
        activity.updateAccessibilityDelegate()
      }

      1 -> {
        // A null switch makes the click do nothing.
        activity.headTrackingSwitch?.toggle()
      }

      else -> {
        activity.headTrackingSwitch?.toggle()
      }
    }
  }
}
