/*
 * Shows a paged history of ticket bills. It binds a view, hands the view model's paged list to
 * BillsAdapter, and switches which of four views is visible based on an integer load state from
 * the view model. Each load state goes both to the visibility switch and to the adapter, so the
 * adapter can reflect it in its own rows. Tapping a bill opens TicketRuPdfActivity for that bill's
 * id, and both the toolbar arrow and the back button pop the navigation back stack.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.service.model.TicketBill
import agregator.taxi.base.databinding.FragmentBillsHistoryBinding
import agregator.taxi.base.view.ui.activity.TicketRuPdfActivity
import agregator.taxi.base.view.ui.adapter.BillsAdapter
import agregator.taxi.base.viewmodel.bills.BillsHistoryViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillsHistoryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the view-lifecycle observers below rely on that.
     */
    private var binding: FragmentBillsHistoryBinding? = null

    val viewModel by viewModel<BillsHistoryViewModel>()

    private val currencyHandler by inject<CurrencyHandler>()

    /**
     * Built lazily on first use in onViewCreated and kept for the fragment's whole life, so the
     * same adapter is reattached if the view is recreated; page retry clicks go straight to the
     * view model.
     */
    private val billsAdapter by lazy {
        BillsAdapter(
                currencyHandler = currencyHandler,
                billClickListener = ::onTicketClick,
                pageActionListener = BillsAdapter.Listener(viewModel::onPageRetryClicked)
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentBillsHistoryBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        binding.toolbar.setOnArrowClickListener { findNavController().popBackStack() }
        binding.backButton.setOnClickListener { findNavController().popBackStack() }

        binding.recyclerBills.adapter = billsAdapter

        // distinctUntilChanged drops repeated equal states, so the visibility changes and
        // adapter.setState run only when the state actually changes.
        viewModel.loadState
                .distinctUntilChanged()
                .observe(viewLifecycleOwner) { loadState ->
                    val binding = this@BillsHistoryFragment.binding!!
                    // Only the view that matches the current loading state stays visible
                    when (loadState!!) {
                        0 -> {
                            binding.progressBar.setVisibilityIfChanged(View.GONE)
                            binding.noItems.setVisibilityIfChanged(View.GONE)
                            binding.recyclerBills.setVisibilityIfChanged(View.GONE)
                            binding.errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        1 -> {
                            binding.progressBar.setVisibilityIfChanged(View.VISIBLE)
                            binding.noItems.setVisibilityIfChanged(View.GONE)
                            binding.recyclerBills.setVisibilityIfChanged(View.GONE)
                            binding.errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        2 -> {
                            binding.progressBar.setVisibilityIfChanged(View.GONE)
                            binding.noItems.setVisibilityIfChanged(View.GONE)
                            binding.recyclerBills.setVisibilityIfChanged(View.VISIBLE)
                            binding.errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        3 -> {
                            binding.progressBar.setVisibilityIfChanged(View.GONE)
                            binding.noItems.setVisibilityIfChanged(View.VISIBLE)
                            binding.recyclerBills.setVisibilityIfChanged(View.GONE)
                            binding.errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        4 -> {
                            binding.progressBar.setVisibilityIfChanged(View.GONE)
                            binding.noItems.setVisibilityIfChanged(View.GONE)
                            binding.recyclerBills.setVisibilityIfChanged(View.GONE)
                            binding.errorGroup.setVisibilityIfChanged(View.VISIBLE)
                        }
                        // States 5 to 8 keep the list visible, the same as state 2; any value
                        // outside 0 to 8 changes no visibility but is still passed to the adapter.
                        5, 6, 7, 8 -> {
                            binding.progressBar.setVisibilityIfChanged(View.GONE)
                            binding.noItems.setVisibilityIfChanged(View.GONE)
                            binding.recyclerBills.setVisibilityIfChanged(View.VISIBLE)
                            binding.errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                    }
                    // Runs after the visibility switch for every distinct state, including 0,
                    // where the list itself is hidden.
                    billsAdapter.setState(loadState)
                }

        // Each emitted list replaces the adapter's contents; observing through viewLifecycleOwner
        // ends delivery once the view is destroyed.
        viewModel.billsPagedList.value.observe(viewLifecycleOwner) {
            billsAdapter.submitList(it)
        }
    }

    /**
     * Only the bill id is passed on, wrapped as the TicketBill input of TicketRuPdfActivity.
     */
    private fun onTicketClick(bill: TicketBill) {
        TicketRuPdfActivity.start(requireContext(), TicketRuPdfActivity.Input.TicketBill(bill.id))
    }
}
