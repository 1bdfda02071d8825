package agregator.taxi.base.common

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogUtils {

    fun showConfirmDialog(
        activity: FragmentActivity, message: String,
        confirm: String, cancel: String,
        onConfirm: () -> Unit
    ) {
        // Back and outside taps cannot dismiss the dialog; cancel just closes it without calling
        // onConfirm.
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setNegativeButton(cancel, null)
            .setPositiveButton(confirm) { _, _ -> onConfirm.invoke() }
            .setCancelable(false)
            .show()
    }

    /**
     * Skips showing when a fragment with this tag is already in the manager, so repeated calls do
     * not stack sheets.
     */
    fun BottomSheetDialogFragment.showBottomSheetIfAbsent(manager: FragmentManager, tag: String) {
        if (manager.findFragmentByTag(tag) == null) {
            show(manager, tag)
        }
    }
}
