/*
 * Callbacks for the add-email flow: an email is submitted with its session input, the session
 * input is edited, or the flow is dismissed.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.SessionInput

public interface AuthAddEmailListener {

    public fun onEmailSubmitted(input: SessionInput, emailInput: AuthEmailConfirm)

    public fun onInputChanged(input: SessionInput)

    public fun onDismiss()
}
