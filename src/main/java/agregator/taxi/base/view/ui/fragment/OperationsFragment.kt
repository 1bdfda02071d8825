/*
 * Shows the user's operations in a sticky-header list with three filter tabs. Which list, empty,
 * error and progress views are visible follows the view model's content state. Selecting a tab
 * filters the view model's full operations list inside this fragment and writes the result, the
 * filter and a new state back to the view model. Its LiveData observers then refill the adapter
 * and keep the selected tab in step. Tapping an item opens a bottom sheet, whose action callback
 * navigates to an FAQ question, and unhandled events from the activity-scoped main view model
 * trigger a reload.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.OperationCategory
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.data.model.OperationsFilter
import agregator.taxi.base.databinding.FragmentOperationsBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.adapter.OperationAdapter
import agregator.taxi.base.view.ui.dialog.OperationDialogFragment
import agregator.taxi.base.view.ui.util.header.StickyLinearLayoutManager
import agregator.taxi.base.viewmodel.MainViewModel
import agregator.taxi.base.viewmodel.OperationsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OperationsFragment : BindingBaseFragment<FragmentOperationsBinding>(), OperationDialogFragment.Listener {

    companion object {
        /**
         * List position scrolled to after every tab selection.
         */
        private const val defaultIndex = 0
    }

    val operationsViewModel: OperationsViewModel by viewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val currencyHandler: CurrencyHandler by inject()
    private val appSpecificUtils: AppSpecificUtils by inject()

    /**
     * Lazy, so one adapter lives as long as the fragment and is reused when the view is recreated.
     * Each item click logs an analytics event and passes the clicked operation to the dialog under
     * "args_operation".
     */
    private val operationAdapter: OperationAdapter by lazy {
        OperationAdapter(currencyHandler, appSpecificUtils) { operation ->
            operationsViewModel.analytics.logEvent("operations_item_click", null)
            val fragment = OperationDialogFragment().apply {
                arguments = bundleOf("args_operation" to operation)
            }
            with(DialogUtils) { fragment.showBottomSheetIfAbsent(childFragmentManager, "OperationDialogFragment") }
        }
    }

    // Filters the loaded operations by the selected tab
    private val tabListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 maps to ALL and 1 to WITHDRAWS. Every other position falls to
                // REFERRALS, including -1, which TabLayout reports when no tab is selected.
                val filter = when (binding!!.tabLayout.selectedTabPosition) {
                    0 -> OperationsFilter.ALL
                    1 -> OperationsFilter.WITHDRAWS
                    else -> OperationsFilter.REFERRALS
                }
                // Elvis binds tighter than !=, so a null filter counts as ALL. With a null filter,
                // selecting tab 0 skips filtering and only scrolls.
                if (filter != operationsViewModel.filter.value ?: OperationsFilter.ALL) {
                    operationsViewModel.contentState.value = ContentState.LOADING
                    // Date headers are kept only when their day holds an operation of the chosen
                    // kind, so filtering leaves no empty day headers. For example, under
                    // WITHDRAWS, a day holding only a referral loses both its header and its row.
                    val filteredList = operationsViewModel.operations.value.orEmpty().filter { item ->
                        when (item) {
                            is OperationDateItem.Date -> when (filter) {
                                OperationsFilter.ALL -> true
                                OperationsFilter.WITHDRAWS -> item.dayContainsWithdraws
                                OperationsFilter.REFERRALS -> item.dayContainsReferral
                            }
                            is OperationDateItem.Operation -> when (filter) {
                                OperationsFilter.ALL -> true
                                OperationsFilter.WITHDRAWS -> item.category == OperationCategory.TRANSACTION
                                OperationsFilter.REFERRALS -> item.category == OperationCategory.REFERRAL
                            }
                        }
                    }
                    // The list is published before the filter and the state, so the adapter
                    // already has the new items when the state shows the list.
                    operationsViewModel.filteredOperations.value = filteredList
                    // The filter observer then reselects this same tab, which reaches only the
                    // empty onTabReselected, so this does not loop.
                    operationsViewModel.filter.value = filter
                    operationsViewModel.contentState.value =
                        if (filteredList.isNotEmpty()) ContentState.CONTENT else ContentState.EMPTY
                }
                // Runs even when the filter did not change.
                binding!!.operationsList.scrollToPosition(defaultIndex)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
    }

    /**
     * The error views are bound from the same root, so they must be part of fragment_operations.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOperationsBinding {
        return FragmentOperationsBinding.bind(
            inflater.inflate(R.layout.fragment_operations, container, false)
        ).also { binding ->
            layoutErrorBinding = LayoutErrorViewBinding.bind(binding.root)
        }
    }

    private var layoutErrorBinding: LayoutErrorViewBinding? = null

    override fun onDestroyView() {
        // The lazily created listener outlives the view and is added again in each onViewCreated,
        // so it is removed here.
        binding!!.tabLayout.removeOnTabSelectedListener(tabListener)
        layoutErrorBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { operationsViewModel.analytics.trackScreen(it, "OperationsScreen") }
    }

    override fun onOperationAction() {
        findNavController().navigateSafely(OperationsFragmentDirections.actionOperationsToFaqQuestion())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ba = activity
        // The sticky layout manager is given the same adapter instance that the list uses.
        val llm = StickyLinearLayoutManager(ba).apply { setInternalAdapter(operationAdapter) }
        binding!!.operationsList.apply {
            layoutManager = llm
            // No item animator, so replacing items on a filter change does not animate.
            itemAnimator = null
            adapter = operationAdapter
        }

        // The retry button on the error group reloads operations.
        layoutErrorBinding!!.button.setOnClickListener {
            operationsViewModel.loadOperations()
        }

        // Tab order must match the position mappings in tabListener and in the filter observer;
        // changing one requires changing both.
        binding!!.tabLayout.apply {
            addTab(newTab().apply { setText(R.string.tab_all) })
            addTab(newTab().apply { setText(R.string.tab_withdraints) })
            addTab(newTab().apply { setText(R.string.tab_referral_program) })

            // The listener is attached after the tabs, so automatically selecting the first added
            // tab does not run any filtering.
            addOnTabSelectedListener(tabListener)

        }

        // Tabs show for CONTENT and EMPTY and hide while loading or on error.
        operationsViewModel.contentState.observe(viewLifecycleOwner) { state ->
            binding!!.tabLayout.visibility =
                if (ContentState.CONTENT == state || ContentState.EMPTY == state) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // INVISIBLE rather than GONE, so the list keeps its layout space while other states
            // are shown.
            binding!!.operationsList.visibility =
                if (ContentState.CONTENT == state) View.VISIBLE else View.INVISIBLE

            binding!!.noItems.visibility =
                if (ContentState.EMPTY == state) View.VISIBLE else View.GONE

            binding!!.groupError.visibility =
                if (ContentState.ERROR == state) View.VISIBLE else View.GONE

            binding!!.progressBar.visibility =
                if (ContentState.LOADING == state) View.VISIBLE else View.GONE
        }

        operationsViewModel.filteredOperations.observe(viewLifecycleOwner) { operations ->
            operationAdapter.setItems(operations)
        }

        // Passes false for updateIndicator when restoring the tab from the filter, such as after
        // view recreation.
        operationsViewModel.filter.observe(viewLifecycleOwner) { filter ->
            binding!!.tabLayout.selectTab(
                binding!!.tabLayout.getTabAt(
                    when (filter) {
                        OperationsFilter.ALL -> 0
                        OperationsFilter.WITHDRAWS -> 1
                        OperationsFilter.REFERRALS -> 2
                    }
                ), false
            )
        }

        // Reload operations on each unhandled event unless a load is already running
        mainViewModel.events.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                // isLoading is read through get(), and a reload starts only when it reports false.
                if (!operationsViewModel.isLoading.get()) {
                    operationsViewModel.loadOperations()
                }
            }
        }
    }
}
