/*
 * Holds a list of account names with a selected index, and sends the chosen account string once
 * through accountSelectedEvent.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import androidx.lifecycle.ViewModel

class AccountSelectViewModel(private val analytics: Analytics) : ViewModel() {

    var accounts: List<String>? = null
    var selectedIndex = 0

    val accountSelectedEvent = SingleLiveEvent<String>()

}
