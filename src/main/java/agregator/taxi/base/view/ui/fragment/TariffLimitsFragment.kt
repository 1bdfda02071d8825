/*
 * Shows the user's balances and lets them pick one to change its limits. The balance list and a
 * content state come from an activity-scoped balance view model: the list feeds the adapter, and
 * the state switches between progress, list, empty and error views. Taps on items go to the tariff
 * limits view model, and each event it emits navigates to the change limits screen.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.FragmentTariffLimitsBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.adapter.TariffLimitsAdapter
import agregator.taxi.base.viewmodel.BalanceViewModel
import agregator.taxi.base.viewmodel.TariffLimitsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TariffLimitsFragment : BindingBaseFragment<FragmentTariffLimitsBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Bound in createBinding to the same root view as the main binding. It is cleared in
     * onDestroyView so no view is held once the view is gone.
     */
    var errorBinding: LayoutErrorViewBinding? = null

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view
     * and is shared with the activity's other screens.
     */
    private val tariffLimitsViewModel by activityViewModel<TariffLimitsViewModel>()
    val balanceViewModel by activityViewModel<BalanceViewModel>()
    private val appSpecificUtils by inject<AppSpecificUtils>()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentTariffLimitsBinding =
        FragmentTariffLimitsBinding.inflate(inflater, group, false).also { errorBinding = LayoutErrorViewBinding.bind(it.root) }

    override fun onDestroyView() {
        errorBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { tariffLimitsViewModel.analytics.trackScreen(it, "TariffLimitsScreen") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnArrowClickListener { findNavController().popBackStack() }
        // The !! relies on createBinding having run before onViewCreated. Retry reloads balances,
        // and the contentState observer then updates the views.
        errorBinding!!.button.setOnClickListener { balanceViewModel.loadBalances() }

        val adapter = TariffLimitsAdapter(
            this,
            object : TariffLimitsAdapter.ItemClickListener {
                override fun onItemClick(balance: Balance) = tariffLimitsViewModel.onItemClick(balance)
            },
            appSpecificUtils
        )
        binding.balances.adapter = adapter
        // the adapter drops bonus payout balances itself
        balanceViewModel.balances.distinctUntilChanged().observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

        balanceViewModel.contentState.observe(viewLifecycleOwner) { state ->
            binding.apply {
                balancesProgressBar.isVisible = state == ContentState.LOADING
                // isInvisible keeps the list's layout space in the loading, empty and error
                // states.
                balances.isInvisible = state != ContentState.CONTENT
                noBalances.isVisible = state == ContentState.EMPTY
                groupError.isVisible = state == ContentState.ERROR
            }
        }

        tariffLimitsViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().navigate(R.id.action_tariffLimitsFragment_to_changeLimitsFragment)
            }
        )
    }

}
