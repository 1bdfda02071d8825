/*
 * Maps an integer kind to a click action on an untyped target. The target is cast at click time to
 * the adapter, holder or lambda that kind expects, so a mismatched target throws
 * ClassCastException only when the view is clicked.
 */
package agregator.taxi.base.view.ui.adapter

import android.view.View

class ButtonListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as BillsAdapter.LoadingFooterViewHolder).listener.onLoadMore()
            1 -> (target as BonusesTicketsAdapter.LoadingFooterViewHolder).listener.onLoadMore()
            2 -> (target as ReferralsAdapter.LoadingFooterViewHolder).listener.onRetryClick()
            // This adapter has no click action
            3 -> target as BalanceDropdownAdapter
            4 -> (target as BalancePayInAdapter.ViewHolder).onClick()
            5 -> (target as (() -> Unit)).invoke()
            // This adapter has no click action
            6 -> target as CardAdapter
            // A null itemClickListener turns the click into a no-op rather than an error.
            7 -> (target as CardTypeAdapter).itemClickListener?.onHintClick()
            8 -> (target as MessageAdapter).messageClickListener?.onRetry()
            else -> (target as ReferralsLinkAdapter.ViewHolder).onBtnClick()
        }
    }
}
