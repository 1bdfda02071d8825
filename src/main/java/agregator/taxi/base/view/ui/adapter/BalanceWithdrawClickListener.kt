/*
 * Forwards a view click to the withdraw holder: kind 0 runs the withdraw action, and any other
 * kind runs the withdraw info action.
 */
package agregator.taxi.base.view.ui.adapter

import android.view.View

class BalanceWithdrawClickListener(
    val holder: BalanceWithdrawAdapter.ViewHolder,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> holder.onWithdrawClicked()
            else -> holder.onWithdrawInfoClicked()
        }
    }
}
