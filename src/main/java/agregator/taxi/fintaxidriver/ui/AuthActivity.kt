/*
 * Concrete auth screen; all behaviour comes from AbstractAuthActivity.
 */
package agregator.taxi.fintaxidriver.ui

import agregator.taxi.base.view.ui.activity.AbstractAuthActivity

class AuthActivity : AbstractAuthActivity()
