package agregator.taxi.base.common

import android.content.DialogInterface

class ExternalStoragePermissionClickListener : DialogInterface.OnClickListener {
    /**
     * Opens the app settings screen whichever button was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        IntentUtils.openAppSettings()
        throw NullPointerException()
    }
}
