/*
 * Declares no navigation actions; the private constructor blocks creating an instance.
 */
package agregator.taxi.base.view.ui.fragment.auth

class AuthRecoverByEmailFragmentDirections private constructor() {
    companion object
}
