/*
 * Hosts the pay-in flow and turns a fragment result into the activity result. The result starts as
 * RESULT_CANCELED and switches to RESULT_OK, with the activity finishing, only when a fragment
 * posts should_finish = true under the pay-in success key.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.databinding.ActivityPayInBinding

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

class PayInActivity : BaseActivity() {

    lateinit var binding: ActivityPayInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayInBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setResult(RESULT_CANCELED)
        // Registered with this activity as lifecycle owner, so results are delivered only while it
        // is at least started; a result without should_finish, or with it false, leaves the screen
        // open.
        supportFragmentManager.setFragmentResultListener(
            "key_pay_in_create_success",
            this,
            FragmentResultListener { requestKey, result ->
                if (requestKey == "key_pay_in_create_success") {
                    if (result.getBoolean("should_finish")) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        )
    }

    companion object {

        /**
         * Same string as the key registered in onCreate, so a fragment posting under this constant
         * reaches that listener.
         */
        const val RESPONSE_KEY_PAY_IN_CREATE_SUCCESS = "key_pay_in_create_success"

    }
}
