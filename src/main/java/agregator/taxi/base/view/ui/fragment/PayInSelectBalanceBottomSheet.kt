/*
 * Lists balances from the activity-scoped PayInCreateViewModel in a bottom sheet, and hands the
 * tapped balance to a Listener before closing. The LiveData is observed with the view's lifecycle,
 * and each emitted list is submitted to a lazily built WithdrawBalanceAdapter. The adapter's click
 * callback is onBalanceClicked, which resolves the Listener lazily on first use. Only then does
 * the sheet dismiss itself. The dialog is a BottomSheetDialog with a transparent background theme
 * and a shared show listener.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.BottomSheetWithdrawSelectBalanceBinding
import agregator.taxi.base.view.ui.adapter.withdraw.WithdrawBalanceAdapter
import agregator.taxi.base.view.ui.dialog.setupOnShowListener
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.payin.PayInCreateViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PayInSelectBalanceBottomSheet : BottomSheetDialogFragment() {
    /**
     * Implemented by the screen that receives the choice. As a fun interface it can also be given
     * as a lambda.
     */
    fun interface Listener {
        fun onBalanceSelected(balance: Balance)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: BottomSheetWithdrawSelectBalanceBinding? = null

    /**
     * Shares the instance owned by the host activity, so the balances shown are the same LiveData
     * the pay-in screen holds.
     */
    private val payInViewModel by activityViewModel<PayInCreateViewModel>()

    /**
     * Looked up on the first balance tap, not when the sheet opens. Shown as the graph's dialog
     * destination, the sheet's parent is the NavHostFragment, so the listener is the host's
     * current screen (PayInCreateFragment).
     */
    private val listener by lazy {
        // Falls back to FragmentListenerUtils.requireListener when there is no parent, no primary
        // navigation fragment, or that fragment does not implement Listener.
        parentFragment?.childFragmentManager?.primaryNavigationFragment as? Listener
            ?: FragmentListenerUtils.requireListener(this, Listener::class.java)
    }

    private val currencyHandler by inject<CurrencyHandler>()
    private val appSpecificUtils by inject<AppSpecificUtils>()

    private val balanceAdapter by lazy {
        // Lives as long as the fragment, not the view. onViewCreated reattaches the same adapter
        // to each new list view.
        WithdrawBalanceAdapter(currencyHandler, appSpecificUtils, ::onBalanceClicked)
    }

    /**
     * Because the listener is lazy, its lookup, and any failure to find one, happens here on the
     * first tap. The sheet closes only after the callback returns.
     */
    private fun onBalanceClicked(balance: Balance) {
        listener.onBalanceSelected(balance)
        dismiss()
    }

    override fun getTheme(): Int = R.style.BottomSheetBackgroundTransparentTheme

    /**
     * Casts to BottomSheetDialog, the type the Material base creates, and installs the shared show
     * listener before returning it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { setupOnShowListener(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetWithdrawSelectBalanceBinding
            .inflate(requireActivity().layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            icon.setOnClickListener { dismiss() }

            balancesList.adapter = balanceAdapter
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume on
        // recreation. Each emission replaces the whole list through submitList.
        payInViewModel.balances.observe(viewLifecycleOwner) { items ->
            balanceAdapter.submitList(items)
        }
    }

    companion object {
    }
}
