/*
 * Builds the navigation action from the lottery screen to the how-to-get-bonuses screen, carrying
 * an optional LotteryHowToInfo. The outer class cannot be instantiated, so callers use the
 * companion factory.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.taxi.base.R
import agregator.taxi.base.data.service.model.bonus.LotteryHowToInfo
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class BonusesLotteryFragmentDirections private constructor() {
  data class ActionBonusesLotteryToHowToGetBonuses(
    val howToInfo: LotteryHowToInfo?
  ) : NavDirections {
    override val actionId: Int = R.id.action_bonuses_lottery_to_how_to_get_bonuses

    override val arguments: Bundle get() {
      val result = Bundle()
      // The value is stored under the key "howToInfo". A null passes the nullable cast and is
      // stored as null. The type check runs again on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(LotteryHowToInfo::class.java)) {
        result.putParcelable("howToInfo", this.howToInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LotteryHowToInfo::class.java)) {
        result.putSerializable("howToInfo", this.howToInfo as Serializable?)
      } else {
        // Reached only if LotteryHowToInfo is neither Parcelable nor Serializable. It fails when
        // arguments is read, not when the action is created.
        throw UnsupportedOperationException(LotteryHowToInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionBonusesLotteryToHowToGetBonuses(howToInfo: LotteryHowToInfo?): NavDirections =
        ActionBonusesLotteryToHowToGetBonuses(howToInfo)
  }
}
