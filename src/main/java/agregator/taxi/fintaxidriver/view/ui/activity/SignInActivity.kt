/*
 * Runs the sign-in screen: the user types a phone number into a masked field and checks it, then
 * enters a password, requests access or contacts support. Each click disables its button and calls
 * SignInViewModel. The view model answers through four observed streams: viewState sets which
 * widgets show, viewResolution carries Play Services exceptions, viewNavigation triggers one-off
 * actions, and viewMessage carries toasts. Most disabled buttons are enabled again only by a later
 * state or navigation code, so each call relies on the view model emitting one. Request code 5
 * links the Play Services error dialog to onActivityResult, which passes the result back to
 * checkPlayServices.
 */
package agregator.taxi.fintaxidriver.view.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.redmadrobot.inputmask.MaskedTextChangedListener
import agregator.taxi.fintaxidriver.BuildConfig
import agregator.taxi.fintaxidriver.R
import agregator.taxi.fintaxidriver.utils.changeEnabled
import agregator.taxi.fintaxidriver.utils.changeVisibility
import agregator.taxi.fintaxidriver.utils.normalize
import agregator.taxi.fintaxidriver.viewmodel.signIn.SignInViewModel
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SignInActivity : BaseActivity() {

    /**
     * Koin resolves the view model lazily on first access, which happens in onCreate after
     * setContentView.
     */
    val signInViewModel: SignInViewModel by viewModel()

    /**
     * Assigned from installOn in onCreate. The text callback checks isInitialized, so a callback
     * that runs before this assignment does not throw UninitializedPropertyAccessException.
     */
    lateinit var maskedChangeListener: MaskedTextChangedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        // Only the bracketed digits reach extractedValue, not the constant "+7". For example,
        // typing 8 gives "8", which does not start with 9, so the field is cleared. Typing 9 gives
        // "9", which is kept, and up to ten digits fill the mask.
        maskedChangeListener = MaskedTextChangedListener.installOn(
            phone,
            "+7 ([000]) [000]-[00]-[00]",
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                    // Clears the field when the entered number does not start with 9
                    if (this@SignInActivity::maskedChangeListener.isInitialized && extractedValue.isNotEmpty() && !extractedValue.startsWith("9")) {
                        maskedChangeListener.setText("")
                    }
                }
            }
        )

        // The button stays disabled until view state 1, 3, 15 or 16 turns it back on. normalize is
        // applied to the raw masked text, which may be null.
        phoneCheck.setOnClickListener {
            val phoneNumber = phone.text?.toString()?.normalize()
            phoneCheck.changeEnabled(false)
            signInViewModel.check(this, phoneNumber)
            hideKeyboard()
        }

        // Enabled again only by view states 4, 5, 7, 8, 13 and 14, which show the password form.
        signIn.setOnClickListener {
            signIn.changeEnabled(false)
            signInViewModel.signIn(phone.text?.toString()?.normalize(), password.text?.toString())
            hideKeyboard()
        }

        // Enabled again by view states 1, 6, 9, 10, 12, 15 and 16.
        checkPhoneAgain.setOnClickListener {
            checkPhoneAgain.changeEnabled(false)
            signInViewModel.checkPhoneAgain()
        }

        // No view state enables support again. Only navigation code 5 does, just before the email
        // intent is built.
        support.setOnClickListener {
            support.changeEnabled(false)
            signInViewModel.askForBlockingReason()
        }

        signInViewModel.viewState.observe(this,
            Observer { applyViewState(it) }
        )

        // Both Play Services exception types open Google's error dialog with request code 5, which
        // onActivityResult matches. Cancelling the dialog reports RESULT_CANCELED through the same
        // checkPlayServices call. Any other value is ignored.
        signInViewModel.viewResolution.observe(this,
            Observer {
                when (it) {
                    is GooglePlayServicesRepairableException -> {
                        GoogleApiAvailability.getInstance().showErrorDialogFragment(
                            this,
                            it.connectionStatusCode,
                            5,
                            DialogInterface.OnCancelListener {
                                signInViewModel.checkPlayServices(Activity.RESULT_CANCELED)
                            }
                        )
                    }
                    is GooglePlayServicesNotAvailableException -> {
                        GoogleApiAvailability.getInstance().showErrorDialogFragment(
                            this,
                            it.errorCode,
                            5,
                            DialogInterface.OnCancelListener {
                                signInViewModel.checkPlayServices(Activity.RESULT_CANCELED)
                            }
                        )
                    }
                }
            }
        )

        // Navigation codes map to one action each: 1 opens the password screen, 2 shares the app,
        // 3 shows the access-request dialog, 4 confirms a password reset, 5 emails support and 6
        // opens the profile. Any other value throws, so every new code the view model sends needs
        // a branch here.
        signInViewModel.viewNavigation.observe(this,
            Observer {
                when (it) {
                    1 -> {
                        PasswordActivity.start(this, 1, null)
                    }
                    2 -> {
                        // Shares plain text from a string resource through a chooser. The null
                        // title gives the chooser no custom heading.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_with_link))
                            type = "text/plain"
                        }

                        val shareIntent = Intent.createChooser(sendIntent, null)
                        startActivity(shareIntent)
                    }
                    3 -> {
                        MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom)
                            .setTitle(getString(R.string.request_access_success_title))
                            .setMessage(getString(R.string.request_access_success))
                            .setPositiveButton(getString(R.string.ok), null)
                            .show()
                    }
                    4 -> {
                        showToast(R.string.reset_password_success, 1)
                    }
                    5 -> {
                        support.changeEnabled(true)
                        sendSupportEmail()
                    }
                    6 -> {
                        navigator().startProfile()
                    }
                    else -> throw IllegalArgumentException("Wrong navigation value: $it !")
                }
            }
        )

        // The pair is (type, payload). Types 14 and 15 show fixed strings and ignore the payload.
        // For every other type the payload must be a String, or the cast throws.
        signInViewModel.viewMessage.observe(this,
            Observer {
                val (type, message) = it

                if (type == 14) {
                    showToast(R.string.sign_error_password_short, 1)
                } else if (type == 15) {
                    showToast(R.string.check_tls_play_services_cancel, 1)
                } else {
                    showToast(message as String, 1)
                }
            }
        )

        // Unlike the other buttons, this one is not disabled, so repeated taps call startFillInfo
        // repeatedly.
        goToFillInfo.setOnClickListener {
            signInViewModel.startFillInfo()
        }

        requestAccess.setOnClickListener {
            requestAccess.changeEnabled(false)
            signInViewModel.requestAccess(phone.text?.toString()?.normalize())
        }

        // resetPassword runs as soon as the button is tapped. changePassword runs only after the
        // user confirms. The dialog cannot be dismissed, so the user must choose: Cancel enables
        // the button again, while Yes leaves it to a later view state.
        forgotPassword.setOnClickListener {
            forgotPassword.changeEnabled(false)
            signInViewModel.resetPassword()

            MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom)
                .setMessage(getString(R.string.reset_password_message))
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    forgotPassword.changeEnabled(true)
                }
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    signInViewModel.changePassword(phone.text?.toString()?.normalize())
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Only request code 5, the one the Play Services error dialog uses, is forwarded. Other
     * results go straight to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 5) {
            signInViewModel.checkPlayServices(resultCode)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    // it.first is the view state code, it.second an optional text for the fill-info message
    private fun applyViewState(it: Pair<Int, String?>) {
        // Every branch sets the visibility of all ten views, so the result never depends on the
        // previous state. An unlisted code leaves the screen as it was.
        when (it.first) {
            // The loading state shows only the progress bar.
            2 -> {
                progressBar.changeVisibility(View.VISIBLE)
                phoneInputLayout.changeVisibility(View.GONE)

                phoneCheck.changeVisibility(View.GONE)

                requestAccessGroup.changeVisibility(View.GONE)
                fillInfoGroup.changeVisibility(View.GONE)

                checkPhoneAgain.changeVisibility(View.GONE)

                passwordInputLayout.changeVisibility(View.GONE)
                signIn.changeVisibility(View.GONE)
                forgotPassword.changeVisibility(View.GONE)

                support.changeVisibility(View.GONE)
            }
            // These phone-entry states enable phoneCheck and checkPhoneAgain again and show
            // support.
            1,
                15,
                16 -> {
                progressBar.changeVisibility(View.GONE)
                phoneInputLayout.changeVisibility(View.VISIBLE)

                phoneCheck.changeVisibility(View.VISIBLE)
                phoneCheck.changeEnabled(true)

                requestAccessGroup.changeVisibility(View.GONE)
                fillInfoGroup.changeVisibility(View.GONE)

                checkPhoneAgain.changeEnabled(true)
                checkPhoneAgain.changeVisibility(View.GONE)

                passwordInputLayout.changeVisibility(View.GONE)
                signIn.changeVisibility(View.GONE)
                forgotPassword.changeVisibility(View.GONE)

                support.changeVisibility(View.VISIBLE)
            }
            // This password layout is the same as the one for 7, 8 and 13 below. Each of those
            // states enables signIn and forgotPassword again.
            4,
                5,
                14 -> {
                progressBar.changeVisibility(View.GONE)
                phoneInputLayout.changeVisibility(View.VISIBLE)

                phoneCheck.changeVisibility(View.GONE)

                requestAccessGroup.changeVisibility(View.GONE)
                fillInfoGroup.changeVisibility(View.GONE)

                checkPhoneAgain.changeVisibility(View.GONE)

                passwordInputLayout.changeVisibility(View.VISIBLE)
                signIn.changeVisibility(View.VISIBLE)
                signIn.changeEnabled(true)
                forgotPassword.changeVisibility(View.VISIBLE)
                forgotPassword.changeEnabled(true)

                support.changeVisibility(View.GONE)
            }
            7,
                8,
                13 -> {
                progressBar.changeVisibility(View.GONE)
                phoneInputLayout.changeVisibility(View.VISIBLE)

                phoneCheck.changeVisibility(View.GONE)

                requestAccessGroup.changeVisibility(View.GONE)
                fillInfoGroup.changeVisibility(View.GONE)

                checkPhoneAgain.changeVisibility(View.GONE)

                passwordInputLayout.changeVisibility(View.VISIBLE)
                signIn.changeVisibility(View.VISIBLE)
                signIn.changeEnabled(true)
                forgotPassword.changeVisibility(View.VISIBLE)
                forgotPassword.changeEnabled(true)

                support.changeVisibility(View.GONE)
            }
            // The same layout as states 1, 15 and 16, except that checkPhoneAgain keeps its
            // enabled flag.
            3 -> {
                progressBar.changeVisibility(View.GONE)
                phoneInputLayout.changeVisibility(View.VISIBLE)

                phoneCheck.changeVisibility(View.VISIBLE)
                phoneCheck.changeEnabled(true)

                requestAccessGroup.changeVisibility(View.GONE)
                fillInfoGroup.changeVisibility(View.GONE)

                checkPhoneAgain.changeVisibility(View.GONE)

                passwordInputLayout.changeVisibility(View.GONE)
                signIn.changeVisibility(View.GONE)
                forgotPassword.changeVisibility(View.GONE)

                support.changeVisibility(View.VISIBLE)
            }
            // These states show the access-request group and enable requestAccess and
            // checkPhoneAgain again.
            6,
            9,
            12 -> {
                progressBar.changeVisibility(View.GONE)
                phoneInputLayout.changeVisibility(View.GONE)

                phoneCheck.changeVisibility(View.GONE)

                requestAccess.changeEnabled(true)
                requestAccessGroup.changeVisibility(View.VISIBLE)
                fillInfoGroup.changeVisibility(View.GONE)

                checkPhoneAgain.changeEnabled(true)
                checkPhoneAgain.changeVisibility(View.VISIBLE)

                passwordInputLayout.changeVisibility(View.GONE)
                signIn.changeVisibility(View.GONE)
                forgotPassword.changeVisibility(View.GONE)

                support.changeVisibility(View.GONE)
            }
            // The message is formatted with the second element of the pair. A null value becomes
            // an empty string through orEmpty.
            10 -> {
                progressBar.changeVisibility(View.GONE)
                phoneInputLayout.changeVisibility(View.GONE)

                phoneCheck.changeVisibility(View.GONE)

                requestAccessGroup.changeVisibility(View.GONE)
                checkPhoneAgain.changeEnabled(true)
                fillInfo.setText(getString(R.string.taxi_company_not_connected_to_service, it.second.orEmpty()))

                checkPhoneAgain.changeVisibility(View.VISIBLE)
                fillInfoGroup.changeVisibility(View.VISIBLE)

                passwordInputLayout.changeVisibility(View.GONE)
                signIn.changeVisibility(View.GONE)
                forgotPassword.changeVisibility(View.GONE)

                support.changeVisibility(View.GONE)
            }
            // Everything is hidden, including the progress bar, which leaves no control on screen.
            11 -> {
                progressBar.changeVisibility(View.GONE)
                phoneInputLayout.changeVisibility(View.GONE)

                phoneCheck.changeVisibility(View.GONE)

                requestAccessGroup.changeVisibility(View.GONE)
                fillInfoGroup.changeVisibility(View.GONE)

                checkPhoneAgain.changeVisibility(View.GONE)

                passwordInputLayout.changeVisibility(View.GONE)
                signIn.changeVisibility(View.GONE)
                forgotPassword.changeVisibility(View.GONE)

                support.changeVisibility(View.GONE)
            }
        }
    }

    /**
     * Builds a mailto intent addressed to support. Its body is filled from a string resource with
     * the Android release and the app version name.
     */
    private fun sendSupportEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            setType("text/plain")
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            val subject = getString(R.string.support_email_subject_sign_up)
            val text = getString(
                R.string.support_email_text_sign_up,
                Build.VERSION.RELEASE,
                BuildConfig.VERSION_NAME
            )
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The resolveActivity check avoids ActivityNotFoundException when no app handles the
        // intent. In that case the user sees a toast and the event is logged at debug level.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast(R.string.no_email_client_found)
            Timber.d(IllegalStateException("There is no email client"))
        }
    }

    companion object {

        /**
         * Finishes the calling activity after starting this one, so pressing Back does not return
         * to it.
         */
        fun start(activity: BaseActivity) {
            with(activity) {
                startActivity(Intent(activity, SignInActivity::class.java))
                finish()
            }
        }
    }

    /**
     * All three skip overrides return true, so this screen opts out of the authorization,
     * permission and update checks they name.
     */
    override fun skipAuthorizationCheck(): Boolean {
        return true
    }

    override fun skipPermissionsCheck(): Boolean {
        return true
    }

    override fun skipUpdateCheck(): Boolean {
        return true
    }
}
