package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.State
import agregator.taxi.base.common.combinePairSkipNull
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.common.push.NotificationStatusObserver
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.databinding.FragmentProfileBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.activity.BaseActivity
import agregator.taxi.base.view.ui.activity.CardsActivityContract
import agregator.taxi.base.view.ui.activity.PdfViewerActivity
import agregator.taxi.base.view.ui.fragment.password.PushNotificationBottomSheet
import agregator.taxi.base.viewmodel.MainViewModel
import agregator.taxi.base.viewmodel.ProfileNavigationViewModel
import agregator.taxi.base.viewmodel.ProfileViewModel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

class ProfileFragment : BindingBaseFragment<ViewBinding>(), PushNotificationBottomSheet.Listener {

    val profileViewModel: ProfileViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val profileNavigationViewModel: ProfileNavigationViewModel by activityViewModel()
    private var errorViewBinding: LayoutErrorViewBinding? = null
    val cardsLauncher = registerForActivityResult(
        CardsActivityContract()
    ) { mode ->
        cardsLaunch(mode)
    }


    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the destroyed view. It is recreated
        // in createBinding for the next view.
        errorViewBinding = null
        super.onDestroyView()
    }

    private val notificationStatusObserver: NotificationStatusObserver by inject()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val binding = FragmentProfileBinding.inflate(inflater, parent, false)
        // The error view is part of the profile layout, so it is bound from the same root
        errorViewBinding = LayoutErrorViewBinding.bind(binding.root)
        return binding
    }

    override fun onResume() {
        super.onResume()
        val viewModel = profileViewModel
        // Tracking is skipped when the fragment has no activity.
        activity?.let { activity ->
            viewModel.analytics.trackScreen(activity, "ProfileScreen")
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // createBinding always returns a FragmentProfileBinding, so the cast holds. Both bindings
        // are set there before onViewCreated runs.
        val binding = binding!! as FragmentProfileBinding
        val errorViewBinding = errorViewBinding!!

        errorViewBinding.apply {
            button.setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }

        binding.apply {
            btnCompanyAction.setOnClickListener {
                // Built from the displayed text in the order email, phone, park title, so
                // placeholders are sent when data is missing. openSupport builds the same list in
                // the same order.
                val list = listOf(
                    emailText.text.toString(),
                    phoneText.text.toString(),
                    btnCompanyAction.text.toString()
                )
                with(profileViewModel){
                    navigateToParkEditing(
                        list,
                        (firstName ?: "").trim(),
                        (lastName ?: "").trim()
                    )
                }

            }
            thirdItem.setOnClickListener {
                openCardsList()
            }
            sixthItem.setOnClickListener {
                startActivity(
                    Intent(requireContext(), HelpActivity::class.java)
                )
            }
            viewBills.setOnClickListener {
                profileNavigationViewModel.openBalance(
                    showBalance = profileViewModel.getOpenBalanceFlow()
                        .value
                )
            }
            viewBonuses.setOnClickListener {
                profileViewModel.performWithAnalyticsAndMessage(
                    "Внешний вид", 3363
                ) {
                    findNavController().navigateSafely(
                        ProfileFragmentDirections.ActionProfileToAppearanceSettings()
                    )
                }
            }
            eighthItem.setOnClickListener {
                findNavController().navigateSafely(ProfileFragmentDirections.actionProfileToSettings())
            }
            tenthItem.setOnClickListener {
                openSupport(this@ProfileFragment, binding)
            }
            viewEnablePush.setOnClickListener {
                findNavController().navigateSafely(ProfileFragmentDirections.actionProfileToFragmentHeadsUpNotification())
            }
            fifthItem.setOnClickListener {
                profileViewModel.performWithAnalyticsAndMessage(
                    "пригласить друзей", 3363
                ) {
                    findNavController().navigateSafely(
                        ProfileFragmentDirections.actionGlobalInviteFriendsFragment()
                    )
                }
            }
            eleventhItem.setOnClickListener {
                // The host activity must be a BaseActivity or the cast throws. A detached fragment
                // skips the call.
                activity?.let { activity ->
                    profileNavigationViewModel.openOutstaffing(activity as BaseActivity)
                }
            }
            ninthItem.setOnClickListener {
                profileNavigationViewModel.openMessages()
            }
            viewOffer.setOnClickListener {
                profileViewModel.performWithAnalyticsAndMessage(
                    "Скачать оферту",
                    3355
                ) {
                    profileViewModel.downloadOffer(activity)
                }
            }
            btnChangeCompany.setOnClickListener {
                profileViewModel.performWithAnalyticsAndMessage(
                    "выйти", 3357
                ) {
                    findNavController().navigateSafely(
                        ProfileFragmentDirections.actionProfileFragmentToExitFragment()
                    )
                }
            }
            deleteButton.setOnClickListener {
                profileViewModel.performWithAnalyticsAndMessage(
                    "удалить аккаунт", 3358
                ) {
                    profileViewModel.onChangeUserConfirmed()
                }
            }
            versionText.text = getString(
                2131952379
            ) + ' ' + profileViewModel.appSpecificUtils.versionName

        }
        // Registered on the view lifecycle, not the fragment's, so the observer is tied to this
        // view instance and is dropped with it.
        viewLifecycleOwner.lifecycle.addObserver(notificationStatusObserver)

        profileViewModel.profileState.combinePairSkipNull(profileViewModel.cardsState)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    val (profileState, cardState) = it
                    // Content is shown only when both profile and cards are Loaded. An error in
                    // either shows the error group. Anything else hides both while loading.
                    when {
                        profileState is State.Loaded && cardState is State.Loaded -> {
                            binding.scrollView.visibility = View.VISIBLE
                            binding.groupError.visibility = View.GONE
                        }
                        profileState is State.Error || cardState is State.Error -> {
                            // INVISIBLE rather than GONE keeps the scroll view's layout space, so
                            // the layout does not jump when content appears.
                            binding.scrollView.visibility = View.INVISIBLE
                            binding.groupError.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.scrollView.visibility = View.INVISIBLE
                            binding.groupError.visibility = View.GONE
                        }
                    }
                    // The spinner depends only on Loading and is set apart from the branch above.
                    // One source can be Loading while the other is Error, and both views then
                    // show.
                    binding.progressCommon.visibility =
                        if (profileState == State.Loading
                            || cardState == State.Loading
                        ) {
                            View.VISIBLE
                        } else View.GONE
                }
            }

        profileViewModel.profileInfo.observe(viewLifecycleOwner) {
            // Null and blank values both fall back to the same placeholder text.
            binding.emailText.text =
                it.data.name?.let { name ->
                    if (name.isNotBlank()) name else getString(2131952265)
                } ?: getString(2131952265)
            binding.phoneText.text =
                it.data.phone?.let { phone ->
                    if (phone.isNotBlank()) phone else getString(2131952266)
                } ?: getString(2131952266)
            binding.btnCompanyAction.text =
                it.data.taxiCompanyTitle?.let { parkTitle ->
                    if (parkTitle.isNotBlank()) parkTitle else getString(2131952585)
                } ?: getString(2131952585)
            // The park action is offered only when the park has a non-blank phone or Telegram
            // nickname.
            binding.btnCompanyAction.isVisible =
                !it.data.parkPhone.isNullOrBlank()
                        || !it.data.parkTelegramNickname.isNullOrBlank()
            binding.viewBonuses.isVisible = it.bonusesVisible
            // Only a null link hides the offer row; an empty link still shows it.
            binding.viewOffer.isVisible = it.offerParams?.offerLink != null
        }
        profileViewModel.downloadOfferEvent.observe(viewLifecycleOwner) {
            PdfViewerActivity.start(requireContext(), it.offerLink)
        }
        profileViewModel.userDriverData.observe(viewLifecycleOwner) {
            // Shown only when the user and driver accounts add up to more than one. For example, 1
            // user plus 1 driver gives 2, so the button shows. 1 user plus 0 drivers keeps it
            // hidden.
            binding.btnChangeCompany.isVisible = it.users.size + it.drivers.size > 1
            // The bills row is re-evaluated only when userDriverData emits, not when the currency
            // changes.
            binding.viewBills.isVisible = profileViewModel.currencyHandler.currency == Currency.RUB
        }
        profileViewModel.messageCodeEvent
            .observe(viewLifecycleOwner) { code ->
                if (code == 3307) {
                    profileViewModel.appSpecificUtils.onUserLoggedIn(
                        requireActivity() as BaseActivity,
                        profileViewModel.userDriverData.value,
                        profileViewModel.phone
                    )
                }
            }
        profileViewModel.selectedCard.observe(viewLifecycleOwner) { selectedCard ->
            binding.thirdItem.setDescription(
                selectedCard?.run {
                    getString(2131952380, listOf(name, maskedNumber).joinToString(" "))
                }
                    ?: ""
            )
        }
        mainViewModel.messageCount.distinctUntilChanged()
            .observe(viewLifecycleOwner) { count ->
                if (count <= 0) {
                    binding.messageCounter.isVisible = false
                } else {
                    binding.messageCounter.text = count.toString()
                    binding.messageCounter.isVisible = true
                }
            }
        // flowWithLifecycle collects only while the view is at least STARTED, so the row is
        // refreshed each time the screen returns to the foreground.
        notificationStatusObserver
            .getNotificationStatus
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { statusEnabled ->
                Timber.d("statusEnabledFlow $statusEnabled")
                // The push prompt is shown only on API 33 and above, where posting notifications
                // needs a runtime permission, and only while notifications are disabled.
                binding.viewEnablePush.isVisible =
                    if (Build.VERSION.SDK_INT >= 33) !statusEnabled else false
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        /**
         * A private function in the companion can read this class's private profileViewModel,
         * which is why the fragment is passed in explicitly.
         */
        fun openSupport(
            fragment: ProfileFragment, binding: FragmentProfileBinding
        ) {
            val profileViewModel = fragment.profileViewModel
            with(profileViewModel) {
                analytics.trackEvent("support_click", null)
                // Of the message codes, this fragment's observer reacts only to 3307, so setting
                // 3301 has no effect here.
                messageCodeEvent.value = 3301
            }
            val list = listOf(
                binding.emailText.text.toString(),
                binding.phoneText.text.toString(),
                binding.btnCompanyAction.text.toString()
            )
            val supportInfo = fragment.profileViewModel.appSpecificUtils.createUsualSupport(
                list,
                (fragment.profileViewModel.firstName ?: "").trim(),
                (fragment.profileViewModel.lastName ?: "").trim()
            )
            fragment.findNavController().navigateSafely(
                ProfileFragmentDirections.actionProfileToSupport(supportInfo)
            )
        }
    }

    override fun onFinished() {
    }

    private fun openCardsList() {
        profileViewModel.performWithAnalyticsAndMessage(
            "Редактировать карты", 3360
        ) {
            // The keyboard is hidden before the cards activity starts, so it does not stay open
            // over that activity.
            KeyboardUtils.hideKeyboard(requireActivity())
            cardsLauncher.launch(Unit)
        }
    }

    private fun cardsLaunch(mode: CardsModeEnum) {
        when (mode) {
            CardsModeEnum.CREATE -> {
                profileNavigationViewModel.createCard()
            }

            CardsModeEnum.COMPLETE -> {
                // Each id the flow emits triggers a navigation for as long as the view exists. An
                // id of -1 means no saved card and passes null. Otherwise the card name is read
                // from its flow at that moment.
                profileViewModel.getCardIdFromPrefsFlow()
                    .onEach { id ->
                        findNavController().navigateSafely(
                            ProfileFragmentDirections.ActionProfileToCardsModeConfirm(
                                (
                                        if (id == -1) null else
                                            CardInfo(
                                                id,
                                                profileViewModel.getCardNameFromPrefsFlow().value
                                            )
                                        )
                            )
                        )
                    }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

}
