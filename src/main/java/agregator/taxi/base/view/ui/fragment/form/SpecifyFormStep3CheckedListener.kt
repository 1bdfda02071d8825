/*
 * Maps a checked change on one of two buttons to requireChoice on the step 3 view model: code 0
 * sets REQUIRED, and any other code sets NOT_REQUIRED.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.viewmodel.form.CarRequireChoice
import android.widget.CompoundButton

class SpecifyFormStep3CheckedListener(
    private val fragment: SpecifyFormStep3Fragment,
    private val action: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                // Only a check writes, so the button being unchecked leaves the new choice in
                // place.
                if (isChecked) {
                    fragment.viewModel.requireChoice.setValue(CarRequireChoice.REQUIRED)
                }
            }
            else -> {
                if (isChecked) {
                    fragment.viewModel.requireChoice.setValue(CarRequireChoice.NOT_REQUIRED)
                }
            }
        }
    }
}
