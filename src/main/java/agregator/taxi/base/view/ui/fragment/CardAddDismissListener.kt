/*
 * Hides the card-adding screen's progress by clearing progressVisible each time the attached popup
 * window is dismissed.
 */
package agregator.taxi.base.view.ui.fragment

import android.widget.PopupWindow

class CardAddDismissListener(private val fragment: CardAddFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.viewModel.progressVisible.value = false
    }
}
