/*
 * Empty companion: the not-found screen declares no outgoing navigation actions.
 */
package agregator.taxi.base.view.ui.fragment.auth

class AuthNotFoundFragmentDirections private constructor() {
  public companion object
}
