/*
 * Routes clicks on the pay-in bills list by action code: 1 reloads the bills, 0 goes back, and any
 * other code navigates to the creation screen.
 */
package agregator.taxi.base.view.ui.fragment.payin

import agregator.taxi.base.common.navigateSafely
import android.view.View
import androidx.navigation.fragment.findNavController

class PayInListClickListener(private val fragment: PayInListFragment, private val action: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(action) {
      1 -> fragment.viewModel.refresh()
      0 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
      else -> fragment.findNavController().navigateSafely(PayInListFragmentDirections.actionPayInListToPayInCreate())
    }
  }
}
