/*
 * Code 0 goes back; any other code reruns the retry action stored on the data source currently
 * held by the view model's factory.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.data.service.dataSource.BillsDataSource
import agregator.taxi.base.data.service.dataSource.BillsDataSourceFactory
import android.view.View

class BillsHistoryClickListener(
    val fragment: BillsHistoryFragment,
    val click: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (click) {
            DEFAULT_I -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            else -> {
                val factory: BillsDataSourceFactory = fragment.viewModel.dataSourceFactory
                val source: BillsDataSource? = factory.currentSource.value
                val retry = source?.retryAction
                // Cleared before invoking, so each stored action runs at most once; a null source
                // or action makes the tap do nothing.
                source?.retryAction = null
                retry?.invoke()
            }
        }
    }

    private companion object {
        const val DEFAULT_I = 0
    }
}
