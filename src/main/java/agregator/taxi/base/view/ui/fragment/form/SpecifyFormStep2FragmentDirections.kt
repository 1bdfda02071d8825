/*
 * Navigation directions from the second form step. Each action pairs a destination id with one
 * argument, bundled under "params" or "param", and the companion builds them.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.data.model.SpecifyFormTaxisData
import agregator.taxi.base.data.model.SpecifySuccessInput
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class SpecifyFormStep2FragmentDirections private constructor() {
  data class ActionSpecifyFormStep2ToChooseTaxi(val params: SpecifyFormTaxisData) : NavDirections {
    override val actionId: Int = R.id.action_specifyFormStep2_to_chooseTaxi
    /**
     * The bundle is built again on each read, from the data this instance holds.
     */
    override val arguments get() = bundleOf("params" to params)
  }

  data class ActionSpecifyFormStep2ToSpecifySuccess(val param: SpecifySuccessInput) : NavDirections {
    override val actionId: Int = R.id.action_specifyFormStep2_to_specifySuccess
    override val arguments get() = bundleOf("param" to param)
  }

  companion object {
    fun actionSpecifyFormStep2ToChooseTaxi(params: SpecifyFormTaxisData): NavDirections =
        ActionSpecifyFormStep2ToChooseTaxi(params)

    fun actionSpecifyFormStep2ToSpecifySuccess(param: SpecifySuccessInput): NavDirections =
        ActionSpecifyFormStep2ToSpecifySuccess(param)
  }
}
