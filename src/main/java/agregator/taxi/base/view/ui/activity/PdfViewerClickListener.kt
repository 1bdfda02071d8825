/*
 * Handles PdfViewerActivity buttons: mode 0 triggers a back press, and any other mode calls
 * loadOfferFileIfNecessary on the view model to retry.
 */
package agregator.taxi.base.view.ui.activity

import android.view.View

class PdfViewerClickListener(private val activity: PdfViewerActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.viewModel.loadOfferFileIfNecessary()
            }
        }
    }
}
