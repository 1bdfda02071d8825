/*
 * Handles clicks for one view of BillsSuccessFragment, picking what to do from the action code
 * given at construction: go back, retry loading the QR file, or share the QR text.
 */
package agregator.taxi.base.view.ui.fragment.bills

import android.content.Intent
import android.view.View

class BillsSuccessClickListener(
    val fragment: BillsSuccessFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any action other than the two constants falls through to sharing, so sharing has no
        // constant of its own.
        when (action) {
            ACTION_BACK -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            ACTION_TRY_AGAIN -> fragment.viewModel.loadQrFileIfNecessary()
            else -> {
                val text = fragment.viewModel.qrText.get().orEmpty()

                // If the text is null or blank, no chooser opens and the click does nothing.
                if (text.isNotBlank()) {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    sendIntent.type = "text/plain"

                    fragment.startActivity(Intent.createChooser(sendIntent, null))
                }
            }
        }
    }

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_TRY_AGAIN = 1
    }

}
