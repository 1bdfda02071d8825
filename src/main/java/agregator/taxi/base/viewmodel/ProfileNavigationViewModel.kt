/*
 * When the id is not -1, fires one navigation event on creation and keeps the id in a private
 * single event.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.SingleLiveEvent
import androidx.lifecycle.ViewModel

class ProfileNavigationViewModel(
    id: Int
) : ViewModel() {

    private val navigation = SingleLiveEvent<Int>()
    val navigationEvent = SingleLiveEvent<Unit>()

    init {
        if (id != -1) {
            navigationEvent.value = Unit
            navigation.value = id
        }
    }

}
