/*
 * Reports whether the destination itself or any parent graph in its hierarchy has the given id.
 */
package agregator.taxi.base.common

import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

fun NavDestination.hasDestination(@IdRes id: Int): Boolean =
        hierarchy.any {
            it.id == id
        }
