/*
 * Shows the driver's balance screen as one scrolling list assembled from six section adapters,
 * each fed by a LiveData field of the activity-scoped BalanceViewModel. Observers registered in
 * onViewCreated turn view-model state into list submissions and visibility changes. Row clicks log
 * an analytics event and then start a withdraw or pay-in flow, another activity, or a bottom
 * sheet. Withdraw and pay-in results are passed back to the view model, and the why-sheet result
 * reloads balances. The host must implement BalanceListener before a message row is clicked.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.setEnabledIfChanged
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.data.model.NewMessage
import agregator.taxi.base.databinding.FragmentBalanceBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.activity.AutoGroupInfoActivity
import agregator.taxi.base.view.ui.activity.BonusesLotteryActivity
import agregator.taxi.base.view.ui.activity.PayInActivityContract
import agregator.taxi.base.view.ui.activity.SingleFragmentActivity
import agregator.taxi.base.view.ui.activity.withdraw.WithdrawNewActivityContract
import agregator.taxi.base.view.ui.adapter.AutoGroupAllProgressesAdapter
import agregator.taxi.base.view.ui.adapter.BalanceAdapter
import agregator.taxi.base.view.ui.adapter.BalancePayInAdapter
import agregator.taxi.base.view.ui.adapter.BalanceReferralBannerAdapter
import agregator.taxi.base.view.ui.adapter.BalanceWithdrawAdapter
import agregator.taxi.base.view.ui.adapter.NewMessageAdapter
import agregator.taxi.base.view.ui.dialog.BalancesWhyBottomSheet
import agregator.taxi.base.view.ui.dialog.BalancesWhyBottomSheetInput
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.BalanceViewModel
import agregator.taxi.base.viewmodel.MainViewModel
import agregator.taxi.base.viewmodel.SingleFragmentViewModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * View bindings are held only between onCreateView and onDestroyView, so any access outside that
 * window would fail on the !! operator.
 */
