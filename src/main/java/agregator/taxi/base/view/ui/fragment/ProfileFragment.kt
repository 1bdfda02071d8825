/*
 * Builds the driver profile screen. It inflates the profile layout along with its embedded error
 * view, gives each row and button a click handler, and then binds several view-model streams to
 * the views for as long as the view lifecycle lasts. The combined profile and cards state decides
 * whether the content, the error view or the progress bar is shown, while the profile and
 * user-driver data fill in texts and show or hide rows. Support opens through the companion's
 * openSupport, which reads the texts already on screen. openCardsList starts the cards activity
 * through cardsLauncher, and the boolean it returns may trigger a card reload.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.common.State
import agregator.taxi.base.common.combinePairSkipNull
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.common.push.NotificationStatusObserver
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.databinding.FragmentProfileBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.activity.BaseActivity
import agregator.taxi.base.view.ui.adapter.ClickDispatcher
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

/**
 * It implements PushNotificationBottomSheet.Listener, but its onFinished callback is empty.
 */
class ProfileFragment : BindingBaseFragment<ViewBinding>(), PushNotificationBottomSheet.Listener {

    /**
     * Scoped to the activity, so this fragment and other fragments of the same activity share one
     * instance, and it outlives this fragment's view; openSupport reaches it through the fragment
     * instance.
     */
    val profileViewModel: ProfileViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val profileNavigationViewModel: ProfileNavigationViewModel by activityViewModel()
    /**
     * Set in createBinding and cleared in onDestroyView, so it is non-null only while a view
     * exists; onViewCreated reads it with !!.
     */
    private var errorViewBinding: LayoutErrorViewBinding? = null
    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires; every result is passed straight to cardsLaunch.
     */
    val cardsLauncher = registerForActivityResult(
        CardsActivityContract()
    ) { mode ->
        cardsLaunch(mode)
    }


    /**
     * Drops the error-view binding before the base class tears down the view, so it does not hold
     * on to views from a destroyed layout.
     */
    override fun onDestroyView() {
        errorViewBinding = null
        super.onDestroyView()
    }

    /**
     * Resolved lazily by Koin; onViewCreated adds it to the view lifecycle and collects its
     * notificationStatus flow.
     */
    private val notificationStatusObserver: NotificationStatusObserver by inject()

