/*
 * Exposes analytics and a one-shot event carrying the integer of a clicked support item.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent

import androidx.lifecycle.ViewModel

class SupportSignInViewModel(
    val analytics: Analytics
): ViewModel() {

    val supportItemClick = SingleLiveEvent<Int>()
}
