/*
 * Offers no navigation actions, and the private constructor and empty companion allow no
 * instances.
 */
package agregator.taxi.base.view.ui.fragment.auth

class AuthRecoverByCallFragmentDirections private constructor() {
  companion object
}
