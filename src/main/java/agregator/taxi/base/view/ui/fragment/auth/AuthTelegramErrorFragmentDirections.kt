/*
 * Empty directions holder: it cannot be instantiated and declares no navigation actions.
 */
package agregator.taxi.base.view.ui.fragment.auth

class AuthTelegramErrorFragmentDirections private constructor() {
    companion object
}
