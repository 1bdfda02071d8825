/*
 * Models one operation row read from JSON by Gson, with its date strings kept raw until
 * convertDates parses them into the two @Transient LocalDateTime fields, which Gson neither reads
 * nor writes. Callers must run convertDates after deserialization, because until then both
 * converted fields are null. equals and hashCode cover every field, including the converted ones,
 * so the same row compares unequal before and after conversion, or when it is converted with a
 * different formatter or default.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

class Operation
{
    // Operation has a no-arg constructor, so Gson keeps these initial values, 0 or null, for keys
    // missing from the JSON.
    @SerializedName("id")
    var id = 0L
    // description, date and numberCard are lateinit, so if their keys are absent, equals, hashCode
    // and toString throw when they read them.
    @SerializedName("description")
    lateinit var description: String
    @SerializedName("date")
    private lateinit var date: String
    @SerializedName("status")
    var status: Int? = null
    // The JSON key balance is bound to sum.
    @SerializedName("balance")
    var sum: Double? = null


    @Transient
    var dateConverted: LocalDateTime? = null
    @SerializedName("type")
    var type = 0
    @SerializedName("title")
    var title: String? = null

    @SerializedName("aggregators_id")
    var aggregatorId: Long = 0
    @SerializedName("number_card")
    lateinit var numberCard: String
    @SerializedName("type_card_id")
    var typeCardId: Int = 0
    @SerializedName("source_table")
    var sourceTable: String? = null

    @SerializedName("qiwi_status_text")
    var qiwiStatus: String? = null
    @SerializedName("qiwi_status")
    var qiwiStatusCode: Long? = null
    @SerializedName("qiwi_status_date")
    private var qiwiStatusDate: String? = null
    @SerializedName("qiwi_status_final")
    var isQiwiStatusFinal: Boolean? = null
    @SerializedName("qiwi_transaction_number")
    var qiwiTransactionNumber: String? = null
    @Transient
    var qiwiStatusDateConverted: LocalDateTime? = null

    @SerializedName("timezone")
    var parkZone: Int? = null
    @SerializedName("transaction_id")
    var transactionId: Long? = null

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Operation) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (sum != other.sum) return false
        if (date != other.date) return false
        if (dateConverted != other.dateConverted) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (aggregatorId != other.aggregatorId) return false
        if (numberCard != other.numberCard) return false
        if (typeCardId != other.typeCardId) return false
        if (qiwiStatus != other.qiwiStatus) return false
        if (qiwiStatusCode != other.qiwiStatusCode) return false
        if (isQiwiStatusFinal != other.isQiwiStatusFinal) return false
        if (qiwiTransactionNumber != other.qiwiTransactionNumber) return false
        if (qiwiStatusDate != other.qiwiStatusDate) return false
        if (qiwiStatusDateConverted != other.qiwiStatusDateConverted) return false
        if (status != other.status) return false
        if (parkZone != other.parkZone) return false
        if (transactionId != other.transactionId) return false
        if (sourceTable != other.sourceTable) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (sum?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + (dateConverted?.hashCode() ?: 0)
        // type and typeCardId are Int, so each value is added directly as its own hash.
        result = 31 * result + type
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + aggregatorId.hashCode()
        result = 31 * result + numberCard.hashCode()
        result = 31 * result + typeCardId
        result = 31 * result + (qiwiStatus?.hashCode() ?: 0)
        result = 31 * result + (qiwiStatusCode?.hashCode() ?: 0)
        result = 31 * result + (isQiwiStatusFinal?.hashCode() ?: 0)
        result = 31 * result + (qiwiTransactionNumber?.hashCode() ?: 0)
        result = 31 * result + (qiwiStatusDate?.hashCode() ?: 0)
        result = 31 * result + (qiwiStatusDateConverted?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (parkZone?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (sourceTable?.hashCode() ?: 0)
        return result
    }

    // Parses date into dateConverted and falls back to default on any exception, including an
    // unset lateinit date, because that read happens inside the try. A missing qiwi status date
    // makes parse throw on null, so qiwiStatusDateConverted becomes null. Each failure is logged
    // at debug level through Timber instead of being thrown.
    fun convertDates(dateTimeFormatter: DateTimeFormatter, default: LocalDateTime)
    {
        dateConverted  = try {LocalDateTime.parse(date, dateTimeFormatter)} catch (ex: Exception) {Timber.d(ex); default }
        qiwiStatusDateConverted  = try {LocalDateTime.parse(qiwiStatusDate, dateTimeFormatter)} catch (ex: Exception) { Timber.d(ex); null }
    }

    override fun toString() = "Operation(id=$id, description=$description, sum=$sum, " +
            "date=$date, dateConverted=$dateConverted, type=$type, title=$title, aggregatorId=$aggregatorId, " +
            "numberCard=$numberCard, typeCardId=$typeCardId, qiwiStatus=$qiwiStatus, qiwiStatusCode=$qiwiStatusCode, " +
            "isQiwiStatusFinal=$isQiwiStatusFinal, qiwiTransactionNumber=$qiwiTransactionNumber, " +
            "qiwiStatusDate=$qiwiStatusDate, qiwiStatusDateConverted=$qiwiStatusDateConverted, " +
            "status=$status, parkZone=$parkZone, transactionId=$transactionId, sourceTable=$sourceTable)"

    // Has no members of its own, but its presence lets extension functions be declared on
    // Operation.Companion.
    companion object
}
