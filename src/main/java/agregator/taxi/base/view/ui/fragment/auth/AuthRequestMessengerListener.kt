/*
 * Host callbacks for messenger auth: success carries the channel, the input and the token
 * response, and selection reports which channel was picked for the input.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthChannel
import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.service.model.AuthTokenResponse

interface AuthRequestMessengerListener {

    fun onMessengerAuthSuccess(channel: AuthChannel, input: AuthInputParams, response: AuthTokenResponse)

    fun onMessengerSelected(input: AuthInputParams, channel: AuthChannel)
}
