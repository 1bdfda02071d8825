/*
 * Receives an offer's data from JSON through Gson, which binds each field by its @SerializedName
 * key. Two private nullable fields are read through getters that replace null with a default,
 * while equals, hashCode and toString use the raw fields.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class OfferParams
{
    @SerializedName("offer_id")
    var offerId = 0L
    // If fio or license_link is missing, these lateinit fields stay unset, and every read throws,
    // including the reads in equals, hashCode and toString.
    @SerializedName("fio")
    lateinit var name: String
    @SerializedName("passport_sn")
    var passportNumber: String? = null
    @SerializedName("license_link")
    lateinit var offerLink: String

    @SerializedName("modifed")
    private var _modifiedByServer: Int? = null
    val modifiedByServer: Int get() = _modifiedByServer ?: 0

    @SerializedName("passport_date")
    private var _passportDate: DateJson.NullableDate? = null
    // Returns a new NullableDate(null) on each read when passport_date was absent or null.
    val passportDate get() = _passportDate ?: DateJson.NullableDate(null)

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is OfferParams) return false

        if (offerId != other.offerId) return false
        if (name != other.name) return false
        if (passportNumber != other.passportNumber) return false
        if (offerLink != other.offerLink) return false
        // Compares the raw fields, not the getters, so a missing modifed and an explicit 0 make
        // two objects unequal even though modifiedByServer yields 0 for both.
        if (_modifiedByServer != other._modifiedByServer) return false
        if (_passportDate != other._passportDate) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = offerId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (passportNumber?.hashCode() ?: 0)
        result = 31 * result + offerLink.hashCode()
        result = 31 * result + (_modifiedByServer?.hashCode() ?: 0)
        result = 31 * result + (_passportDate?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "OfferParams(offerId=$offerId, name=$name, passportNumber=$passportNumber, " +
            "offerLink=$offerLink, _modifiedByServer=$_modifiedByServer, _passportDate=$_passportDate)"
}
