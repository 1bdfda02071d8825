/*
 * Lists the taxis passed in through the view model's navigation arguments and reports the one the
 * user taps to the host. onViewCreated builds the adapter with onTaxiSelected as its click
 * callback, submits the item list and wires the toolbar arrow to step back in the navigation
 * stack. onTaxiSelected unwraps the tapped aggregator entry to its marketTaxi before calling the
 * host listener.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.model.MarketTaxiExtendedAggregator
import agregator.taxi.base.databinding.FragmentSpecifyFormChooseTaxiBinding
import agregator.taxi.base.view.ui.adapter.SpecifyFormChooseTaxiAdapter
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.form.SpecifyFormChooseTaxiViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

class SpecifyFormChooseTaxiFragment : Fragment() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Valid only between onCreateView and onDestroyView; it is cleared there so the destroyed view
     * tree is not kept alive.
     */
    private var binding : FragmentSpecifyFormChooseTaxiBinding? = null

    val listener : ChooseTaxiListener by lazy {
        FragmentListenerUtils.requireListener( this, ChooseTaxiListener::class.java ) as ChooseTaxiListener
    }
    private val viewModel : SpecifyFormChooseTaxiViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSpecifyFormChooseTaxiBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setOnArrowClickListener {
            findNavController().navigateUp()
        }
        // The items come from the view model's args rather than from this fragment's own arguments
        // bundle.
        val taxis = viewModel.args.params.items
        val adapter = SpecifyFormChooseTaxiAdapter( ::onTaxiSelected )
        binding!!.recyclerView.adapter = adapter
        adapter.submitList( taxis )
    }

    private fun onTaxiSelected( aggregator : MarketTaxiExtendedAggregator ) {
        listener.onTaxiChosen( aggregator.marketTaxi )
    }

}
