package agregator.taxi.fintaxidriver.data.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Channels for MessagingService (API 26+). Ids are the ones MessagingService posts to.
 */
object NotificationChannelFactory {

    // Nothing to set up before a channel is built; kept for MessagingService's call.
    fun prepare() {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createCompanyMessageChannel(name: String): NotificationChannel =
        NotificationChannel("taxiCompanyMessageChannel", name, NotificationManager.IMPORTANCE_HIGH)

    @RequiresApi(Build.VERSION_CODES.O)
    fun createTransactionCodeChannel(name: String): NotificationChannel =
        NotificationChannel("transactionCodeChannel", name, NotificationManager.IMPORTANCE_HIGH)

    @RequiresApi(Build.VERSION_CODES.O)
    fun createCommonChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
}
