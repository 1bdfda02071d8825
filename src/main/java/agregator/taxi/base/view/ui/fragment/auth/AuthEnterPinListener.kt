/*
 * Callback pair reporting a received session or an entered phone.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.SessionInput

interface AuthEnterPinListener {
  fun onSessionReceived(session: SessionInput)
  fun onPhoneEntered(phone: String)
}