    /**
     * Inflates with attachToRoot false, leaving the attaching to the fragment framework; the !! on
     * findViewById means the layout must contain profile_error_view, or creating the view fails.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val binding = FragmentProfileBinding.inflate(inflater, parent, false)
        // The error view is part of the profile layout, so it is bound from the same root
        // Bound from its include, so hiding it leaves the rest of the screen.
        errorViewBinding = LayoutErrorViewBinding.bind(binding.root.findViewById<View>(agregator.taxi.base.R.id.profile_error_view)!!)
        return binding
    }

    /**
     * Reports the screen to analytics on every resume, not only on first creation; nothing is
     * reported while activity is null.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = profileViewModel
        activity?.let { activity ->
            viewModel.analytics.trackScreen(activity, "ProfileScreen")
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast holds because createBinding always returns a FragmentProfileBinding.
        val binding = binding!! as FragmentProfileBinding
        val errorViewBinding = errorViewBinding!!

        // ProfileClickListener's actions: 0 reload, 1 tariff limits, 2 regular charges, 3 offer,
        // 4 change park, 5 confirm change of user, 6 park contacts, 7 cards, 8 messages, 9 bills,
        // 10 bonuses, 11 referral, 12 safety; support goes through ClickDispatcher kind 16.
        errorViewBinding.button.setOnClickListener(ProfileClickListener(this, 0))
        binding.apply {
            firstItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
            secondItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            thirdItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 7))
            fourthItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 9))
            fifthItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 11))
            sixthItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 10))
            seventhItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))
            eighthItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 12))
            ninthItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 8))
            // Unlike the other rows, this handler also receives the binding, because openSupport
            // needs a FragmentProfileBinding to read the park, phone and name texts.
            tenthItem.setOnClickListener(ClickDispatcher(16, this@ProfileFragment, binding))
            eleventhItem.setOnClickListener(ProfileClickListener(this@ProfileFragment, 6))
            changeParkButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 4))
            logoutButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 5))
            // Deleting the account logs the driver out at once, clearing the session.
            deleteButton.setOnClickListener { profileViewModel.onChangeUserConfirmed() }
            // A string resource, a space and the version name are joined; the SetTextI18n
            // suppression on this method covers that concatenation.
            versionText.text = getString(
                2131952379
            ) + ' ' + profileViewModel.appSpecificUtils.versionName

        }
        // Tied to the view lifecycle, so a recreated view adds the observer again on its own new
        // lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(notificationStatusObserver)

        profileViewModel.profileState.combinePairSkipNull(profileViewModel.cardsState)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    val (profileState, cardState) = it
                    // Content is shown only when both profile and cards are Loaded. An error in
                    // either shows the error view. Anything else hides both while loading.
                    when {
                        profileState is State.Loaded && cardState is State.Loaded -> {
                            binding.scrollView.visibility = View.VISIBLE
                            errorViewBinding.root.visibility = View.GONE
                        }
                        // Checked only after the both-Loaded case, so a single Error is enough:
                        // profile Error with cards Loaded shows the error view.
                        profileState is State.Error || cardState is State.Error -> {
                            // INVISIBLE keeps the scroll view's space in the layout, while GONE on
                            // the error view removes it from the layout entirely.
                            binding.scrollView.visibility = View.INVISIBLE
                            errorViewBinding.root.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.scrollView.visibility = View.INVISIBLE
                            errorViewBinding.root.visibility = View.GONE
                        }
                    }
                    // Worked out separately from the branch above, so the spinner can appear over
                    // the error view: profile Error with cards Loading shows both the error view
                    // and the progress bar.
                    binding.progressBar.visibility =
                        if (profileState == State.Loading
                            || cardState == State.Loading
                        ) {
                            View.VISIBLE
                        } else View.GONE
                }
            }

        profileViewModel.profileInfo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A blank name falls back to a string resource instead of showing an empty line.
            binding.nameText.text =
                it.data.name.let { name ->
                    if (name.isNotBlank()) name else getString(2131952265)
                }
            // A null phone and a blank phone both end in the same fallback resource.
            binding.phoneText.text =
                it.data.phone?.let { phone ->
                    if (phone.isNotBlank()) phone else getString(2131952266)
                } ?: getString(2131952266)
            binding.parkText.text = it.data.taxiCompanyTitle
            // The park contacts row shows when at least one of the park phone or the Telegram
            // nickname is non-blank.
            binding.eleventhItem.isVisible =
                !it.data.parkPhone.isNullOrBlank()
                        || !it.data.parkTelegramNickname.isNullOrBlank()
            binding.sixthItem.isVisible = it.bonusesVisible
            // A null offerParams or a null offerLink both hide the offer row.
            binding.seventhItem.isVisible = it.offerParams?.offerLink != null
        }
        profileViewModel.downloadOfferEvent.observe(viewLifecycleOwner) {
            // Each non-null event opens the offer link in the PDF viewer.
            if (it != null) PdfViewerActivity.start(requireContext(), it.offerLink)
        }
        profileViewModel.userDriverData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Users and drivers are counted together: 1 user and 1 driver gives 2, which shows the
            // button, while 1 user and 0 drivers hides it.
            binding.changeParkButton.isVisible = it.users.size + it.drivers.size > 1
            // The currency is read when user-driver data arrives rather than being observed
            // itself, so a later currency change does not update this row until that data emits
            // again.
            binding.fourthItem.isVisible = profileViewModel.currencyHandler.currency == Currency.RUB
        }
        // Only code 3307 acts here and every other code is ignored; the cast requires the host
        // activity to be a BaseActivity.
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
        // A null card gives an empty description; otherwise the name and the masked number are
        // joined by one space and formatted into a string resource.
        profileViewModel.selectedCard.observe(viewLifecycleOwner) { selectedCard ->
            binding.thirdItem.description =
                selectedCard?.run {
                    getString(2131952380, listOf(name, maskedNumber).joinToString(" "))
                }
                    ?: ""
        }
        // distinctUntilChanged skips repeated equal counts; a null, zero or negative count clears
        // the description.
        mainViewModel.messageCount.distinctUntilChanged()
            .observe(viewLifecycleOwner) { count ->
                // The messages row shows the unread count in its description.
                binding.ninthItem.description = if (count == null || count <= 0) "" else count.toString()
            }
        // flowWithLifecycle collects only while the view is at least STARTED, so the state is
        // logged each time the screen returns to the foreground.
        notificationStatusObserver
            .notificationStatus
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { statusEnabled ->
                Timber.d("statusEnabledFlow $statusEnabled")
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        /**
         * Logs the click and sets messageCodeEvent to 3301, which the observer in onViewCreated
         * ignores because it acts only on 3307. The park, phone and name texts are passed in that
         * order exactly as displayed, including any fallback strings. The park phone and Telegram
         * nickname are trimmed, and a null becomes an empty string.
         */
        fun openSupport(
            fragment: ProfileFragment, binding: FragmentProfileBinding
        ) {
            val profileViewModel = fragment.profileViewModel
            with(profileViewModel) {
                analytics.logEvent("support_click", null)
                messageCodeEvent.value = 3301
            }
            val list = listOf(
                binding.parkText.text.toString(),
                binding.phoneText.text.toString(),
                binding.nameText.text.toString()
            )
            val supportInfo = fragment.profileViewModel.appSpecificUtils.createUsualSupport(
                list,
                (fragment.profileViewModel.parkPhone ?: "").trim(),
                (fragment.profileViewModel.parkTelegramNickname ?: "").trim()
            )
            fragment.findNavController().navigateSafely(
                ProfileFragmentDirections.actionProfileToSupport(supportInfo)
            )
        }
    }

    /**
     * Left empty, so the bottom sheet finishing changes nothing on this screen.
     */
    override fun onFinished() {
    }

    /**
     * Hides the keyboard before starting the cards activity; its result comes back through
     * cardsLauncher to cardsLaunch.
     */
    private fun openCardsList() {
        profileViewModel.analytics.logEvent("profile_cards_click", null)
        KeyboardUtils.hideKeyboard(requireActivity())
        cardsLauncher.launch(Unit)
    }

    // CardsActivityContract returns whether the cards changed; then the card list is reloaded.
    private fun cardsLaunch(mode: Boolean) {
        if (mode) {
            profileViewModel.loadCards()
        }
    }

}
