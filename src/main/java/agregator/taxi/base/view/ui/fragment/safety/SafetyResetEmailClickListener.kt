/*
 * Click 0 goes back through the activity's back dispatcher, and any other value asks the view
 * model to load again.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.data.model.ContentState
import android.view.View

class SafetyResetEmailClickListener(
    private val safetyResetEmailFragment: SafetyResetEmailFragment,
    private val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val f = safetyResetEmailFragment

        when (click) {

            BACK_KEY -> {
                f.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            else -> {
                val viewModel = f.viewModel
                // The load is skipped while contentState is LOADING, so repeated taps do not start
                // another load on top of one already running.
                if (viewModel.contentState.value != ContentState.LOADING) {
                    viewModel.load()
                }
            }
        }
    }

    private companion object {
        const val BACK_KEY: Int = 0
    }
}
