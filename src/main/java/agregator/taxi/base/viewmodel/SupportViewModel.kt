/*
 * Reads the support screen's navigation arguments from saved state and offers a one-shot messages
 * event, each pairing an integer with a list of strings.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.view.ui.fragment.SupportFragmentArgs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import kotlin.Pair

class SupportViewModel(
    state: SavedStateHandle,
    val analytics: Analytics,
) : ViewModel() {

    val args = SupportFragmentArgs.fromSavedStateHandle(state)

    val messages = SingleLiveEvent<Pair<Int, List<String>>>()
}
