/*
 * Forwards every checked-state change of the group's buttons to the listener: it first calls the
 * group's collectCheckedIndices and then onSelectionChanged. The listener is not told which button
 * changed or its new state.
 */
package agregator.taxi.base.view.ui.view

import android.widget.CompoundButton

/**
 * Notifies the [MultiChoiceGroup.Listener] whenever a button of the group changes its checked state.
 */
class MultiChoiceCheckListener(
        val listener: MultiChoiceGroup.Listener,
        val group: MultiChoiceGroup,
        val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Both values of kind lead to the same two calls.
        when (kind) {
            0 -> {
                group.collectCheckedIndices().isEmpty()
                listener.onSelectionChanged()
            }
            else -> {
                group.collectCheckedIndices().isEmpty()
                listener.onSelectionChanged()
            }
        }
    }
}
