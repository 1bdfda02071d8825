/*
 * Maps a checked change on one of two buttons to the step 2 choice on the fragment's
 * step2ViewModel: code 0 picks DRIVER, and any other code picks COURIER.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.viewmodel.form.SpecifyFormStep2Choice
import android.widget.CompoundButton

class SpecifyFormStep2CheckedListener(
    private val fragment: SpecifyFormStep2Fragment,
    private val action: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                // Unchecks are ignored, so the button losing its check never overwrites the choice
                // just set.
                if (isChecked) {
                    fragment.step2ViewModel.choice.setValue(SpecifyFormStep2Choice.DRIVER)
                }
            }
            else -> {
                if (isChecked) {
                    fragment.step2ViewModel.choice.setValue(SpecifyFormStep2Choice.COURIER)
                }
            }
        }
    }
}
