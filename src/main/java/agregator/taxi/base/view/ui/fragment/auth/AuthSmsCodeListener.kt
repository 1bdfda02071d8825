package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.service.model.AuthTokenResponse

/**
 * Contract for the SMS code screen's host: it supplies the code length limit and receives the
 * input parameters together with the token response after authentication succeeds.
 */
interface AuthSmsCodeListener {

    fun onAuthSuccess(inputParams: AuthInputParams, response: AuthTokenResponse)

    fun getMaxCodeLength(): Int
}
