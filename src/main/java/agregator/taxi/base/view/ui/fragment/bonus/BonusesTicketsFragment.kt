/*
 * Shows a paged list of bonus tickets and switches which of the progress bar, empty message,
 * ticket list and error group is visible from an integer load state supplied by the tickets view
 * model. The binding exists only between onCreateView and onDestroyView. onViewCreated wires the
 * click listeners, attaches the adapter and observes both the load state and the ticket list,
 * forwarding each to the adapter. The layout binds to the activity-scoped lottery view model,
 * while tickets come from the fragment-scoped one. invalidateTickets lets other code invalidate
 * the ticket data source that is current.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.databinding.FragmentBonusesTicketsBinding
import agregator.taxi.base.view.ui.adapter.BonusesTicketsAdapter
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel
import agregator.taxi.base.viewmodel.bonus.BonusesTicketsViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BonusesTicketsFragment : Fragment(), ExchangeTicketsListener {

    companion object {
        /**
         * Adapter position the list scrolls to after state 2 is observed.
         */
        const val startIndex = 0
    }

    /**
     * Scoped to this fragment; supplies the load state, the ticket list and the data source
     * factory used by invalidateTickets.
     */
    val ticketsViewModel by viewModel<BonusesTicketsViewModel>()
    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments;
     * here it is only handed to the layout.
     */
    val lotteryViewModel by activityViewModel<BonusesLotteryViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; the observers below dereference it
     * with !!.
     */
    private var binding: FragmentBonusesTicketsBinding? = null

    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime, so it outlives a
     * destroyed view; page retry clicks go straight to the tickets view model.
     */
    private val ticketsAdapter by lazy {
        BonusesTicketsAdapter(ticketsViewModel::onPageRetryClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val binding = FragmentBonusesTicketsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.run {
            viewModel = lotteryViewModel
            // Lets the layout's LiveData bindings follow the view lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no reference to views after they are destroyed.
        binding = null
    }

    override fun invalidateTickets() {
        // Does nothing when the factory has not yet published a source.
        ticketsViewModel.dataSourceFactory.sourceLiveData.value?.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            toolbar.setOnArrowClickListener(BonusesTicketsClickListener(
                    this@BonusesTicketsFragment, 0))

            closeButton.setOnClickListener(BonusesTicketsClickListener(
                    this@BonusesTicketsFragment, 1))

            recyclerTickets.adapter = ticketsAdapter

            button.setOnClickListener(BonusesTicketsClickListener(
                    this@BonusesTicketsFragment, 2))

            // distinctUntilChanged skips a value equal to the previous one, so the same state is
            // not applied twice in a row; state!! throws if null is posted.
            ticketsViewModel.loadState.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
                binding!!.run {
                    // States 1 to 8 each show exactly one of the four views and 0 hides them all;
                    // any other value leaves visibility as it was.
                    when (state!!) {
                        0 -> {
                            progressBar.setVisibilityIfChanged(View.GONE)
                            noItems.setVisibilityIfChanged(View.GONE)
                            recyclerTickets.setVisibilityIfChanged(View.GONE)
                            errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        1 -> {
                            progressBar.setVisibilityIfChanged(View.VISIBLE)
                            noItems.setVisibilityIfChanged(View.GONE)
                            recyclerTickets.setVisibilityIfChanged(View.GONE)
                            errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        2 -> {
                            progressBar.setVisibilityIfChanged(View.GONE)
                            noItems.setVisibilityIfChanged(View.GONE)
                            recyclerTickets.setVisibilityIfChanged(View.VISIBLE)
                            errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        3 -> {
                            progressBar.setVisibilityIfChanged(View.GONE)
                            noItems.setVisibilityIfChanged(View.VISIBLE)
                            recyclerTickets.setVisibilityIfChanged(View.GONE)
                            errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        4 -> {
                            progressBar.setVisibilityIfChanged(View.GONE)
                            noItems.setVisibilityIfChanged(View.GONE)
                            recyclerTickets.setVisibilityIfChanged(View.GONE)
                            errorGroup.setVisibilityIfChanged(View.VISIBLE)
                        }
                        // Like state 2, these keep the list visible, so items already shown stay
                        // on screen.
                        5, 6, 7, 8 -> {
                            progressBar.setVisibilityIfChanged(View.GONE)
                            noItems.setVisibilityIfChanged(View.GONE)
                            recyclerTickets.setVisibilityIfChanged(View.VISIBLE)
                            errorGroup.setVisibilityIfChanged(View.GONE)
                        }
                        else -> {}
                    }
                }
                // Every state is also passed to the adapter, including values the when ignores.
                ticketsAdapter.setNetworkState(state)

                if (state == 2) {
                    // Scroll to the first ticket after a short delay
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The job runs in the view lifecycle scope, so it is cancelled if the view
                        // is destroyed during the 300 ms wait.
                        delay(300)
                        binding!!.recyclerTickets.scrollToPosition(startIndex)
                    }
                }
            }

            ticketsViewModel.bonusesTicketsList.observe(viewLifecycleOwner) {
                // Each emitted list replaces the adapter's current one.
                ticketsAdapter.submitList(it)
            }
        }
    }
}
