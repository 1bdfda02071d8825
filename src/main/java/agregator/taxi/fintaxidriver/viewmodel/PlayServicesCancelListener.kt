/*
 * When the Play services error dialog is cancelled, logs an analytics event whose name ends with
 * the error code as rendered by toSignedString.
 */
package agregator.taxi.fintaxidriver.viewmodel

import agregator.taxi.base.common.toSignedString
import android.content.DialogInterface

class PlayServicesCancelListener(
    val viewModel: UpdateViewModel,
    private val errorCode: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {
        viewModel.analytics.logEvent(
            "play_services_error_cancel_" + errorCode.toSignedString(),
            null
        )
    }

}
