/*
 * Holds the four values sent when applying for an offer; Gson writes the private fields under
 * their @SerializedName keys, and the class adds only value-based equals, hashCode and toString.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class OfferApplyParams(
        @SerializedName("offer_id") private val offerId: Long,
        @SerializedName("fio") private val name: String,
        @SerializedName("passport_sn") private val passportNumber: String,
        @SerializedName("passport_date") private val passportDate: DateJson.NullableDate)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is OfferApplyParams) return false

        if (offerId != other.offerId) return false
        if (name != other.name) return false
        if (passportNumber != other.passportNumber) return false
        if (passportDate != other.passportDate) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Folds the same four fields that equals checks as 31 * previous + next, so offerId 5
        // starts the hash at 5 and the next step gives 155 + name.hashCode().
        var result = offerId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + passportNumber.hashCode()
        result = 31 * result + passportDate.hashCode()
        return result
    }

    override fun toString() = "OfferApplyParams(offerId=$offerId, name=$name, passportNumber=$passportNumber, " +
            "passportDate=$passportDate)"
}