class BalanceFragment : Fragment() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    private var binding: FragmentBalanceBinding? = null
    /**
     * Bound to the same root as binding, so the error views and their retry button live inside the
     * fragment's own layout.
     */
    private var errorBinding: LayoutErrorViewBinding? = null

    /**
     * Scoped to the host activity, so this state outlives the fragment's view and is shared with
     * the activity and its other fragments.
     */
    val balanceViewModel: BalanceViewModel by activityViewModel()
    val mainViewModel: MainViewModel by activityViewModel()
    private val currencyHandler: CurrencyHandler by inject()
    private val appSpecificUtils: AppSpecificUtils by inject()

    /**
     * Lazy, so the host is looked up only on the first message click, not when the fragment is
     * attached.
     */
    private val balanceListener by lazy {
        FragmentListenerUtils.requireListener(this, BalanceListener::class.java)
    }

    private val withdrawAdapter by lazy {
        // The first callback opens withdrawal with no aggregator id, after storing a request code
        // on the view model. The second opens the explanation sheet for payout balances that are
        // not bonus payouts.
        BalanceWithdrawAdapter(
            currencyHandler,
            {
                balanceViewModel.analytics.logEvent("go_to_withdraw_click", null)
                balanceViewModel.withdrawRequestCode.value = 3001
                withdrawLauncher.launch(null)
            },
            {
                val balances = balanceViewModel.balances.value.orEmpty().filter { !it.isBonusPayout }
                // With no such balances the click does nothing, so an empty sheet is never shown.
                if (balances.isNotEmpty()) {
                    balanceViewModel.analytics.logEvent("balances_why_click", null)
                    val why = BalancesWhyBottomSheet()
                    why.arguments = bundleOf("input" to BalancesWhyBottomSheetInput(balances))
                    // The tag keeps a second copy from opening while one is shown. The listener
                    // registered at the end of onViewCreated uses a request key derived from this
                    // same tag.
                    with(DialogUtils) { why.showBottomSheetIfAbsent(childFragmentManager, "BalancesWhyBottomSheet") }
                }
            }
        )
    }

    private val balanceAdapter by lazy {
        BalanceAdapter(
            currencyHandler,
            appSpecificUtils
        ) {
            // A bonus-payout row opens the lottery screen instead of a withdrawal. Any other row
            // starts withdrawal preselected to that row's aggregator.
            if (it.isBonusPayout) {
                balanceViewModel.analytics.logEvent("balances_bonuses_click", null)
                requireContext().startActivity(Intent(requireContext(), BonusesLotteryActivity::class.java))
            } else {
                withdrawLauncher.launch(it.taxiAggregatorId)
            }
        }
    }

    private val payInAdapter by lazy {
        BalancePayInAdapter {
            balanceViewModel.analytics.logEvent("go_to_pay_in_click", null)
            payInLauncher.launch(Unit)
        }
    }

    private val referralBannerAdapter by lazy {
        BalanceReferralBannerAdapter {
            balanceViewModel.analytics.logEvent("balances_referral_banner_click", null)
            requireContext().startActivity(
                Intent(requireContext(), SingleFragmentActivity::class.java)
                    .putExtra("key_fragment_launch", SingleFragmentViewModel.FragmentLaunch.REFERRAL)
            )
        }
    }

    private val autoGroupsAdapter by lazy {
        AutoGroupAllProgressesAdapter(appSpecificUtils) {
            // Clicks before progress data has arrived are ignored, because the info screen needs
            // the full data as an extra.
            val data = balanceViewModel.autoGroupProgress.value ?: return@AutoGroupAllProgressesAdapter
            balanceViewModel.analytics.logEvent("auto_group_banner_click", null)
            requireContext().startActivity(
                Intent(requireContext(), AutoGroupInfoActivity::class.java)
                    .putExtra("data", data)
                    .putExtra("selected_group_id", it.taNextGroupId)
            )
        }
    }

    private val newMessageAdapter by lazy {
        NewMessageAdapter(
            {
                balanceViewModel.analytics.logEvent("balance_message_click", null)
                balanceListener.onNewMessageClicked()
            },
            {
                // Clearing the message here drives the newMessage observer, which submits an empty
                // list and removes the row.
                balanceViewModel.newMessage.value = NewMessage.NoMessage
                balanceViewModel.analytics.logEvent("balance_message_close", null)
            }
        )
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The returned value is ignored, and the view model only
     * learns that the flow finished.
     */
    private val withdrawLauncher = registerForActivityResult(
        WithdrawNewActivityContract(),
    ) {
        balanceViewModel.onWithdrawActivityResult()
    }

    private val payInLauncher = registerForActivityResult(
        PayInActivityContract(),
    ) {
        balanceViewModel.onPayInActivityResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBalanceBinding.inflate(inflater, container, false)
        errorBinding = LayoutErrorViewBinding.bind(binding!!.root)
        return binding!!.root
    }

    /**
     * Dropping the bindings stops the fragment from holding views it no longer owns. The observers
     * stop on their own because they are tied to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        errorBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from withdraw or pay-in counts as a new screen
        // view.
        activity?.let { activity ->
            balanceViewModel.analytics.trackScreen(activity, "BalanceScreen")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.swipeRefresh.setOnRefreshListener { balanceViewModel.loadBalances() }
        binding!!.swipeRefresh.setColorSchemeResources(2131100379, 2131100380, 2131100381)
        // Argument order fixes the top-to-bottom order of sections. Each section can be empty, for
        // example pay-in when driverFlag is false.
        binding!!.balanceList.adapter = ConcatAdapter(
            withdrawAdapter,
            autoGroupsAdapter,
            balanceAdapter,
            payInAdapter,
            referralBannerAdapter,
            newMessageAdapter,
        )

        (binding!!.balanceList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // The retry button and pull-to-refresh both call the same reload.
        errorBinding!!.button.setOnClickListener {
            balanceViewModel.loadBalances()
        }
        // distinctUntilChanged stops an equal list from being submitted again.
        balanceViewModel.balances.distinctUntilChanged().observe(viewLifecycleOwner) {
            // bonus balances are listed only when the currency is RUB
            balanceAdapter.submitList(if (currencyHandler.currency != Currency.RUB) it.filter { b -> !b.isBonusPayout } else it)
        }
        balanceViewModel.contentState.observe(viewLifecycleOwner) { contentState: ContentState ->
            binding!!.progressBar.visibility = if (contentState == ContentState.LOADING) View.VISIBLE else View.GONE
            // The list becomes INVISIBLE rather than GONE, so it keeps its place in the layout
            // during other states.
            binding!!.balanceList.visibility = if (contentState == ContentState.CONTENT) View.VISIBLE else View.INVISIBLE
            binding!!.noItems.visibility = if (contentState == ContentState.EMPTY) View.VISIBLE else View.GONE
            binding!!.groupError.visibility = if (contentState == ContentState.ERROR) View.VISIBLE else View.GONE
            // Any state other than loading ends the refresh spinner, so a pull ends on content,
            // empty or error alike.
            if (contentState != ContentState.LOADING) binding!!.swipeRefresh.isRefreshing = false
        }
        // Pull-to-refresh is allowed only after the first load, so it can't start a second load
        // while the first is still running.
        balanceViewModel.isLoaded.distinctUntilChanged().observe(viewLifecycleOwner) { isLoaded: Boolean ->
            binding!!.swipeRefresh.setEnabledIfChanged(isLoaded)
        }
        balanceViewModel.referralBonusEnabled.observe(viewLifecycleOwner) {
            // The adapter is notified only when visibility actually changes. A full data-set
            // change is used because the banner flag is not a list.
            if (it != referralBannerAdapter.bannerVisible) {
                referralBannerAdapter.bannerVisible = it
                referralBannerAdapter.notifyDataSetChanged()
            }
        }
        balanceViewModel.autoGroupProgress.observe(viewLifecycleOwner) {
            // All groups go into one row, as a single list item; when there are no groups the
            // section is empty.
            autoGroupsAdapter.submitList(if (it.groups.isNotEmpty()) listOf(it.groups) else emptyList())
        }
        balanceViewModel.withdrawData.observe(viewLifecycleOwner) {
            // The withdraw header is always exactly one row wrapping the latest data.
            withdrawAdapter.submitList(listOf(it))
        }
        balanceViewModel.driverFlag.observe(viewLifecycleOwner) {
            // Unit acts as a single placeholder item, so true shows one pay-in row and false shows
            // none.
            payInAdapter.submitList(if (it) listOf(Unit) else emptyList())
        }
        balanceViewModel.newMessage.observe(viewLifecycleOwner) {
            when (it) {
                NewMessage.NoMessage -> newMessageAdapter.submitList(emptyList())
                is NewMessage.Message -> newMessageAdapter.submitList(listOf(it.message))
            }
        }
        // Scoped to the view lifecycle, so a result from the why sheet reloads balances only while
        // a view exists.
        childFragmentManager.setFragmentResultListener("BalancesWhyBottomSheet_KEY_REQUEST", viewLifecycleOwner) { _, _ ->
            balanceViewModel.loadBalances()
        }
    }

    /**
     * Must be implemented by the host found through FragmentListenerUtils; it handles only the
     * message-row click.
     */
    interface BalanceListener {
        fun onNewMessageClicked()
    }
}
