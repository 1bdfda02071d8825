/*
 * Shows a bottom sheet asking whether to add a fingerprint and reports the user's choice to a host
 * Listener. The view binding is created in onCreateView and cleared in onDestroyView. In between,
 * each button gets an AddFingerprintClickListener: code 0 for the primary button and 1 for the
 * secondary. That listener calls onConfirmed or onCancelled and then dismisses the sheet.
 */
package agregator.taxi.base.view.ui.fragment.password

import agregator.taxi.base.R
import agregator.taxi.base.databinding.BottomSheetAddFingerprintBinding
import agregator.taxi.base.view.ui.dialog.setupOnShowListener
import agregator.taxi.base.view.ui.util.FragmentListenerUtils

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddFingerprintBottomSheet : BottomSheetDialogFragment() {

    companion object

    /**
     * Resolved lazily, so the host lookup runs only on the first click. It stays public because
     * AddFingerprintClickListener reads it from outside.
     */
    val listener by lazy { FragmentListenerUtils.requireListener(this, Listener::class.java) }

    private var binding: BottomSheetAddFingerprintBinding? = null

    override fun getTheme() = R.style.Theme_Taximeter_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast gives setupOnShowListener the BottomSheetDialog type it is passed here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupOnShowListener(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetAddFingerprintBinding.inflate(requireActivity().layoutInflater)
        .also { this.binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding!! relies on onCreateView having set the binding just before this call.
        binding!!.apply {
        primaryButton.setOnClickListener(AddFingerprintClickListener(this@AddFingerprintBottomSheet, 0))
        secondaryButton.setOnClickListener(AddFingerprintClickListener(this@AddFingerprintBottomSheet, 1))
        }
    }

    interface Listener {
        fun onConfirmed()
        fun onCancelled()
    }
}
