/*
 * Routes a click to the new-message holder: kind 0 calls onClick, and any other kind calls
 * onAction.
 */
package agregator.taxi.base.view.ui.adapter

import android.view.View

class NewMessageClickListener(
    val holder: NewMessageAdapter.ViewHolder,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> holder.onClick()
            else -> holder.onAction()
        }
    }
}
