package agregator.taxi.base.common

import android.content.Context
import android.content.Intent
import android.provider.Settings

// Mended: this object was missing; written from its caller (the notification permission sheet).
object IntentUtils {
    fun getNotificationsSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
