/*
 * Handles the two buttons of PushNotificationBottomSheet: the secondary finishes at once, while
 * the primary tries to obtain notification permission. Below Android 13 it finishes as granted.
 * From Android 13 on, it finishes if permission is already granted. If a rationale is due, it
 * opens system notification settings instead. Otherwise it launches the permission request, whose
 * answer returns through the sheet's permissionLauncher.
 */
package agregator.taxi.base.view.ui.fragment.password

import agregator.taxi.base.R
import agregator.taxi.base.common.IntentUtils
import agregator.taxi.base.common.push.PermissionUtils

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PushNotificationClickListener(
    private val sheet: PushNotificationBottomSheet,
    private val action: Int
) : View.OnClickListener {
    // action 0 handles the primary button, any other value the secondary one
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // TIRAMISU is API 33, where POST_NOTIFICATIONS became a runtime permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val activity = sheet.requireActivity()
                    val granted = PermissionUtils.isNotificationGranted(activity)

                    when {
                        granted -> sheet.finishWithResult(true)
                        // When the rationale should be shown, the user goes to system
                        // notification settings instead of the permission dialog.
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) -> {

                            // permission denied
                            // check settings
                            sheet.observeJob?.cancel()
                            // flowWithLifecycle pauses collection while the view is below STARTED,
                            // for example while the settings screen covers it. On return, each
                            // emitted status finishes the sheet with that value.
                            sheet.observeJob = sheet.status.notificationStatus
                                .flowWithLifecycle(sheet.viewLifecycleOwner.lifecycle)
                                .onEach {
                                    sheet.finishWithResult(it)
                                }
                                .launchIn(sheet.viewLifecycleOwner.lifecycleScope)

                            sheet.requireContext().apply {
                                val s = IntentUtils.getNotificationsSettingsIntent(this)
                                // The settings screen opens first, and then a long toast explains
                                // what to change there.
                                startActivity(s)

                                Toast.makeText(this.applicationContext,
                                        this.getString(R.string.payment_push_notifications_permission_settings),
                                        Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        else -> sheet.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    // Older versions need no runtime grant, so this path reports success.
                    sheet.finishWithResult(true)
                }
            }
            else -> sheet.finishWithResult(false)
        }
    }

}
