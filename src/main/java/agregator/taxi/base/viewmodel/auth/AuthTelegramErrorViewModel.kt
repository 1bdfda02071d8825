/*
 * Holds the navigation arguments and analytics logger for the Telegram error screen, plus an
 * isBotOpened flag that starts false and is never changed here.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.view.ui.fragment.auth.AuthTelegramErrorFragmentArgs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import javax.inject.Inject

class AuthTelegramErrorViewModel @Inject constructor(
    state: SavedStateHandle,
    val analytics: Analytics,
): ViewModel() {

    val args: AuthTelegramErrorFragmentArgs = AuthTelegramErrorFragmentArgs.fromSavedStateHandle(state)
    var isBotOpened = false

}
