/*
 * Offers an activity that finishes as soon as it is created.
 */
package agregator.taxi.fintaxidriver.view.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ExitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish();
    }

    companion object {
        fun start(context: Context) = with(Intent(context, ExitActivity::class.java)) {
            // Clear-task with new-task removes the task's existing activities before this one
            // starts, so once it finishes none of them remain.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(this)
        }
    }
}
