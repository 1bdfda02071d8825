/*
 * Parcelable Gson model of user and driver lists plus market data, whose getters hide null JSON
 * fields from callers.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserDriverData(
    @SerializedName("users") private val _users: List<TaxiUser>?,
    @SerializedName("drivers") private val _drivers: List<TaxiDriver>?,
    @SerializedName("field_length") val passLength: Int?,
    @SerializedName("market") private val marketData: MarketData?
) : Parcelable {
    /**
     * An absent "users" field gives an empty list, not null.
     */
    val users: List<TaxiUser> get() = _users ?: emptyList()
    val drivers: List<TaxiDriver> get() = _drivers ?: emptyList()
    /**
     * False when the market object or its showForm value is missing.
     */
    val isMarketEnabled: Boolean get() = marketData?.showForm ?: false
}
