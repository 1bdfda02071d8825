package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.State
import agregator.taxi.base.common.formatCurrencyAmount
import agregator.taxi.base.common.formatDecimal
import agregator.taxi.base.data.service.model.TariffType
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
     * Scoped to the activity, so this screen shares the same loaded balance, commission and state
     * with other screens using the same ViewModel.
     */
    val viewModel: TariffLimitsViewModel by activityViewModel()
    val currencyHandler: CurrencyHandler by inject()
    private var layoutErrorBinding: LayoutErrorViewBinding? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentTariffLimitsDetailBinding.inflate(
            inflater,
            container,
            false
        ).also {
            // The error layout's views are looked up in this fragment's own root. This binding is
            // cleared in onDestroyView so it never outlives the view.
            layoutErrorBinding = LayoutErrorViewBinding.bind(it.root)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = binding as FragmentTariffLimitsDetailBinding
        viewBinding.toolbar.setOnArrowClickListener {
            // This OnClickListener is assigned to the arrow button
            findNavController().navigateUp()
        }

        // Retry reloads all data, not just the part that failed.
        layoutErrorBinding!!.button.setOnClickListener { viewModel.loadAll() }

        // Repeated equal balances are skipped. A null balance keeps the last shown amount.
        viewModel.balance.distinctUntilChanged().observe(viewLifecycleOwner) { balance ->
            balance?.also {
                viewBinding.text2.text = formatCurrencyAmount(it.amount, requireContext(), currencyHandler)
            }
        }

        viewModel.commissionInfo.observe(viewLifecycleOwner) { info ->
            info?.also {
                // A formula tariff has no blocked-balance note, so text3 is hidden. Every other
                // tariff type shows it.
                if (it.tariffType == TariffType.FORMULA_TARIFF) {
                    viewBinding.text3.isGone = true
                    configureCommissionInfoFormula(it.commission)
                } else {
                    val context = requireContext()
                    configureCommissionInfoFlexible(
                        flexible = it.commission,
                        stepLabelFormatter = { step ->
                            getString(
                                R.string.commission_in_range_m_mc_mcmc_mth,
                                formatCurrencyAmount(step.minLimit, context, currencyHandler),
                                formatCurrencyAmount(step.maxLimit, context, currencyHandler),
                                step.commission.formatDecimal(2),
                                formatCurrencyAmount(step.minCommission, context, currencyHandler),
                            )
                        }
                    )
                    viewBinding.text3.isVisible = true
                    // The message depends only on finanalyticsPaused. Both cases show text3.
                    val blockedMessageRes =
                        if (it.finanalyticsPaused) R.string.dp_finanalytics_paused_balance_message
                        else R.string.dp_blocked_balance_message

                    viewBinding.text3.setText(blockedMessageRes)
                }
            }
        }

        viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
            state?.also {
                // Any state other than LOADING and SUCCESS is treated as an error and shows the
                // retry container.
                when (it) {
                    State.LOADING -> {
                        // The detail texts stay hidden until SUCCESS, so values from an earlier
                        // load are not shown during a reload.
                        viewBinding.progressBar.isVisible = true
                        layoutErrorBinding!!.container.isGone = true
                        viewBinding.text11.isGone = true
                        viewBinding.text12.isGone = true
                        viewBinding.text7.isGone = true
                        viewBinding.text8.isGone = true
                    }

                    State.SUCCESS -> {
                        viewBinding.progressBar.isGone = true
                        layoutErrorBinding!!.container.isGone = true
                        viewBinding.text11.isVisible = true
                        viewBinding.text12.isVisible = true
                        viewBinding.text7.isVisible = true
                        viewBinding.text8.isVisible = true
                    }

                    else -> {
                        viewBinding.progressBar.isGone = true
                        layoutErrorBinding!!.container.isVisible = true
                        viewBinding.text11.isGone = true
                        viewBinding.text12.isGone = true
                        viewBinding.text7.isGone = true
                        viewBinding.text8.isGone = true
                    }
                }
            }
        }

        // Показываем или скрываем карточку СБП и подсказку к ней
        viewModel.driverConfigEnabled.observe(viewLifecycleOwner) { enabled ->
            (binding as FragmentTariffLimitsDetailBinding).sbpCard.isVisible = enabled!!
            (binding as FragmentTariffLimitsDetailBinding).sbpCardHint.isVisible = enabled
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the background, not just on first
        // display.
        val model = viewModel
        activity?.let { model.analytics.trackScreen(it, "TariffLimitsDetailScreen") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layoutErrorBinding = null
    }
}
