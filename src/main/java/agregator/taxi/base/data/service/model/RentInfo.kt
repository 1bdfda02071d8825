/*
 * Holds one rent record read by Gson: the car's brand, model, number and year, the rent id, the
 * scheduled sum and the begin and end dates. The begin and end dates use the nullable UTC date
 * type declared in DateTimeJson. Equality, hashing and toString cover all eight fields. Most
 * fields are nullable, and keys missing from the JSON keep their initial values.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RentInfo {
    @SerializedName("car_brand")
    private var carBrand: String? = null

    @SerializedName("car_model")
    private var carModel: String? = null

    @SerializedName("car_number")
    private var carNumber: String? = null

    @SerializedName("car_year")
    private var carYear: Int? = null

    @SerializedName("rent_id")
    private var id: Int = 0

    @SerializedName("schedule_summ")
    private var sum: Double? = null

    @SerializedName("rent_begin_date")
    private lateinit var beginDate: DateTimeJson.NullableDateTimeUTCNonSec

    @SerializedName("rent_end_date")
    private var endDate: DateTimeJson.NullableDateTimeUTCNonSec? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentInfo) return false

        if (carBrand != other.carBrand) return false
        if (carModel != other.carModel) return false
        if (carNumber != other.carNumber) return false
        if (carYear != other.carYear) return false
        if (id != other.id) return false
        if (sum != other.sum) return false
        if (beginDate != other.beginDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the fields in declaration order, with null fields
        // counted as 0, so two objects that are equal always get the same hash.
        var result = carBrand?.hashCode() ?: 0
        result = 31 * result + (carModel?.hashCode() ?: 0)
        result = 31 * result + (carNumber?.hashCode() ?: 0)
        result = 31 * result + (carYear?.hashCode() ?: 0)
        // The Int id is added as is; for example, with every earlier field null and id 7 this step
        // gives 31*0+7 = 7.
        result = 31 * result + id
        result = 31 * result + (sum?.hashCode() ?: 0)
        result = 31 * result + beginDate.hashCode()
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RentInfo(carBrand=$carBrand, carModel=$carModel, " +
            "carNumber=$carNumber, carYear=$carYear, id=$id, sum=$sum, beginDate=$beginDate, " +
            "endDate=$endDate)"
}
