/*
 * Shows a bottom sheet that lists withdrawal cards and reports the user's choice to a host
 * listener. The card list comes from the activity-scoped WithdrawCommonViewModel and is fed into a
 * CardUiModelAdapter. Tapping a card passes it to the listener and then dismisses the sheet. The
 * close icon and the bottom button only ask the listener to close. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.R
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.databinding.BottomSheetWithdrawSelectCardBinding
import agregator.taxi.base.view.ui.dialog.setupOnShowListener
import agregator.taxi.base.view.ui.fragment.card.CardUiModelAdapter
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

class WithdrawSelectCardBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onCardSelected(card: CardUiModel.CardModel)
        fun onCloseRequested()
    }

    companion object {

    }

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses in onCreateView and
     * onViewCreated depend on that window.
     */
    private var binding: BottomSheetWithdrawSelectCardBinding? = null
    /**
     * Scoped to the activity, so the sheet reads the same cards LiveData as the host screen
     * instead of loading its own.
     */
    private val viewModel: WithdrawCommonViewModel by activityViewModel()
    val listener: Listener by lazy { FragmentListenerUtils.requireListener(this, Listener::class.java) }
    private val currencyHandler: CurrencyHandler by inject()

    private val adapter: CardUiModelAdapter by lazy {
        CardUiModelAdapter(onCardClick = ::onCardClicked)
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme_AppNoTransparency

    /**
     * The show listener is attached before the dialog is returned, so it is already in place when
     * the dialog first appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupOnShowListener(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the activity's inflater rather than the one passed in
        binding = BottomSheetWithdrawSelectCardBinding.inflate(requireActivity().layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            icon.setOnClickListener { listener.onCloseRequested() }
            // BYN selects the _rus title string, and every other currency falls through to the
            // _eng one.
            titleText.text = when (currencyHandler.currency) {
                Currency.BYN -> getString(R.string.bottom_sheet_select_withdraw_card_title_rus)
                else -> getString(R.string.bottom_sheet_select_withdraw_card_title_eng)
            }
            cardsList.adapter = adapter
            button.setOnClickListener { listener.onCloseRequested() }

            // Observing with viewLifecycleOwner stops updates once the view is torn down and
            // avoids stacking observers when the view is recreated.
            viewModel.cards.observe(viewLifecycleOwner) { cards ->
                adapter.submitList(cards)
            }
        }
    }

    /**
     * The listener receives the card before dismiss(), so the host gets the selection while the
     * sheet is still attached.
     */
    private fun onCardClicked(card: CardUiModel.CardModel) {
        listener.onCardSelected(card)
        dismiss()
    }
}
