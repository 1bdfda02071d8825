/*
 * Handles the messages screen's clicks. Mode 0 navigates back, and any other mode runs the retry
 * action stored on the current data source.
 */
package agregator.taxi.base.view.ui.fragment

import android.view.View

class MessagesClickListener(private val fragment: MessagesFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            else -> {
                val dataSource = fragment.getViewModel().dataSourceFactory.sourceLiveData.value
                if (dataSource != null) {
                    val retryAction = dataSource.retryAction
                    // The field is cleared before the action runs, so a second tap cannot rerun
                    // the same action, and any action assigned during the call is kept.
                    dataSource.retryAction = null
                    retryAction?.invoke()
                }
            }
        }
    }
}
