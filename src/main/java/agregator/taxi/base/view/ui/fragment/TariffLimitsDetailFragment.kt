/*
 * Shows tariff limit details from a view model shared at activity scope. createBinding inflates
 * the layout and binds the included error view, and onViewCreated wires two click handlers and
 * three observers, each choosing its behaviour by an index passed with this fragment. onResume
 * reports the screen to analytics. layoutErrorBinding must be set by createBinding before
 * onViewCreated dereferences it with !!.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.State
import agregator.taxi.base.common.formatCurrencyAmount
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.databinding.FragmentTariffLimitsDetailBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.viewmodel.TariffLimitsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TariffLimitsDetailFragment : BindingBaseFragment<ViewBinding>() {

    /**
     * Scoped to the activity, so fragments of that activity share this instance and whatever it
     * has already loaded.
     */
    val viewModel: TariffLimitsViewModel by activityViewModel()
    val currencyHandler: CurrencyHandler by inject()
    var layoutErrorBinding: LayoutErrorViewBinding? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentTariffLimitsDetailBinding.inflate(
            inflater,
            container,
            false
        ).also {
            // The error layout's views are looked up in this fragment's own root. This binding is
            // cleared in onDestroyView so it never outlives the view.
            // Bound from its include, so hiding it leaves the rest of the screen.
            layoutErrorBinding = LayoutErrorViewBinding.bind(it.root.findViewById<View>(R.id.tariff_error_view)!!)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // createBinding builds a FragmentTariffLimitsDetailBinding, so this cast matches what it
        // returns.
        val viewBinding = binding as FragmentTariffLimitsDetailBinding
        // Index 0 selects the toolbar-arrow action in the shared listener class, and the retry
        // button below uses index 1.
        viewBinding.toolbar.setOnArrowClickListener(TariffLimitsDetailClickListener(this, 0))

        // Retry reloads the limits; TariffLimitsDetailObserver (0, 1, 2) shows the balance,
        // commission and state.
        layoutErrorBinding!!.button.setOnClickListener(TariffLimitsDetailClickListener(this, 1))
        // distinctUntilChanged drops emissions equal to the last one, so an unchanged balance or
        // state is not redrawn. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.balance.distinctUntilChanged().observe(viewLifecycleOwner, TariffLimitsDetailObserver(this, 0))
        // No distinctUntilChanged here, so every commissionInfo emission reaches the observer,
        // repeats included.
        viewModel.commissionInfo.observe(viewLifecycleOwner, TariffLimitsDetailObserver(this, 1))
        viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner, TariffLimitsDetailObserver(this, 2))
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // activity is null when the fragment is detached, and then no screen event is sent.
        activity?.let { model.analytics.trackScreen(it, "TariffLimitsDetailScreen") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layoutErrorBinding = null
    }
}
