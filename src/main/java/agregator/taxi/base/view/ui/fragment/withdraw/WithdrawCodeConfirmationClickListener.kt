/*
 * Click handler for the withdraw code confirmation screen, chosen by an action code: 0 triggers
 * the activity's back navigation, and any other value logs an analytics event and then asks the
 * view model for a new code.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import android.view.View

class WithdrawCodeConfirmationClickListener(fragment: WithdrawCodeConfirmationFragment, action: Int) : View.OnClickListener {

    private val fragment: WithdrawCodeConfirmationFragment
    private val action: Int

    init {
        this.fragment = fragment
        this.action = action
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                val model = fragment.viewModel
                // A null isPushMode counts as not push, so the SMS send event is logged; a new
                // code is requested in both modes.
                val isPush = model.isPushMode.value == true
                val analytics = model.analytics
                if (isPush) {
                    analytics.logEvent("withdraw_push_sms_click", null)
                } else {
                    analytics.logEvent("withdraw_sms_send_click", null)
                }
                model.requestNewCode()
            }
        }
    }
}
