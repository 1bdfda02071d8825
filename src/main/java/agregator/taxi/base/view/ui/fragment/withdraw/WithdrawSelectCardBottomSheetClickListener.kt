package agregator.taxi.base.view.ui.fragment.withdraw

import android.view.View

/**
 * Action 0 closes the sheet; any other value passes the close request to the sheet's listener.
 */
class WithdrawSelectCardBottomSheetClickListener(bottomSheet: WithdrawSelectCardBottomSheet, action: Int) : View.OnClickListener {

    private val bottomSheet: WithdrawSelectCardBottomSheet
    private val action: Int

    init {
        this.bottomSheet = bottomSheet
        this.action = action
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                bottomSheet.dismiss()
            }
            else -> {
                bottomSheet.listener.onCloseRequested()
            }
        }
    }
}
