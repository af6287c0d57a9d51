/*
 * Click listener whose behaviour depends on the type fixed at construction, with target and extra
 * holding the objects that type needs. For type 0 it turns the continue button into a running
 * progress indicator. It then sends the terms fragment either into its age-check path or straight
 * to the start of its continue state machine, depending on the device model.
 */
package app.setup;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.Log;
import android.view.View;

import app.setup.base.AppContextHolder;

import colors.ContextColorUtil;
import compat.PreviewFlags;
import app.oobe.OobeItemHolder;
import app.resources2.ColorIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.ui3.DebouncedClickListener;

/*
* Type 0 starts the continue flow of the Terms and conditions screen.
* Any other type forwards the click to the given listener, or toggles the item's checkbox when there is none.
* */
public final class ButtonClickRouter extends DebouncedClickListener {
    /**
     * Type 0 expects target to be a TermsAndConditionsFragment and extra its root View. Other
     * types expect an OobeItemHolder and a View.OnClickListener or null. Any other types fail with
     * ClassCastException when clicked.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * The argument order is target, type, extra, which differs from the field order.
     */
    public ButtonClickRouter(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // app.ui3.DebouncedClickListener
    public final void onSingleClick(View view) {
        switch (this.type) {
            case 0:
                TermsAndConditionsFragment termsAndConditionsFragment = (TermsAndConditionsFragment) this.target;
                // Unless every permission the setup needs is granted, the terms panels are hidden
                // and layout_tnc turns transparent while the continue flow runs.
                if (!new AppContextHolder(termsAndConditionsFragment.W()).isAllPermissionsAllowed()) {
                    View rootView = (View) this.extra;
                    rootView.findViewById(ViewIds.app_name_title_tac).setVisibility(8);
                    rootView.findViewById(ViewIds.scroll_view_tac).setVisibility(8);
                    rootView.findViewById(ViewIds.layout_bottom_tac).setVisibility(8);
                    View tncLayout = rootView.findViewById(ViewIds.layout_tnc);
                    Context context = termsAndConditionsFragment.X();
                    int background_transparent_color = ColorIds.background_transparent_color;
                    Object lock = PreviewFlags.lock;
                    tncLayout.setBackgroundColor(ContextColorUtil.getColor(context, background_transparent_color));
                }
                // Only when a progress drawable exists: it starts, its image is shown and the
                // label is hidden by text colour 0 (fully transparent ARGB). The button then
                // ignores clicks until setContinueState2(1) or P makes it clickable again.
                AnimatedVectorDrawable animatedVectorDrawable = termsAndConditionsFragment.progressAnimation;
                if (animatedVectorDrawable != null) {
                    animatedVectorDrawable.start();
                    termsAndConditionsFragment.progressImage.setVisibility(0);
                    termsAndConditionsFragment.continueButton.setTextColor(0);
                    termsAndConditionsFragment.continueButton.setClickable(false);
                }
                Log.i("Piano_TermsAndConditionsFragment", "onClickButtonContinuePre()");
                // Models needing an age check or consent go through
                // onClickButtonContinueUnder14(true), which can still end in
                // onClickButtonContinueStart2; other models start the flow directly.
                if (DeviceUtils.requiresAgeCheck(DeviceUtils.getModelName()) || DeviceUtils.requiresAgeConsent(DeviceUtils.getModelName())) {
                    termsAndConditionsFragment.onClickButtonContinueUnder14(true);
                    return;
                } else {
                    termsAndConditionsFragment.onClickButtonContinueStart2();
                    return;
                }
            default:
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                } else {
                    ((OobeItemHolder) this.target).checkBox.toggle();
                    return;
                }
        }
    }
}
