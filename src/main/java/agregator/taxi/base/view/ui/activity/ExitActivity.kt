/*
 * Activity that shows nothing and finishes as soon as it is created.
 */
package agregator.taxi.base.view.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

internal class ExitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object
}
