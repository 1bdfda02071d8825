/*
 * Routes a click on the cards screen by an action code fixed at construction: 0 goes back, 1
 * refreshes the view model, and any other value opens the add-card screen.
 */
package agregator.taxi.base.view.ui.fragment.card

import agregator.taxi.base.common.navigateSafely
import android.view.View
import androidx.navigation.fragment.findNavController

class CardsFragmentClickListener(
    private val fragment: CardsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // A detached fragment has no activity, so the click then does nothing.
            INITIAL_INDEX -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            1 -> fragment.vm.refresh()
            else -> fragment.findNavController()
                .navigateSafely(
                    CardsFragmentDirections.actionCardFragmentToAddCardFragment()
                )
        }
    }

    companion object {

        private const val INITIAL_INDEX = 0
    }

}
