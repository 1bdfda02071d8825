/*
 * Declares no navigation actions; the empty companion holds no factories.
 */
package agregator.taxi.base.view.ui.fragment.auth

class AuthEmailConfirmFragmentDirections private constructor() {

    companion object {
    }

}
