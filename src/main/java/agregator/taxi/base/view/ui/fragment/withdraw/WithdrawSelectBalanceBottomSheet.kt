/*
 * Lists the balances held by the activity-scoped WithdrawCommonViewModel and reports the tapped
 * balance to a Listener before closing itself. The view model's balances LiveData feeds the
 * adapter, and the adapter's click callback runs through onBalanceClicked to the listener. The
 * binding exists only between onCreateView and onDestroyView, so view code must run inside that
 * window.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.R
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.databinding.BottomSheetWithdrawSelectBalanceBinding
import agregator.taxi.base.view.ui.adapter.withdraw.WithdrawBalanceAdapter
import agregator.taxi.base.view.ui.dialog.setupOnShowListener
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WithdrawSelectBalanceBottomSheet : BottomSheetDialogFragment() {

    companion object

    /**
     * Receives the balance the user tapped, just before the sheet dismisses.
     */
    interface Listener {
        fun onBalanceSelected(balance: Balance)
    }

    private var binding: BottomSheetWithdrawSelectBalanceBinding? = null

    /**
     * Scoped to the activity, so the sheet reads the same instance as any other fragment in that
     * activity that requests it with activityViewModel.
     */
    private val viewModel by activityViewModel<WithdrawCommonViewModel>()

    /**
     * Resolved lazily on the first click, so a missing listener fails only at that moment, not
     * when the sheet opens.
     */
    private val listener by lazy {
        FragmentListenerUtils.requireListener(this, Listener::class.java) as Listener
    }

    private val currencyHandler by inject<CurrencyHandler>()
    private val appSpecificUtils by inject<AppSpecificUtils>()

    /**
     * Created once per fragment instance and reused if the view is recreated; onBalanceClicked is
     * its item click callback.
     */
    private val adapter by lazy {
        WithdrawBalanceAdapter(
            currencyHandler,
            appSpecificUtils,
            ::onBalanceClicked
        )
    }

    /**
     * The listener runs before dismiss, so it gets the balance while the sheet is still attached.
     */
    private fun onBalanceClicked(balance: Balance) {
        listener.onBalanceSelected(balance)
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme_AllCornersRounded
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@WithdrawSelectBalanceBottomSheet.setupOnShowListener(this as BottomSheetDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater and no parent, ignoring the supplied inflater and
        // container; the binding is kept so onViewCreated can reach its views.
        binding = BottomSheetWithdrawSelectBalanceBinding.inflate(requireActivity().layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view hierarchy; any later access
        // through binding!! throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        binding.icon.setOnClickListener {
            dismiss()
        }

        binding.balancesList.adapter = adapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
        // emitted list replaces the adapter's current list.
        viewModel.balances.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
