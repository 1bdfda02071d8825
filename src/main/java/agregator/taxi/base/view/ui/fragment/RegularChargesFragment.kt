/*
 * Shows the list of regular charges and switches between progress, list, empty-text and error
 * views as the view model's load state changes. The bindings exist only between onCreateView and
 * onDestroyView, and the observers are tied to viewLifecycleOwner, so the `!!` reads in
 * onViewCreated and in the callbacks run while the view is alive. A tapped charge goes to an
 * activity-scoped detail view model, and that model's events trigger navigation to the detail
 * screen. The error view's button asks the charges view model to load again.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.service.model.RegularCharge
import agregator.taxi.base.databinding.FragmentRegularChargesBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.common.State
import agregator.taxi.base.view.ui.adapter.ChargesAdapter
import agregator.taxi.base.viewmodel.RegularChargeDetailViewModel
import agregator.taxi.base.viewmodel.RegularChargeViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegularChargesFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the old view hierarchy is not held while the fragment sits on
     * the back stack.
     */
    private var binding: FragmentRegularChargesBinding? = null
    private var errorBinding: LayoutErrorViewBinding? = null

    val chargesViewModel by viewModel<RegularChargeViewModel>()
    /**
     * Scoped to the activity, so this instance outlives this fragment's view and is shared by
     * fragments of the same activity.
     */
    private val detailViewModel by activityViewModel<RegularChargeDetailViewModel>()

    /**
     * Created once per fragment, not per view, so the same adapter is reattached when the view is
     * recreated.
     */
    private val chargesAdapter: ChargesAdapter by lazy {
        ChargesAdapter(object : ChargesAdapter.ItemClickListener {
            override fun onChargeClick(charge: RegularCharge) {
                detailViewModel.onItemClick(charge)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_regular_charges, container, false)

        binding = FragmentRegularChargesBinding.bind(view)
        // The error view is included in the same layout, so it binds to the same root
        errorBinding = LayoutErrorViewBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setOnArrowClickListener { findNavController().popBackStack() }
        errorBinding!!.button.setOnClickListener { chargesViewModel.loadCharges() }

        binding!!.charges.adapter = chargesAdapter

        // distinctUntilChanged drops an emission equal to the previous one, so the same list does
        // not reset the adapter.
        chargesViewModel.charges.distinctUntilChanged().observe(viewLifecycleOwner) { charges ->

            chargesAdapter.setItems(charges)
        }

        // Each branch sets all four views, so only one of progress bar, list, empty text or error
        // group is visible.
        chargesViewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) { state ->

            when (state) {

                is State.Loading -> {
                    binding!!.chargesProgressBar.setVisibilityIfChanged(View.VISIBLE)
                    binding!!.charges.setVisibilityIfChanged(View.GONE)
                    binding!!.noCharges.setVisibilityIfChanged(View.GONE)
                    binding!!.groupError.setVisibilityIfChanged(View.GONE)
                }

                is State.Loaded -> {
                    binding!!.chargesProgressBar.setVisibilityIfChanged(View.GONE)

                    // For example, isEmpty true shows noCharges and hides the list, and false does
                    // the reverse.
                    val isEmpty = state.isEmpty
                    binding!!.noCharges.setVisibilityIfChanged(if (isEmpty) View.VISIBLE else View.GONE)
                    binding!!.charges.setVisibilityIfChanged(if (isEmpty) View.GONE else View.VISIBLE)
                    binding!!.groupError.setVisibilityIfChanged(View.GONE)
                }

                is State.Error -> {
                    binding!!.chargesProgressBar.setVisibilityIfChanged(View.GONE)
                    binding!!.noCharges.setVisibilityIfChanged(View.GONE)
                    binding!!.charges.setVisibilityIfChanged(View.GONE)
                    binding!!.groupError.setVisibilityIfChanged(View.VISIBLE)
                }
            }
        }

        // Every emitted event navigates to the detail screen, and the event's value is not read
        // here.
        detailViewModel.events.observe(viewLifecycleOwner) {
            findNavController()
                .navigate(R.id.action_regularChargesFragment_to_regularChargeDetailFragment)
        }
    }
}
