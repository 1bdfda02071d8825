/*
 * Links a user to a taxi fleet on a server; Gson fills it from JSON, and @Parcelize makes it
 * Parcelable, so it can be passed in a Bundle.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * It has the same four properties and JSON keys as TaxiDriver.
 */
@Parcelize
data class TaxiUser(
    /** Адрес сервера */
    @SerializedName("server")
    val server: String,
    /** Номер таксопарка */
    @SerializedName("taxis_id")
    val taxiId: Long,
    /** номер сервера водителя в системе */
    @SerializedName("server_id")
    val serverId: Long,
    @SerializedName("title")
    val taxiTitle: String?
) : Parcelable
