/*
 * Hosts the bonuses lottery layout and acts as its ExchangeListener: when tickets are invalidated
 * it reloads the view model and shows a success toast. The companion's start opens it with an
 * explicit intent.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.databinding.ActivityBonusesLotteryBinding
import agregator.taxi.base.view.ui.fragment.bonus.ExchangeListener
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel

class BonusesLotteryActivity : BaseActivity(), ExchangeListener {

    /**
     * Obtained lazily through Koin and scoped to this activity, so each invalidation reloads the
     * same instance.
     */
    private val viewModel by viewModel<BonusesLotteryViewModel>()

    override fun invalidateTickets() {
        viewModel.reload()
        showToast(R.string.promo_action_sms_success)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBonusesLotteryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BonusesLotteryActivity::class.java))
        }
    }
}
