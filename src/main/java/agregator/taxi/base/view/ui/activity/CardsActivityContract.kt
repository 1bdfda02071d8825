/*
 * Opens CardsActivity with no input and turns its result code into a Boolean: true only for
 * RESULT_OK, false for cancel or any other code.
 */
package agregator.taxi.base.view.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

class CardsActivityContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(
        context: Context,
        input: Unit
    ): Intent = Intent(context, CardsActivity::class.java)

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Boolean = resultCode == Activity.RESULT_OK
}
