/*
 * Handles one clicked control of the profile safety screen, the constant passed in at construction
 * choosing the action on every click. Value 0 goes back, 1 refreshes the view model, 2 asks for
 * confirmation before resetting the PIN, and any other value opens an email screen chosen from the
 * view model's current state.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.R
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.navigateSafely
import android.view.View
import androidx.navigation.fragment.findNavController

class ProfileSafetyClickListener(
    private val profileSafetyFragment: ProfileSafetyFragment,
    private val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val f = profileSafetyFragment

        when (click) {

            BACK_KEY -> {
                // Goes back through the activity's back dispatcher; if the fragment has no
                // activity, the safe calls make the click do nothing.
                f.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            SHOW_CHANGE_PIN -> {
                // Click 1 is the error view's retry button.
                f.viewModel.refresh()
            }

            SHOW_RESET_PIN -> {
                // The reset is not run here; it is handed to the dialog as
                // ProfileSafetyResetPinAction, set as the dialog's onConfirm.
                DialogUtils.showConfirmDialog(
                    activity = f.requireActivity(),
                    title = f.getString(R.string.reset_pin_title),
                    message = f.getString(R.string.reset_pin_description),
                    confirm = f.getString(R.string.reset_pin),
                    onConfirm = ProfileSafetyResetPinAction(f)
                )
            }

            else -> {
                val state = f.viewModel.state.value
                // With no state yet, the click is ignored. A confirmed email opens the reset-email
                // screen, and an unconfirmed one opens add-email.
                if (state != null) {
                    if (state.isEmailConfirmed) {
                        f.findNavController().navigateSafely(ProfileSafetyFragmentDirections.actionProfileSafetyScreenToSafetyResetEmailFragment())
                    } else {
                        // Добавляем трекинг для кнопки "Добавить email"
                        f.viewModel.analytics.logEvent("profile_safety_add_email_click", null)

                        f.findNavController().navigateSafely(ProfileSafetyFragmentDirections.actionProfileSafetyFragmentToSafetyAddEmailFragment())
                    }
                }
            }

        }
    }

    private companion object {
        const val BACK_KEY: Int = 0
        const val SHOW_CHANGE_PIN: Int = 1
        const val SHOW_RESET_PIN: Int = 2
    }
}
