/*
 * Describes one recurring charge as parsed by Gson: a name, two integer settings, three amounts
 * and two wrapped time values. Several JSON keys differ from the property names; for example, summ
 * becomes totalSum and summ_left becomes leftSum. A property can be renamed freely, but its
 * SerializedName string must still match the server key.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RegularCharge {
    @SerializedName("name")
    lateinit var name: String
    /**
     * Numeric fields keep 0 or 0.0 when their keys are absent, because Gson leaves alone any field
     * that the JSON does not mention.
     */
    @SerializedName("pay_period")
    var payPeriod: Int = 0
    @SerializedName("pay_range")
    var payRange: Int = 0
    @SerializedName("amount")
    var periodicSum: Double = 0.0
    @SerializedName("summ")
    var totalSum: Double = 0.0
    @SerializedName("summ_left")
    var leftSum: Double = 0.0
    /**
     * name and the two wrapper fields are lateinit, so a missing key leaves them unset, and
     * equals, hashCode and toString then throw when they read them.
     */
    @SerializedName("reached_time_UTC")
    lateinit var timeUTC: TimeJson.NullableTimeUTC
    @SerializedName("charge_begin_date")
    lateinit var beginDate: DateJson.NullableDate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegularCharge) return false

        if (name != other.name) return false
        if (payPeriod != other.payPeriod) return false
        if (payRange != other.payRange) return false
        // compareTo uses the total ordering of Double, in which NaN equals NaN and 0.0 differs
        // from -0.0, which matches Double.hashCode, so equal charges hash alike.
        if (periodicSum.compareTo(other.periodicSum) != 0) return false
        if (totalSum.compareTo(other.totalSum) != 0) return false
        if (leftSum.compareTo(other.leftSum) != 0) return false
        if (timeUTC != other.timeUTC) return false
        if (beginDate != other.beginDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The Int fields are added directly: with payPeriod 1 and payRange 2, the running hash h
        // becomes 31*(31*h+1)+2 before the doubles are folded in.
        result = 31 * result + payPeriod
        result = 31 * result + payRange
        result = 31 * result + periodicSum.hashCode()
        result = 31 * result + totalSum.hashCode()
        result = 31 * result + leftSum.hashCode()
        result = 31 * result + timeUTC.hashCode()
        result = 31 * result + beginDate.hashCode()
        return result
    }

    override fun toString(): String =
        "RegularCharge(name=$name, payPeriod=$payPeriod, payRange=$payRange, periodicSum=$periodicSum, totalSum=$totalSum, leftSum=$leftSum, timeUTC=$timeUTC, beginDate=$beginDate)"

}
