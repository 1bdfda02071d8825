/*
 * Launches PayInActivity with no input and maps its outcome to true only for RESULT_OK; a cancel
 * or back press yields false.
 */
package agregator.taxi.base.view.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class PayInActivityContract: ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, PayInActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
