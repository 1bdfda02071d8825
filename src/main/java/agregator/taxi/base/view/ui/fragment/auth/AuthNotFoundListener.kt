/*
 * Host callbacks for retrying or submitting a phone from the not-found screen.
 */
package agregator.taxi.base.view.ui.fragment.auth

interface AuthNotFoundListener {
  fun onRetry()
  fun onPhoneSubmitted(phone: String)
}
