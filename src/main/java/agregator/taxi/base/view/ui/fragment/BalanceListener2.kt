/*
 * Routes three kinds of callbacks for a BalanceFragment into its view models: an activity result,
 * a fragment result from the balances explanation bottom sheet, and a pull-to-refresh gesture. The
 * activity-result and refresh paths reload balances through BalanceViewModel. The fragment-result
 * path instead replaces the balances and withdraw data directly with the list that came back,
 * without any reload. All three read the fragment's view models at callback time, so those must be
 * available whenever a callback can fire.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.view.ui.dialog.BalancesWhyBottomSheetInput
import agregator.taxi.base.viewmodel.BalanceViewModel
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BalanceListener2(private val fragment: BalanceFragment, val mode: Int) : ActivityResultCallback<Boolean?>, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    /**
     * A true result reloads balances with false and posts a fresh Event(Unit) on
     * mainViewModel.balanceUpdatedEvent; a false result leaves everything untouched.
     */
    override fun onActivityResult(value: Boolean?) {
        when (mode) {
            0 -> {
                val result = value!!

                val resultCode = result
                if (resultCode) {
                    fragment.balanceViewModel.loadBalances(false)
                    val mainViewModel = fragment.mainViewModel
                    mainViewModel.balanceUpdatedEvent.value = Event(Unit)
                }
            }

            else -> {
                val result = value!!
                val resultCode = result
                if (resultCode) {
                    fragment.balanceViewModel.loadBalances(false)
                    val mainViewModel = fragment.mainViewModel
                    mainViewModel.balanceUpdatedEvent.value = Event(Unit)
                }
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // A bundle without this entry yields null, which becomes an empty list below and leaves
        // the view model unchanged.
        val result = BundleCompat.getParcelable(
            bundle,
            "BalancesWhyBottomSheet_KEY_RESULT",
            BalancesWhyBottomSheetInput::class.java,
        )
        val input = result
        var lastBalances = input?.balances ?: emptyList()
        if (lastBalances.isNotEmpty()) {
            val bvm = fragment.balanceViewModel
            // Bonus payout entries are dropped unless the driver config explicitly enables
            // bonuses; a null config counts as disabled.
            if (bvm.driverConfig?.bonusesVisible != true) {
                lastBalances = lastBalances.filter { !it.isBonusPayout }
            }
            bvm.balances.value = lastBalances
            // withdrawData is rebuilt from the same filtered list, so it always matches what was
            // just put into balances.
            bvm.withdrawData.value = BalanceViewModel.buildWithdrawData(lastBalances)
        }
    }

    override fun onRefresh() {
        val balanceViewModel = fragment.balanceViewModel
        balanceViewModel.analytics.logEvent("balances_swipe_refresh", null)
        // The swipe path passes true to loadBalances, while the activity-result path passes false.
        balanceViewModel.loadBalances(true)
    }
}
