/*
 * Builds the navigation action from the Telegram auth request screen to its error screen. It
 * carries the bot name as the only Bundle argument, under the key "botName". Callers get the
 * action from the companion factory, which returns it typed as NavDirections.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import android.os.Bundle
import androidx.navigation.NavDirections

class AuthRequestTelegramFragmentDirections private constructor() {
  data class ActionAuthRequestTelegramToAuthTelegramError(
    public val botName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_auth_request_telegram_to_auth_telegram_error

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("botName", this.botName)
        return result
      }
  }

  public companion object {
    public fun actionAuthRequestTelegramToAuthTelegramError(botName: String): NavDirections =
        ActionAuthRequestTelegramToAuthTelegramError(botName)
  }
}
