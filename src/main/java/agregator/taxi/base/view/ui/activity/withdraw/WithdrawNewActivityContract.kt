package agregator.taxi.base.view.ui.activity.withdraw

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * ActivityResultContract for launching the new withdrawal flow. Result is [Boolean]:
 * true if the activity finished with [Activity.RESULT_OK], false otherwise.
 */
class WithdrawNewActivityContract : ActivityResultContract<Long?, Boolean>() {
    /**
     * A null input stores a null extra, which the activity reads as its -1 default, meaning no
     * balance.
     */
    override fun createIntent(context: Context, input: Long?): Intent {
        return Intent(context, WithdrawNewActivity::class.java)
            .putExtra(WithdrawNewActivity.KEY_BALANCE_ID, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result intent is ignored; every code other than OK gives false.
        return resultCode == Activity.RESULT_OK
    }
}
