package agregator.taxi.base.view.ui.activity.withdraw

import agregator.taxi.base.common.rate.RateAppController
import agregator.taxi.base.databinding.ActivityWithdrawNewBinding
import agregator.taxi.base.view.ui.activity.BaseActivity
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Activity hosting the withdrawal flow, launched through [WithdrawNewActivityContract].
 *
 * The result stays [RESULT_CANCELED] until the view model emits its event; then it is set
 * to [RESULT_OK] and the rate-app prompt is shown.
 */
class WithdrawNewActivity : BaseActivity() {

    private val rateAppController: RateAppController = get {
        parametersOf(
            lifecycleScope,
            this
        )
    }

    // A negative balance id extra means that no balance was passed.
    private val viewModel: WithdrawCommonViewModel by viewModel {
        parametersOf(intent.getLongExtra(KEY_BALANCE_ID, -1).takeIf { it >= 0 })
    }

    companion object {
        const val KEY_BALANCE_ID = "key_balance_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWithdrawNewBinding.inflate(layoutInflater).root)

        // Set before any event arrives, so leaving the screen without submitting reports a
        // cancellation to the caller.
        setResult(RESULT_CANCELED)

        viewModel.submitEvent.observe(this) { event ->
            event.getContentIfNotHandled() ?: return@observe
            // Only a submit event with unhandled content switches the result to OK and shows the
            // rating prompt.
            setResult(RESULT_OK)
            rateAppController.promptRating(this)
        }
    }
}
