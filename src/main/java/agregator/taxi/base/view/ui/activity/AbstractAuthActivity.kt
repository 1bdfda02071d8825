/*
 * Hosts the authentication navigation graph and implements the listener interfaces of its
 * fragments and bottom sheets, turning each callback into a navigation action, a view-model event,
 * a message or a hand-off to Main2Activity. onCreate ties the view model's content state to
 * container and loader visibility, registers AuthStartNavigationObserver, which picks the start
 * destination and assigns navController, and turns eventNavigation values into the pin-enter or
 * pin-create screens. Token callbacks post those values instead of navigating directly. Once a
 * session is received, proceedAfterAuth may offer fingerprint enrolment, and finishAuthFlow may
 * ask for notification permission before starting Main2Activity and finishing.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.NavigationAuthDirections
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.common.showSlideMessage
import agregator.taxi.base.data.model.AuthChannel
import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.model.AuthNavigation
import agregator.taxi.base.data.model.SessionInput
import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.model.TaxiDriver
import agregator.taxi.base.data.service.model.TaxiUser
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.databinding.ActivityAbstractAuthBinding
import agregator.taxi.base.domain.GetUserUseCase
import agregator.taxi.base.view.ui.fragment.auth.AuthAddEmailFragmentDirections
import agregator.taxi.base.view.ui.fragment.auth.AuthAddEmailListener
import agregator.taxi.base.view.ui.fragment.auth.AuthChooseParkFragmentDirections
import agregator.taxi.base.view.ui.fragment.auth.AuthChooseParkListener
import agregator.taxi.base.view.ui.fragment.auth.AuthCreatePinListener
import agregator.taxi.base.view.ui.fragment.auth.AuthEnterPinListener
import agregator.taxi.base.view.ui.fragment.auth.AuthNotFoundListener
import agregator.taxi.base.view.ui.fragment.auth.AuthPhoneCheckFragmentDirections
import agregator.taxi.base.view.ui.fragment.auth.AuthPhoneCheckListener
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestCallFragmentDirections
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestCallListener
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestMessengerListener
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestPaymentFragmentDirections
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestPaymentsListener
import agregator.taxi.base.view.ui.fragment.auth.AuthSmsCodeListener
import agregator.taxi.base.view.ui.fragment.password.AddFingerprintBottomSheet
import agregator.taxi.base.view.ui.fragment.password.PushNotificationBottomSheet
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthMainViewModel
import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.time.Duration.Companion.seconds

abstract class AbstractAuthActivity : BaseActivity(), AuthPhoneCheckListener, AuthChooseParkListener,
                                      AuthNotFoundListener, AuthRequestPaymentsListener,
                                      AuthSmsCodeListener, AuthRequestCallListener, AuthRequestMessengerListener,
                                      AuthCreatePinListener, AuthAddEmailListener, AuthEnterPinListener,
                                      AddFingerprintBottomSheet.Listener, PushNotificationBottomSheet.Listener
{
    
    // Assigned in onCreate before any observer or callback can read it; the slide-message helpers
    // use its rootLayout.
    lateinit var binding: ActivityAbstractAuthBinding
    // Assigned only by AuthStartNavigationObserver once the graph is set; because the property is
    // lateinit, a navigation callback that runs earlier throws
    // UninitializedPropertyAccessException.
    lateinit var navController: NavController
    
    // Koin creates the view model with two parameters from the launching intent: the
    // UserDriverData extra, null when absent, and the phone extra, an empty string when absent.
    val mainViewModel by viewModel<AuthMainViewModel> { parametersOf(
        IntentCompat.getParcelableExtra(intent, "SIGN_IN_USER_DRIVER_DATA_KEY", UserDriverData::class.java),
        intent.getStringExtra("SIGN_IN_PHONE_KEY") ?: ""
    ) }
    private val appSpecificUtils by inject<AppSpecificUtils>()
    val analytics by inject<Analytics>()
    private val getUserUseCase by inject<GetUserUseCase>()
    
    // Kept so that onDestroy and a repeated animateLogo call can cancel the running or delayed
    // animation; it stays null until the logo view is first laid out.
    var logoAnimator: Animator? = null
    
    override fun isChooseTaxiActivity(): Boolean = true
    override fun isAuthActivity(): Boolean = true
    
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityAbstractAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        launchWhen(Lifecycle.State.STARTED) { appSpecificUtils.attachActivity(this@AbstractAuthActivity) }

        // flowWithLifecycle collects only while the activity is at least STARTED. The two flags
        // come from separate checks, so a state that is neither content, empty nor loading hides
        // both the container and the loading group.
        mainViewModel.contentStateFlow
            .flowWithLifecycle(lifecycle)
            .onEach {
                // The binding names the nav host vContainer and the loading group contentGroup.
                binding.vContainer.isVisible = it.isContentOrEmpty()
                binding.contentGroup.isVisible = it.isLoading()
            }
            .launchIn(lifecycleScope)

        // The observer detaches itself after its first value. If the activity is recreated while
        // the view model survives, LiveData hands the stored value to the new observer, so the
        // graph is built again for the new view.
        mainViewModel.startNavigation.observe(this, AuthStartNavigationObserver(mainViewModel.startNavigation, activity = this))

        // Only PinEnter and PinCreate lead anywhere, and the token callbacks below post them. Any
        // other value returns from the lambda without navigating. PinCreate passes null as its
        // third argument.
        mainViewModel.eventNavigation.observe(this) { navigation ->
            when (navigation)
            {
                is AuthNavigation.PinEnter  -> NavigationAuthDirections.actionEnterPin(navigation.inputParams, navigation.data)
                is AuthNavigation.PinCreate -> NavigationAuthDirections.actionCreatePin(navigation.data, navigation.inputParams, null)
                else                        -> return@observe
            }.also { navController.navigateSafely(it) }
        }

        binding.ivLogo.animateLogo()
    }

    override fun onDestroy()
    {
        // Cancelling before super stops an animation that is still in its start delay from running
        // after the activity is destroyed.
        logoAnimator?.cancel()
        super.onDestroy()
    }
    
    
    // Shared end of the session callbacks. When canAuthenticate returns BIOMETRIC_SUCCESS, the
    // fingerprint sheet is shown and nothing more happens here until a listener callback runs;
    // otherwise finishAuthFlow runs at once.
    private fun proceedAfterAuth()
    {
        if (mainViewModel.biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS)
        {
            // Not cancelable: a back press or an outside touch cannot dismiss it, so the user has
            // to answer it.
            val sheet = AddFingerprintBottomSheet().apply { isCancelable = false }
            DialogUtils.showBottomSheetIfAbsent(sheet, supportFragmentManager, "AddFingerprintBottomSheet")
        }
        else
        {
            finishAuthFlow()
        }
        // The user fetch starts in both branches. Only its first emission is awaited and its value
        // is not used here. The collection lives in lifecycleScope, so it ends when the activity
        // is destroyed.
        getUserUseCase(Unit)
            .flowWithLifecycle(lifecycle)
            .take(1)
            .launchIn(lifecycleScope)
    }
    
    private fun finishAuthFlow()
    {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions this is false and the main screen opens directly.
        val needsNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
        
        if (needsNotificationPermission)
        {
            // Main2Activity is not started in this branch; the activity stays open with the sheet
            // shown.
            val sheet = PushNotificationBottomSheet().apply { isCancelable = false }
            DialogUtils.showBottomSheetIfAbsent(sheet, supportFragmentManager, "PushNotificationBottomSheet")
        }
        else
        {
            appSpecificUtils.setDebugMode(isDebug = false, context = this)

            // onFinished starts Main2Activity with the same two extras and the same debug-mode
            // call, so a change to this hand-off belongs in both places.
            Intent(this, Main2Activity::class.java).run {
                putExtra("intent_extra_tab_index", 0)
                putExtra("intent_extra_inner_tab", -1)
                startActivity(this)
            }
            // Finishing removes the auth screen, so pressing back in Main2Activity does not return
            // to it.
            finish()
        }
    }
    
    // Shared by both biometric failure paths in onConfirmed; its last argument is false, unlike in
    // onCancelled2.
    private fun showSlideMessage()
    {
        showSlideMessage(
            binding.rootLayout,
            getString(R.string.main_auth_biometry_wrong),
            3.seconds.inWholeMilliseconds, // Displays for 3 seconds
            SlideMessage.SlideMessageGravity.TOP,
            false
        )
    }

    // doOnLayout runs the block once the view has been laid out, or at once if it already has. The
    // view is measured with UNSPECIFIED specs to get its natural height, pushed down by 70% of
    // that height and animated back to 0. For a 200 px logo it starts 140 px low and rises over
    // 1000 ms after a 300 ms delay, slowing as it ends.
    private fun ImageView.animateLogo()
    {
        logoAnimator?.cancel()
        doOnLayout {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            measure(widthSpec, heightSpec)
            val offset = measuredHeight * 0.7f
            translationY = offset
            logoAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, offset, 0f)
                .apply {
                interpolator = FastOutSlowInInterpolator()
                startDelay = 300
                duration = 1000
                start()
            }
        }
    }
    
    
    // Listeners implementation
    
    override fun onCancelled()
    {finishAuthFlow()}
    // Shows the system biometric prompt to confirm enrolment. Only a recognised biometric sets
    // fingerprintSaved and calls finishAuthFlow. A user cancel or the negative button closes the
    // prompt, and nothing else happens here.
    override fun onConfirmed()
    {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.main_auth_biometry_prompt_title))
            .setSubtitle(getString(R.string.main_auth_biometry_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        
        // The main executor delivers every callback on the UI thread, where the view-model and
        // view calls inside them are made.
        BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback()
            {
                override fun onAuthenticationError(errCode: Int, errString: CharSequence)
                {
                    // Cancels by the user, by the negative button or by the system stay silent;
                    // any other error shows the slide message.
                    if (errCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON && errCode != BiometricPrompt.ERROR_CANCELED && errCode != BiometricPrompt.ERROR_USER_CANCELED)
                        showSlideMessage()
                }
                
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
                {
                    mainViewModel.protectedPrefs.fingerprintSaved = true
                    finishAuthFlow()
                }
                
                // Called for a biometric that was read but not recognised; the prompt stays open
                // for another try.
                override fun onAuthenticationFailed()
                { showSlideMessage() }
            }
                  ).authenticate(promptInfo)
    }
    
    // Like onSessionReceived and onInputChanged, this hides the keyboard and goes to
    // proceedAfterAuth.
    override fun onDismiss()
    {
        KeyboardUtils.hideKeyboardFromActivity(this)
        proceedAfterAuth()
    }
    
    // When isCreateNewFlow is true, this returns without proceeding. Unlike the other session
    // callbacks, it never hides the keyboard.
    override fun onPinCreated(input: SessionInput, isCreateNewFlow: Boolean) {
        if (!isCreateNewFlow)
        {
            proceedAfterAuth()
        }
    }

    override fun onSessionReceived(input: SessionInput) {
        KeyboardUtils.hideKeyboardFromActivity(this)
        proceedAfterAuth()
    }

    override fun onInputChanged(input: SessionInput) {
        KeyboardUtils.hideKeyboardFromActivity(this)
        proceedAfterAuth()
    }

    // Opens the system share chooser with a plain-text support message; createChooser gets a null
    // title, so the system's default title is used.
    override fun onRetry() {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getString(R.string.main_auth_invalid_user_supportmessage_msg))
            type = "text/plain"
        }.also {
            val shareIntent = Intent.createChooser(it, null)
            startActivity(shareIntent)
        }
    }
    
    // onAuthTokenReceived, onAuthSuccess and onMessengerAuthSuccess share one rule: isPin selects
    // PinEnter, otherwise PinCreate. Setting eventNavigation lets the observer in onCreate
    // navigate, and LiveData.value must be set on the main thread.
    override fun onAuthTokenReceived(authInput: AuthInputParams, response: AuthTokenResponse)
    {
        KeyboardUtils.hideKeyboardFromActivity(this)
        
        if (response.isPin)
        {
            mainViewModel.eventNavigation.value = AuthNavigation.PinEnter(authInput, response)
        }
        else
        {
            mainViewModel.eventNavigation.value = AuthNavigation.PinCreate(authInput, response)
        }
    }

    override fun onAuthSuccess(authInput: AuthInputParams, response: AuthTokenResponse) {
        KeyboardUtils.hideKeyboardFromActivity(this)
        
        if (response.isPin)
        {
            mainViewModel.eventNavigation.value = AuthNavigation.PinEnter(authInput, response)
        }
        else
        {
            mainViewModel.eventNavigation.value = AuthNavigation.PinCreate(authInput, response)
        }
    }
    
    // The channel argument is not used; routing is the same as in onAuthSuccess.
    override fun onMessengerAuthSuccess(channel: AuthChannel, authInput: AuthInputParams, response: AuthTokenResponse)
    {
        KeyboardUtils.hideKeyboardFromActivity(this)
        
        if (response.isPin)
        {
            mainViewModel.eventNavigation.value = AuthNavigation.PinEnter(authInput, response)
        }
        else
        {
            mainViewModel.eventNavigation.value = AuthNavigation.PinCreate(authInput, response)
        }
    }
    
    // When isChecked is false, the user stays on the payment screen; the dialog has only an OK
    // button with no action.
    override fun onPaymentRequested(inputParams: AuthInputParams, isChecked: Boolean) {
        if (isChecked) {
            AuthRequestPaymentFragmentDirections.actionToSmsCode(inputParams)
                .also { navController.navigateSafely(it) }
        } else {
            val title = getString(R.string.main_auth_request_payment_dialog_title)
            val message = getString(R.string.main_auth_request_payment_dialog_content)
            val positiveButtonText = getString(R.string.main_auth_request_payment_dialog_ok_button)

            MaterialAlertDialogBuilder(this).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(positiveButtonText, null)
            }.show()
        }
    }
    
    // Navigates through the graph-level action with only inputParams, so the chosen channel is not
    // passed on here.
    override fun onMessengerSelected(inputParams: AuthInputParams, channel: AuthChannel)
    {
        KeyboardUtils.hideKeyboardFromActivity(this)
        
        NavigationAuthDirections.actionAuthSmsCode(inputParams)
            .also { navController.navigateSafely(it) }
    }
    
    override fun onEmailSubmitted(input: SessionInput, data: AuthEmailConfirm) {
        KeyboardUtils.hideKeyboardFromActivity(this)

        AuthAddEmailFragmentDirections.actionAuthAddEmailToConfirmEmail(input, data)
            .also { navController.navigateSafely(it) }
    }

    // Ends the flow without the biometric and notification steps that go through proceedAfterAuth.
    override fun onFinished() {
        appSpecificUtils.setDebugMode(isDebug = false, context = this)
        Intent(this, Main2Activity::class.java).run {
            putExtra("intent_extra_tab_index", 0)
            putExtra("intent_extra_inner_tab", -1)
            startActivity(this)
        }
        finish()
    }
    
    override fun onCallRequested(inputParams: AuthInputParams) {
        KeyboardUtils.hideKeyboardFromActivity(this)

        AuthRequestCallFragmentDirections.actionToSmsCodeManual(inputParams)
            .also { navController.navigateSafely(it) }
    }
    
    override fun onProgressChanged(isLoading: Boolean)
    {
        if (isLoading)
        {
            // Was the select-channel action without its input: moving to the start means the phone check.
            AuthChooseParkFragmentDirections.actionChooseParkToPhoneCheck()
                .also { navController.navigateSafely(it) }
        }
        else
        {
            // popBackStack returns false when nothing could be popped, as on the start
            // destination, and then the activity itself is closed.
            if (!navController.popBackStack()) finish()
        }
    }
    
    override fun onPhoneChecked(phone: String, userDriverData: UserDriverData, authCountry: AuthCountry?) {
        KeyboardUtils.hideKeyboardFromActivity(this)

        // A null authCountry leaves any previously saved country in place.
        authCountry?.let { mainViewModel.savedStateHandle["key_selected_country"] = it.country }
        
        // A missing passLength counts as 0. The stored length changes only when passLength
        // is above 0. For example, 4 with passLength 6 becomes 6, while a null passLength
        // keeps 4.
        val codeLength = userDriverData.passLength ?: 0
        if (codeLength > 0) {
            mainViewModel.validationLength = codeLength
            // The saved-state copy survives process recreation and is what getMaxCodeLength reads
            // first.
            mainViewModel.savedStateHandle["key_sms_code_length"] = codeLength
        }

        val hasDrivers = userDriverData.drivers.isNotEmpty()
        val hasUsers = userDriverData.users.isNotEmpty()
        val isMarketOnly = userDriverData.isMarketEnabled

        // Logic for standard login flows
        if (hasDrivers || hasUsers) {
            // Drivers and users are counted together. One driver and no users opens request
            // payment, and no drivers and one user opens channel selection. One of each gives 2
            // and opens park choice with the whole UserDriverData.
            val totalRecords = userDriverData.drivers.size + userDriverData.users.size
            
            when {
                // Single Account Case
                totalRecords == 1 -> {
                    val taxiDriver = userDriverData.drivers.firstOrNull()
                    val taxiUser = userDriverData.users.firstOrNull()
                    
                    if(taxiDriver != null) {
                        AuthInputParams(phone, taxiDriver.server, taxiDriver.taxiId, taxiDriver.serverId, country = mainViewModel.selectedCountry).also {
                            AuthPhoneCheckFragmentDirections.actionChooseParkToRequestPayment(it).also { nav -> navController.navigateSafely(nav) }
                            analytics.logEvent("phone_check_to_request", null)
                        }
                    } else if (taxiUser != null) {
                        val authInput = AuthInputParams(phone, taxiUser.server, taxiUser.taxiId, taxiUser.serverId, mainViewModel.selectedCountry)
                        AuthPhoneCheckFragmentDirections.actionToAuthSelectChannel(authInput).also { nav -> navController.navigateSafely(nav) }
                        analytics.logEvent("phone_check_found", null)
                    } else {
                        val formEvent = if(isMarketOnly) "phone_check_to_form" else "phone_check_to_fill"
                        analytics.logEvent(formEvent, null)
                        AuthPhoneCheckFragmentDirections.actionToNotFound(phone, isMarket = isMarketOnly).also { nav -> navController.navigateSafely(nav) }
                    }
                }
                // Multiple Accounts Case: Proceed to select the park
                else -> {
                    AuthPhoneCheckFragmentDirections.actionToChoosePark(userDriverData, phone).also { nav -> navController.navigateSafely(nav) }
                }
            }
        } else {
            // Case: No profiles found
            val formEvent = if(isMarketOnly) "phone_check_to_form" else "phone_check_to_fill"
            analytics.logEvent(formEvent, null)
            AuthPhoneCheckFragmentDirections.actionToNotFound(phone, isMarket = isMarketOnly).also { nav -> navController.navigateSafely(nav) }
        }
    }

    // --- Driver/User Selection
    override fun onDriverSelected(phone: String, taxiDriver: TaxiDriver)
    {
        // Logs the same event as the single-driver branch of onPhoneChecked, so both routes to
        // request payment count alike.
        analytics.logEvent("phone_check_to_request", null)

        val authInput = AuthInputParams(
            phone = phone, 
            serverUrl = taxiDriver.server, 
            taxisId = taxiDriver.taxiId,
            serverId = taxiDriver.serverId, 
            country = mainViewModel.selectedCountry
        )
        AuthChooseParkFragmentDirections.actionToRequestPayment(authInput)
            .also { navController.navigateSafely(it) }
    }
    
    override fun onUserSelected(phone: String, taxiUser: TaxiUser) {
        // Mirrors the single-user branch of onPhoneChecked: the same event, the same
        // AuthInputParams fields and channel selection next.
        analytics.logEvent("phone_check_found", null)
        val authInput = AuthInputParams(
            phone = phone,
            serverUrl = taxiUser.server, taxisId = taxiUser.taxiId, serverId = taxiUser.serverId,
            country = mainViewModel.selectedCountry
        )
        AuthChooseParkFragmentDirections.actionToAuthSelectChannel(authInput)
            .also { navController.navigateSafely(it) }
    }
    
    // The form activity opens on top. This activity is not finished, so back returns to the auth
    // flow.
    override fun onPhoneSubmitted(phone: String)
    {
        Intent(this, SpecifyFormActivity::class.java).apply {
            putExtra("key_form_saved_phone", phone)

        }.also { startActivity(it) }
    }

    // Shows a generic failure message for five seconds; its last argument is true, unlike the
    // other slide messages here.
    override fun onCancelled2() {
        showSlideMessage(
            binding.rootLayout,
            getString(R.string.error_message_something_went_wrong),
            5.seconds.inWholeMilliseconds,
            SlideMessage.SlideMessageGravity.TOP,
            true
        )
    }

    // An empty or whitespace-only errorMessage falls back to the default invalid-phone text.
    override fun onPhoneEntered(errorMessage: String) {
        showSlideMessage(
            binding.rootLayout,
            errorMessage.ifBlank { getString(R.string.main_auth_invalid_phone) },
            5.seconds.inWholeMilliseconds,
            SlideMessage.SlideMessageGravity.TOP,
            false
        )
    }

    // Prefers the saved-state value written by onPhoneChecked and falls back to validationLength
    // when the key was never written, for example when passLength was null or 0.
    override fun getMaxCodeLength(): Int =
        if (mainViewModel.savedStateHandle.contains("key_sms_code_length"))
            mainViewModel.savedStateHandle.get<Int>("key_sms_code_length")!!
        else
            mainViewModel.validationLength
}
