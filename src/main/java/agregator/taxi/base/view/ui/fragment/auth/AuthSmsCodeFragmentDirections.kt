package agregator.taxi.base.view.ui.fragment.auth

/**
 * Holds no navigation actions, because this screen declares no outgoing destinations; the private
 * constructor prevents instances.
 */
class AuthSmsCodeFragmentDirections private constructor() {

    companion object {

    }

}
