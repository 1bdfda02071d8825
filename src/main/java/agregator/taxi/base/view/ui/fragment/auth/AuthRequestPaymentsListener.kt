/*
 * Host callback for the payment step, carrying the input and the boolean taken from the view
 * model's result event.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams

interface AuthRequestPaymentsListener {

    fun onPaymentRequested(input: AuthInputParams, isAutoApprove: Boolean)
}
