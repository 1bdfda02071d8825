/*
 * Shows a PIN entry screen whose digit keys, delete, biometric and reset controls all route
 * through PasswordClickListener, each with its own integer code, while PasswordViewModel drives
 * the outcome through four observed events. A biometric request event opens the system prompt, and
 * a successful scan returns to the view model by verifying the stored PIN. A PIN success event
 * sets RESULT_OK, then either just finishes when a caller is waiting for a result, or first opens
 * Main2Activity on a tab chosen by the view model's flags.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.setStatusBarColorRes
import agregator.taxi.base.common.showSlideMessage
import agregator.taxi.base.databinding.ActivityPasswordBinding
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.password.PasswordViewModel

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PasswordActivity : BaseActivity() {

    /**
     * The navigation code from the launching intent becomes the view model's construction
     * parameter; it is -1 when the "args_navigate_to" extra is absent. The property is internal so
     * PasswordConfirmExitAction can reach it.
     */
    internal val viewModel: PasswordViewModel by viewModel {
        val navigateToTabCode = intent.getIntExtra("args_navigate_to", -1)
        parametersOf(navigateToTabCode)
    }

    private lateinit var binding: ActivityPasswordBinding

    private val appUtils: AppSpecificUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorRes(R.color.backgroundDark)
        // lifecycleOwner must be set for LiveData bound in the layout to update, and setViewModel
        // exposes the view model to the layout expressions.
        binding = ActivityPasswordBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@PasswordActivity
            setViewModel(this@PasswordActivity.viewModel)
            setContentView(root)
        }
        // Default result: leaving the screen any way other than a successful PIN reports
        // RESULT_CANCELED to a caller; only the pin success observer replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)
        with(binding) {
            // Digit 0 uses code 0 and digits 1 to 9 use codes 4 to 12 (digit n maps to n + 3, so
            // digit 5 sends 8); delete, biometric and reset take codes 1, 2 and 3.
            digitLabel0.setOnClickListener(PasswordClickListener(this@PasswordActivity, 0))
            digitLabel1.setOnClickListener(PasswordClickListener(this@PasswordActivity, 4))
            digitLabel2.setOnClickListener(PasswordClickListener(this@PasswordActivity, 5))
            digitLabel3.setOnClickListener(PasswordClickListener(this@PasswordActivity, 6))
            digitLabel4.setOnClickListener(PasswordClickListener(this@PasswordActivity, 7))
            digitLabel5.setOnClickListener(PasswordClickListener(this@PasswordActivity, 8))
            digitLabel6.setOnClickListener(PasswordClickListener(this@PasswordActivity, 9))
            digitLabel7.setOnClickListener(PasswordClickListener(this@PasswordActivity, 10))
            digitLabel8.setOnClickListener(PasswordClickListener(this@PasswordActivity, 11))
            digitLabel9.setOnClickListener(PasswordClickListener(this@PasswordActivity, 12))
            deleteButton.setOnClickListener(PasswordClickListener(this@PasswordActivity, 1))
            biometricButton.setOnClickListener(PasswordClickListener(this@PasswordActivity, 2))
            resetPinText.setOnClickListener(PasswordClickListener(this@PasswordActivity, 3))
        }

        viewModel.run {
            // Each observer acts only when getContentIfNotHandled returns content, so an event
            // already handled is not acted on again.
            biometricRequest.observe(this@PasswordActivity) { event ->
                event.getContentIfNotHandled()?.run {
                    showBiometricPrompt()
                }
            }

            errorEvent.observe(this@PasswordActivity) { event ->
                event.getContentIfNotHandled()?.run {
                    // A blank error text falls back to the generic unexpected-error string, shown
                    // at the bottom for 5 seconds (5000 ms).
                    showSlideMessage(
                        binding.contentLayout,
                        ifBlank { getString(R.string.ph_error_unexpected_error) },
                        5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                        SlideMessage.SlideMessageGravity.BOTTOM,
                        false,
                    )
                }
            }

            pinSuccessEvent.observe(this@PasswordActivity) { event ->
                event.getContentIfNotHandled()?.run {
                    val flags = viewModel.flags
                    setResult(RESULT_OK)
                    // callingActivity is non-null only when this screen was launched for a result;
                    // then the caller just receives RESULT_OK and no new screen opens.
                    if (callingActivity == null) {
                        // Flags equal to 3305 open tab 3 with inner tab 3305; any other value
                        // opens tab 0 with inner tab -1.
                        if (flags == 3305) {
                            Intent(this@PasswordActivity, Main2Activity::class.java).apply {
                                putExtra("intent_extra_tab_index", 3)
                                putExtra("intent_extra_inner_tab", 3305)
                                startActivity(this)
                            }
                        } else {
                            Intent(this@PasswordActivity, Main2Activity::class.java).apply {
                                putExtra("intent_extra_tab_index", 0)
                                putExtra("intent_extra_inner_tab", -1)
                                startActivity(this)
                            }
                        }
                    }
                    // finish runs in every branch, so the PIN screen never stays on the back stack
                    // after success.
                    finish()
                }
            }

            exitEvent.observe(this@PasswordActivity) { event ->
                event.getContentIfNotHandled()?.run {
                    appUtils.onUserLoggedIn(this@PasswordActivity, null, null)
                }
            }

        }

    }

    override fun isChooseTaxiRoot() = true

    override fun isChooseTaxiActivity() = true

    /**
     * Held as a field so every prompt built in showBiometricPrompt reports to the same handlers.
     */
    private val biometricAuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Dismissals by the user, by the negative button or by the system stay silent; any
            // other error shows the incorrect-password message at the top.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                BiometricPrompt.ERROR_CANCELED -> Unit

                else -> showTopMessage(this@PasswordActivity)
            }
        }

        override fun onAuthenticationFailed() {
            showTopMessage(this@PasswordActivity)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            // Ignored while the view model is loading, so a repeated success cannot start an
            // overlapping check; otherwise the PIN stored in protectedPrefs goes through
            // verifyPin, the same check that produces the success and error events.
            viewModel.takeIf { !it.loading.get() }?.run {
                analytics.logEvent("session_pin_biometric", null)
                verifyPin(protectedPrefs.pinCode)
            }
        }
    }

    fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.ph_prompt_info_title))
            .setSubtitle(getString(R.string.ph_prompt_info_subtitle))
            .setNegativeButtonText(getString(R.string.ph_use_pin))
            .build()
        // The main executor delivers callbacks on the UI thread, where showTopMessage touches
        // views.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), biometricAuthenticationCallback)
            .run {
                authenticate(promptInfo)
            }
    }

    companion object {
        // Was called and not defined: opens the PIN screen; navigateTo is the "args_navigate_to" code.
        fun start(context: Context, navigateTo: Int, options: Bundle?) {
            // options is passed as the start options bundle and may be null.
            context.startActivity(Intent(context, PasswordActivity::class.java).putExtra("args_navigate_to", navigateTo), options)
        }

        /**
         * Shows the incorrect-password text at the top for 3 seconds (3000 ms); it takes the
         * activity explicitly so the biometric callback can call it.
         */
        fun showTopMessage(activity: PasswordActivity) {
            with(activity) {
                showSlideMessage(
                    binding.contentLayout,
                    getString(R.string.ph_password_is_incorrect),
                    3.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                    SlideMessage.SlideMessageGravity.TOP,
                    false,
                )
            }
        }
    }
}
