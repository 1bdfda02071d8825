/*
 * Shows Material confirmation dialogs and bottom sheets through a FragmentManager, and the
 * extension form simply forwards to the plain function.
 */
package agregator.taxi.base.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogUtils {

    fun showConfirmDialog(
        activity: FragmentActivity, title: String? = null, message: String,
        confirm: String, cancel: String = activity.getString(android.R.string.cancel),
        onConfirm: () -> Unit
    ) {
        // The dialog can't be cancelled, so back press or an outside touch won't dismiss it. The
        // negative button only closes it, and only the positive button runs onConfirm.
        MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(cancel, null)
            .setPositiveButton(confirm) { _, _ -> onConfirm.invoke() }
            .setCancelable(false)
            .show()
    }

    fun BottomSheetDialogFragment.showBottomSheetIfAbsent(manager: FragmentManager, tag: String) =
        showBottomSheetIfAbsent(this, manager, tag)

    fun showBottomSheetIfAbsent(sheet: DialogFragment, manager: FragmentManager, tag: String) {
        // A fragment already registered under this tag blocks another show, so repeated calls
        // don't stack duplicate sheets.
        if (manager.findFragmentByTag(tag) == null) {
            sheet.show(manager, tag)
        }
    }
}
