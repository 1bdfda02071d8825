/*
 * Extension that sets an ExpandOnShowListener, built from the dialog and this fragment, as the
 * dialog's show listener.
 */
package agregator.taxi.base.view.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.setupOnShowListener(dialog: BottomSheetDialog) {
    dialog.setOnShowListener(ExpandOnShowListener(dialog, this))
}
