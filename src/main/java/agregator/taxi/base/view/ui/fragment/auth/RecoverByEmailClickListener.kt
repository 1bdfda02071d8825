/*
 * The first button validates the trimmed email field, then either logs it and publishes it as a
 * recover event or shows an invalid-field message; any other button goes back.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.viewmodel.getStringRes
import android.view.View

class RecoverByEmailClickListener(
    val fragment: AuthRecoverByEmailFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                fragment.viewModel.run {
                    val currentEmail = email.get().orEmpty().trim()
                    // The trimmed input passes only if digitsCount is positive and the length
                    // matches it exactly; e.g. with digitsCount 4, " 12 34" trims to "12 34",
                    // which has length 5 and is rejected.
                    if (args.recoverResponse.digitsCount > 0 && currentEmail.length == args.recoverResponse.digitsCount && currentEmail.isNotBlank()) {
                        analytics.logEvent("auth_pin_reset_start_email", null)
                        recoverEvent.value = Event(currentEmail)
                    } else {
                        invalidMessage.set(getStringRes(R.string.auth_generic_field_invalid))
                    }
                }
            }

            else -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
