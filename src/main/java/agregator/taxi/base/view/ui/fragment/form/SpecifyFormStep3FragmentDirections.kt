/*
 * Builds the navigation requests that leave the third form step. Each request pairs an action id
 * with a Bundle that holds its single argument. The companion functions wrap a value in one of the
 * two nested data classes. The navigation component then reads actionId and arguments from the
 * returned NavDirections, and the arguments getter builds a new Bundle on every read.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.data.model.SpecifyFormTaxisData
import agregator.taxi.base.data.model.SpecifySuccessInput
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class SpecifyFormStep3FragmentDirections private constructor() {
  /**
   * Carries the taxi-search parameters to the choose-taxi destination under the key "params".
   * Being a data class, two instances with equal params compare equal.
   */
  data class ActionSpecifyFormStep3ToChooseTaxi(
    val params: SpecifyFormTaxisData
  ) : NavDirections {
    override val actionId: Int = R.id.action_specifyFormStep3_to_chooseTaxi

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance. If the type implements both
        // interfaces, Parcelable wins; if it implements neither, the getter throws instead of
        // returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(SpecifyFormTaxisData::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpecifyFormTaxisData::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(SpecifyFormTaxisData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same scheme as the choose-taxi action, but the key is the singular "param", which is
   * the key SpecifySuccessFragmentArgs reads back.
   */
  data class ActionSpecifyFormStep3ToSpecifySuccess(
    val param: SpecifySuccessInput
  ) : NavDirections {
    override val actionId: Int = R.id.action_specifyFormStep3_to_specifySuccess

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpecifySuccessInput::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpecifySuccessInput::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(SpecifySuccessInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  // The factory functions the fragment calls were missing.
  companion object {
    fun actionSpecifyFormStep3ToChooseTaxi(params: SpecifyFormTaxisData): NavDirections =
        ActionSpecifyFormStep3ToChooseTaxi(params)

    fun actionSpecifyFormStep3ToSpecifySuccess(param: SpecifySuccessInput): NavDirections =
        ActionSpecifyFormStep3ToSpecifySuccess(param)
  }
}
