package agregator.taxi.base.common

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Выполняет переход по [direction], только если у текущего destination есть такой action,
 * иначе ничего не делает.
 */
fun NavController.navigateSafely(direction: NavDirections) {
    val currentDestination = currentDestination

    // Without this check, navigate throws when the action is unknown to the current destination.
    if ((currentDestination == null) || (currentDestination.getAction(direction.actionId) == null)) {
        return
    }

    // Null options mean the options declared on the action itself apply.
    navigate(direction.actionId, direction.arguments, null)
}
