package agregator.taxi.base.view.ui.dialog

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment

/**
 * Code 0 is a tap on the account list (index 0 is "create", account i
 * is at i + 1), 1 and 2 the account dialog's positive and negative buttons, 3 the offer error
 * dialog's button, which checks the offer again.
 */
class DialogClickListener(
    private val fragment: DialogFragment,
    private val code: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (code) {
            0 -> {
                val model = (fragment as AccountSelectDialogFragment).viewModel
                model.selectedIndex = which - 1
                val account = model.accounts?.getOrNull(which - 1)
                model.accountSelectedEvent.value = account ?: ""
            }
            1 -> {
                val model = (fragment as AccountSelectDialogFragment).viewModel
                model.accountSelectedEvent.value = model.accounts?.getOrNull(model.selectedIndex) ?: ""
            }
            2 -> fragment.dismiss()
            else -> {
                (fragment as OfferErrorDialogFragment).viewModel.checkOffer()
                fragment.dismiss()
            }
        }
    }
}
