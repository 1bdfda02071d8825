package agregator.taxi.base.common

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class GeolocationEnableClickListener : DialogInterface.OnClickListener {
    /**
     * Ignores which button was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no context is available here to start the settings screen with
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        throw NullPointerException()
    }
}
