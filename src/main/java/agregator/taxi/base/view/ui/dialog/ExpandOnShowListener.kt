package agregator.taxi.base.view.ui.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opens the sheet fully expanded and skips the collapsed state, so a tall sheet of the fragment is
 * never shown half open.
 */
class ExpandOnShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: BottomSheetDialogFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(shownDialog: DialogInterface?) {
        if (!fragment.isAdded) return
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
