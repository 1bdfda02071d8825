/*
 * Bottom sheet that reads TransactionPopupData from the "data" argument and lists its items
 * through TransactionPopupItemAdapter with a Markwon instance. It also takes the button captions
 * from that data. Each button first calls the host's Listener and then dismisses the sheet.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.taxi.base.data.model.TransactionPopupData
import agregator.taxi.base.databinding.BottomSheetTransactionConfirmBinding
import agregator.taxi.base.view.ui.adapter.TransactionPopupItemAdapter
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.noties.markwon.Markwon

/**
 * Popup the backend sends with a withdrawal ("data": TransactionPopupData): its items and two
 * buttons, answered through the host's Listener.
 */
class TransactionConfirmBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved lazily, so the host is looked up on the first button tap rather than when the sheet
     * is created.
     */
    private val listener by lazy {
        FragmentListenerUtils.requireListener(this, Listener::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomSheetTransactionConfirmBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomSheetTransactionConfirmBinding.bind(view)
        // Without this argument the list is empty and both buttons keep the text from the layout.
        val data = BundleCompat.getParcelable(requireArguments(), "data", TransactionPopupData::class.java)
        binding.itemsList.adapter = TransactionPopupItemAdapter(Markwon.create(requireContext())).apply {
            submitList(data?.items.orEmpty())
        }
        // A null caption keeps the text from the layout.
        data?.buttons?.okButton?.let { binding.confirmButton.text = it }
        data?.buttons?.cancelButton?.let { binding.cancelButton.text = it }
        binding.confirmButton.setOnClickListener {
            // The listener runs before dismiss, while the sheet is still attached.
            listener.onPrimaryClick()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            listener.onSecondaryClick()
            dismiss()
        }
    }

    interface Listener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }
}
