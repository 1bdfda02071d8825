/*
 * Checks whether notification posting is permitted, comparing against 0, which is Android's value
 * for a granted permission.
 */
package agregator.taxi.base.common.push

import android.Manifest
import android.content.Context
import androidx.core.content.ContextCompat

object PermissionUtils {
  const val PERMISSION_GRANTED = 0

  // Whether POST_NOTIFICATIONS is granted.
  fun isNotificationGranted(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PERMISSION_GRANTED
}
