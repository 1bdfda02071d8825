/*
 * A screen that only inflates its bound layout; the companion's start opens it from any Context
 * with an explicit intent.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.databinding.ActivityBillsBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle

class BillsActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBillsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BillsActivity::class.java))
        }
    }
}
