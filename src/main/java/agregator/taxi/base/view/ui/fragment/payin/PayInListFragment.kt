/*
 * Shows pay-in bills in a swipe-to-refresh list bound to PayInListViewModel, whose contentState,
 * refreshEnabled and bills drive the spinner, the gesture and the adapter. Opening a bill's
 * payment link sets the view model's loaded flag. The next onResume sees that flag, marks the
 * activity result OK, clears the flag and refreshes. A result from the creation screen also
 * triggers a refresh when its update flag is set.
 */
package agregator.taxi.base.view.ui.fragment.payin

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.databinding.FragmentPayInListBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.adapter.PayInBillsAdapter
import agregator.taxi.base.viewmodel.payin.PayInListViewModel
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayInListFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in observers rely on them
     * being tied to viewLifecycleOwner.
     */
    private var binding: FragmentPayInListBinding? = null
    private var errorBinding: LayoutErrorViewBinding? = null

    val viewModel: PayInListViewModel by viewModel()
    private val appUtils: AppSpecificUtils by inject()
    private val currencyHandler: CurrencyHandler by inject()
    /**
     * Lazy, so one adapter is kept per fragment instance across view recreation; bill clicks that
     * carry a URL go to openUrlForPayment.
     */
    private val adapter by lazy {
        PayInBillsAdapter(
            currencyHandler,
            ::openUrlForPayment
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayInListBinding.inflate(inflater, container, false).apply {
            viewModel = this@PayInListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        errorBinding = LayoutErrorViewBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
    }

    private fun initViews() {
        val binding = binding!!

        // Codes match PayInListClickListener: 0 goes back, 1 refreshes from the error view's
        // button, 2 opens the creation screen.
        binding.toolbar.setOnArrowClickListener(PayInListClickListener(this, 0))
        errorBinding!!.button.setOnClickListener(PayInListClickListener(this, 1))
        binding.createButton.setOnClickListener(
            PayInListClickListener(
                this,
                2
            )
        )
        binding.refreshLayout.apply {
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeResources(R.color.mediumSlateBlue, R.color.steel, R.color.slateGrey)
        }
        binding.listView.adapter = adapter
        (binding.listView.itemAnimator as? SimpleItemAnimator)?.apply {
            // Disables change animations so bills updated through submitList are rebound in place
            // without a cross-fade.
            supportsChangeAnimations = false
        }
    }

    private fun initObservers() {
        with(viewModel) {
            contentState.observe(viewLifecycleOwner) {
                // Any state other than LOADING stops the spinner, whether the load succeeded or
                // failed.
                if (it != ContentState.LOADING) {
                    binding!!.refreshLayout.isRefreshing = false
                }
            }
            refreshEnabled.distinctUntilChanged().observe(viewLifecycleOwner) {
                // The swipe gesture is enabled exactly while `refreshEnabled` is true; repeated equal
                // values are skipped.
                binding!!.refreshLayout.isEnabled = it
            }
            bills.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }
        }
        // Only a bundle whose update flag is true triggers a refresh; a missing flag reads as
        // false.
        setFragmentResultListener("key_pay_in_create_success") { _, bundle ->
            if (bundle.getBoolean("key_pay_in_create_success_update", false)) {
                viewModel.refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the payment page: report success and reload the bills
        if (viewModel.loaded) {
            activity?.setResult(Activity.RESULT_OK)
        }
        if (viewModel.loaded) {
            // Clearing the flag before refreshing means a later resume without another link
            // opening neither sets the result nor reloads again.
            viewModel.loaded = false
            viewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        errorBinding = null
    }

    private fun openUrlForPayment(url: String) {
        // Blank URLs are ignored, so loaded stays unchanged and nothing is logged or opened.
        if (url.isNotBlank()) {
            viewModel.loaded = true
            viewModel.analytics.logEvent("pay_in_url_open", null)
            appUtils.openLink(requireContext(), url)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
