/*
 * Hosts the activity_safety layout through BaseActivity, and its companion start helper launches
 * it from any Context with a plain explicit intent.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import android.content.Context
import android.content.Intent

class SafetyActivity : BaseActivity(R.layout.activity_safety) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SafetyActivity::class.java))
        }
    }
}
