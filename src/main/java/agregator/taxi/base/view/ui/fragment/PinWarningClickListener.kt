/*
 * Closes the pin description warning sheet on click; type 0 and every other type lead to the same
 * dismiss call.
 */
package agregator.taxi.base.view.ui.fragment

import android.view.View
import android.view.View.OnClickListener

class PinWarningClickListener(
    private val sheet: PinDescriptionWarningBottomSheet,
    private val type: Int = 0
) : OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                sheet.dismiss()
            }
            else -> {
                sheet.dismiss()
            }
        }
    }
}
