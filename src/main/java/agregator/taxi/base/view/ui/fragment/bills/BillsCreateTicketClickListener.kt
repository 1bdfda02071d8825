/*
 * Dispatches a click by the code given at construction: 0 goes back, 1 reloads bills, and any
 * other value confirms through the fragment's view model.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.data.model.ContentState
import android.view.View

class BillsCreateTicketClickListener(
    val fragment: BillsCreateTicketFragment,
    val click: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (click) {
            DEFAULT -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            DEFAULT_STATUS -> {
                fragment.viewModel.let {
                    // Skips reloading while a load is in progress, so repeated taps start no
                    // duplicate request.
                    if (it.contentState.value != ContentState.LOADING)
                        it.loadBills()
                }
            }
            else -> fragment.viewModel.onConfirmButtonClicked()
        }
    }

    private companion object {
        const val DEFAULT = 0
        const val DEFAULT_STATUS = 1
    }
}
