/*
 * Callbacks for a park-choice screen: progress direction changes, and the chosen user or driver
 * with its park id.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.service.model.TaxiDriver
import agregator.taxi.base.data.service.model.TaxiUser

interface AuthChooseParkListener {

    fun onProgressChanged(isMoveToStart: Boolean)
    fun onUserSelected(parkId: String, user: TaxiUser)
    fun onDriverSelected(parkId: String, driver: TaxiDriver)

}
