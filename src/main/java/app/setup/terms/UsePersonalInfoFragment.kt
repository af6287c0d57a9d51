/*
 * Shows a popup asking the user to agree to sending diagnostic data, with a checkbox that gates
 * the continue button. T binds the views, attaches click listeners and seeds the checkbox from a
 * stored preference. P then calls updateUI, which fills in the texts and syncs the button. The
 * change callback given to OobeItemHolder re-runs updateContinueButton, and onContinue hands a new
 * SetupFragment to a transaction for the terms container.
 */
package app.setup.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.a_2
import androidx.fragment.app.p_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.z_2
import app.oobe.OobeItemHolder
import app.resources2.ColorIds
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.setup.SetupFragment
import colors.ContextColorUtil
import logging.AppLog
import app.util2.AppUtils

class UsePersonalInfoFragment : z_2() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * The views stay null until T assigns them, and later methods dereference them with !!, so
     * updateUI and updateContinueButton must not run before T.
     */
    var titleText: TextView? = null
    var titlePopupText: TextView? = null
    var descriptionText: TextView? = null
    var personalInfoCheckBox: OobeItemHolder? = null
    var cancelText: TextView? = null
    var continueButton: Button? = null
    @JvmField
    var termsFragment: p_2? = null

    override fun I(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        return inflater.inflate(
            Layout2.popup_use_personal_information_for,
            container, false
        )
    }

    override fun P() {
        val TAG = "Piano_UsePersonalInformationForActivity"
        AppLog.log(TAG, "onResume()")
        d0 = true
        updateUI()
    }

    override fun T(
        view: View, savedInstanceState: Bundle?
    ) {
        titleText = view.findViewById(ViewIds.text_title)
        titlePopupText = view.findViewById(ViewIds.text_title_popup)
        descriptionText = view.findViewById(ViewIds.text_description)
        personalInfoCheckBox = OobeItemHolder(
                view.findViewById(ViewIds.checkbox_item_personal_info),
                StringIds.diagnostic_for_china_description_2, null,
                { _, isChecked: Boolean -> onPersonalInfoForChange(isChecked) },
                PersonalInfoClickListener(this, 0)
            )
        cancelText = view.findViewById(ViewIds.text_cancel)
        cancelText!!.setOnClickListener(
            PersonalInfoClickListener(this, 1)
        )
        continueButton = view.findViewById(ViewIds.button_continue)
        continueButton!!.setOnClickListener(PersonalInfoClickListener(this, 2))
        // The checkbox starts from the stored report_diagnostic_info preference, which is false
        // when unset; the continue button is enabled or disabled only later, by
        // updateContinueButton.
        val reportDiagnostic = AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", false)
        personalInfoCheckBox!!.checkBox.isChecked= reportDiagnostic
        cancelText!!.setTextColor(
            ContextColorUtil.getColor(X(), ColorIds.gray_scale_text_color1)
        )
        // This color is provisional: updateContinueButton sets it again from the checkbox state.
        continueButton!!.setTextColor(
            ContextColorUtil.getColor(X(), ColorIds.gray_scale_text_color1)
        )
    }

    
    protected fun updateUI() {
        val TAG = "Piano_UsePersonalInformationForActivity"
        AppLog.log(TAG, "updateUI()")
        titleText!!.text = y(
            StringIds.use_personal_information_for, x( StringIds.sending_of_diagnostic_data )
        )
        titlePopupText!!.text = y(
            StringIds.use_personal_information_for, x( StringIds.sending_of_diagnostic_data )
        )
        // Only the description gets a trailing newline appended.
        descriptionText!!.text = (y(
            StringIds.is_a_secondary_function, x( StringIds.sending_of_diagnostic_data )
        ) + "\n")
        personalInfoCheckBox!!.refresh()
        updateContinueButton()
    }

    private fun onPersonalInfoForChange(checked: Boolean) {
        updateContinueButton()
    }

    
    fun onContinue(availableCountry: Boolean) {
        val TAG = "Piano_UsePersonalInformationForActivity"
        AppLog.log(TAG, "_continue() : $availableCountry")
        // A new SetupFragment is created on each call and passed to the transaction together with
        // the terms container id.
        val setupFragment = SetupFragment()
        val fragmentManager: FragmentManager = W().supportFragmentManager
        val transaction: a_2 = a_2(fragmentManager)
        transaction.h(ViewIds.fm_terms_and_conditions, setupFragment)
        transaction.d(false)
    }

    fun updateContinueButton() {
        // The enabled state and the text color both follow the checkbox: checked gives the normal
        // text color, and unchecked gives the gray button color.
        continueButton!!.setEnabled(personalInfoCheckBox!!.isChecked())
        if (personalInfoCheckBox!!.isChecked()) {
            continueButton!!.setTextColor(
                ContextColorUtil.getColor(
                    X(),
                    ColorIds.gray_scale_text_color1
                )
            )
        } else {
            continueButton!!.setTextColor(
                ContextColorUtil.getColor(
                    X(),
                    ColorIds.about_galaxy_wearable_gray_button_background
                )
            )
        }
    }
}
