/*
 * Declares how a screen asks the user to rate the app, either from any activity or from the
 * withdraw screen.
 */
package agregator.taxi.base.common.rate

import agregator.taxi.base.view.ui.activity.withdraw.WithdrawNewActivity
import androidx.activity.ComponentActivity

interface RateAppController {
  fun promptRating(activity: ComponentActivity)

  fun promptRatingFromWithdraw(withdrawActivity: WithdrawNewActivity)
}
