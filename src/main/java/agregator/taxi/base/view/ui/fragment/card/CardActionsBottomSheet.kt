/*
 * Shows a bottom sheet of actions for one card read from the fragment arguments: choose it, make
 * it the default, or delete it. Choosing goes straight to the host listener and closes the sheet.
 * Set-default and delete go through the view model instead. Its in-progress LiveData swaps each
 * row's label for a spinner, its operation events notify the listener and dismiss the sheet, and
 * its error events show a toast.
 */
package agregator.taxi.base.view.ui.fragment.card

import agregator.taxi.base.R
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.databinding.BottomSheetCardActionsBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.card.CardActionsViewModel
import agregator.taxi.base.viewmodel.card.CardOperation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardActionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView, so the sheet keeps no destroyed
     * views.
     */
    private var binding: BottomSheetCardActionsBinding? = null
    val viewModel: CardActionsViewModel by viewModel()
    /**
     * The host lookup runs on first use, which is the first click or operation event, not when the
     * fragment is created.
     */
    val listener by lazy {
        FragmentListenerUtils.requireListener(this, Listener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val local = BottomSheetCardActionsBinding.inflate(inflater, container, false)
        binding = local
        return local.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        // If the arguments or the parcelable are missing, the sheet dismisses itself before any
        // views are set up.
        val model = bundle?.let { BundleCompat.getParcelable(it, "key_card", CardUiModel.CardModel::class.java) }
        if (model == null) {
            dismiss()
            return
        }
        // This is non-null here because onViewCreated runs after onCreateView has set the binding.
        val binding = this.binding!!.apply {
            textCardNumber.text = model.number
            viewSetDefault.isVisible = !model.isActive
            textSetDefault.isVisible = !model.isActive
            progressSettingDefault.isVisible = !model.isActive
            buttonChoose.setOnClickListener {
                listener.onCardChosen(model)
                dismiss()
            }
            viewSetDefault.setOnClickListener {
                viewModel.onSetDefaultClicked(model)
            }
            viewDelete.setOnClickListener {
                // The view model is asked to delete only after the user presses OK in the
                // confirmation dialog.
                showDeleteConfirmation { viewModel.onDeleteClicked(model) }
            }
        }
        // The default card cannot be made default again, so its progress is not observed
        if (!model.isActive) {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // even if the fragment itself is kept.
            viewModel.setDefaultInProgress.observe(viewLifecycleOwner) { inProgress ->
                binding.viewSetDefault.isEnabled = !inProgress
                binding.textSetDefault.isVisible = !inProgress
                binding.progressSettingDefault.isVisible = inProgress
            }
        }
        viewModel.deleteInProgress.observe(viewLifecycleOwner) { inProgress ->
            binding.viewDelete.isEnabled = !inProgress
            binding.textDelete.isVisible = !inProgress
            binding.progressDeleting.isVisible = inProgress
        }
        viewModel.operationEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { operation ->
                when (operation) {
                    CardOperation.DELETE -> listener.onDeleteRequested()
                    CardOperation.SET_DEFAULT -> listener.onSetDefaultRequested()
                }
                dismiss()
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                val toastMessage = message.ifBlank { getString(R.string.unknown_error) }
                Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showDeleteConfirmation(onConfirm: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.card_delete_confirmation)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The host implements this to learn which card was picked or which operation finished.
     */
    interface Listener {
        fun onCardChosen(card: CardUiModel.CardModel)
        fun onDeleteRequested()
        fun onSetDefaultRequested()
    }

    companion object
}
