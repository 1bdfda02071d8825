/*
 * Opens the app's settings using the clicked dialog's context; a null or non-Dialog argument
 * throws NullPointerException.
 */
package agregator.taxi.base.common

import android.app.Dialog
import android.content.DialogInterface

class LocationPermissionClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        IntentUtils.openAppSettings((dialog as? Dialog)?.context ?: throw NullPointerException())
    }
}
