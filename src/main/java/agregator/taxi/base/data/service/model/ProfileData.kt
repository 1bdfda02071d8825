/*
 * Mirrors a driver profile from the server, with Gson filling the mutable fields through the
 * implicit no-arg constructor. Several JSON keys differ from the property names, for example id
 * becomes userId. The currency property turns the raw code into a Currency on each read, and
 * toUserEntity copies the stored fields into a database row. Equality, hashing and text form cover
 * the ten stored fields but not the derived currency.
 */
package agregator.taxi.base.data.service.model

import agregator.taxi.base.data.model.Currency
import com.google.gson.annotations.SerializedName

class ProfileData {
    /**
     * Numeric ids keep 0 when their key is absent, since Gson only overwrites fields that are
     * present in the JSON.
     */
    @SerializedName("drivers_id")
    var driverId: Long = 0
    /**
     * This field has no default, so a response without "name" leaves it unset, and any later read
     * throws UninitializedPropertyAccessException; equals, hashCode, toString and toUserEntity all
     * read it.
     */
    @SerializedName("name")
    lateinit var name: String
    @SerializedName("phone")
    var phone: String? = null
    @SerializedName("taxis_id")
    var taxiId: Long = 0
    @SerializedName("id")
    var userId: Long = 0
    /**
     * The same lateinit rule as for name applies when "taxis_title" is missing.
     */
    @SerializedName("taxis_title")
    lateinit var taxiCompanyTitle: String
    /**
     * This value stays null rather than 0 when the key is absent, so callers can tell a missing
     * value from a real zero.
     */
    @SerializedName("accepted")
    var accepted: Int? = null
    @SerializedName("currency")
    var currencyCode: String? = null
    @SerializedName("taxis_phone")
    var parkPhone: String? = null
    @SerializedName("taxis_telegram")
    var parkTelegramNickname: String? = null

    /**
     * Computed on every access, not stored: a code of "KZT" maps to Currency.TNG, while a null
     * code or an unlisted one such as "USD" takes the else branch.
     */
    val currency: Currency
        get() = when (currencyCode) {
            "BYN" -> Currency.BYN
            "KZT" -> Currency.TNG
            "RUB" -> Currency.RUB
            else -> Currency.RUB // Fallback for unknown or missing codes.
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileData) return false

        if (driverId != other.driverId) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (taxiId != other.taxiId) return false
        if (userId != other.userId) return false
        if (taxiCompanyTitle != other.taxiCompanyTitle) return false
        if (accepted != other.accepted) return false
        if (currencyCode != other.currencyCode) return false
        if (parkPhone != other.parkPhone) return false
        if (parkTelegramNickname != other.parkTelegramNickname) return false

        return true
    }

    /**
     * Nullable fields add 0 when null, matching equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = driverId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + taxiId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + taxiCompanyTitle.hashCode()
        result = 31 * result + (accepted?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (parkPhone?.hashCode() ?: 0)
        result = 31 * result + (parkTelegramNickname?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String =
        "ProfileData(driverId=$driverId, name=$name, phone=$phone, taxiId=$taxiId," +
                " userId=$userId, taxiCompanyTitle=$taxiCompanyTitle, accepted=$accepted," +
                " currencyCode=$currencyCode, parkPhone=$parkPhone," +
                " parkTelegramNickname=$parkTelegramNickname)"
}
