package agregator.taxi.base.view.ui.fragment.password

import android.view.View

class AddFingerprintClickListener(
    private val sheet: AddFingerprintBottomSheet,
    private val action: Int
) : View.OnClickListener {
    // action 0 handles the primary button, any other value the secondary one
    override fun onClick(view: View) {
        // Any action other than 0 counts as cancel. Both branches call the listener before
        // dismissing.
        when (action) {
            0 -> {
                sheet.listener.onConfirmed()
                sheet.dismiss()
            }
            else -> {
                sheet.listener.onCancelled()
                sheet.dismiss()
            }
        }
    }

}
