/*
 * Host callbacks for the call-request auth step: either a token was received or a call was
 * requested, each reported with the input that produced it.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.service.model.AuthTokenResponse

interface AuthRequestCallListener {

    fun onAuthTokenReceived(input: AuthInputParams, response: AuthTokenResponse)

    fun onCallRequested(input: AuthInputParams)
}
