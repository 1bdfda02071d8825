/*
 * Both the declared code 0 and any other code go back through the host activity's back-press
 * dispatcher, so the code never changes the outcome.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import android.view.View

class HowToGetBonusesClickListener(private val fragment: HowToGetBonusesFragment,
                                   private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?): Unit = when (action) {
        defaultIndex -> fragment.run { activity?.onBackPressedDispatcher?.onBackPressed() }
        else -> fragment.run { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    companion object { const val defaultIndex = 0 }
}
