/*
 * Hosts the feedback flow: it inflates the layout and reacts to two events from the view model. A
 * submit event navigates the controller found under the root view to the base destination, and an
 * error event shows a long toast. Both observers follow this activity's lifecycle.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.NavigationFeedbackDirections
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.common.setStatusBarColorRes
import agregator.taxi.base.databinding.ActivityFeedbackBinding
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Простой активити для хранения фича модуля feedback
 */
class FeedbackActivity : BaseActivity() {
    companion object

    private val viewModel by viewModel<FeedbackMainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.submitEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Navigation only runs when getContentIfNotHandled returns content; a null result
                // does nothing.
                findNavController(binding.root.id).navigateSafely(
                    NavigationFeedbackDirections.base()
                )
            }
        }
        viewModel.errorEvent.observe(this) {
            it.getContentIfNotHandled()?.let { msg ->
                var emsg: String = msg
                // A blank message such as "  " is swapped for the generic retry text, so the toast
                // is never empty.
                if (msg.isBlank()) {
                    emsg = getString(R.string.error_try_again)
                }
                Toast.makeText(
                    this,
                    emsg,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        setStatusBarColorRes(agregator.taxi.base.R.color.toolbarColor)
    }
}
