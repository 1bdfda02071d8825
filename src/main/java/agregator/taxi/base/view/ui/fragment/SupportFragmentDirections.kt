/*
 * Describes the navigation action from the support screen to a FAQ question. The action carries an
 * int mode under "mode" and an optional UsualSupport under "support", and the companion factory
 * builds it.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.data.model.SupportArguments.UsualSupport

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class SupportFragmentDirections private constructor() {
  data class ActionSupportToFaqQuestion(
    val mode: Int,
    val support: UsualSupport?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_support_to_faqQuestion

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("mode", this.mode)
      // Parcelable is tested first, so a type implementing both is stored as Parcelable. If it is
      // neither, only "mode" is written.
      if (Parcelable::class.java.isAssignableFrom(UsualSupport::class.java)) {
        result.putParcelable("support", this.support as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UsualSupport::class.java)) {
        result.putSerializable("support", this.support as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * Mode defaults to 0, but support must always be passed, even when it is null.
     */
    fun actionSupportToFaqQuestion(mode: Int = 0, support: UsualSupport?): NavDirections =
        ActionSupportToFaqQuestion(mode, support)
  }
}
