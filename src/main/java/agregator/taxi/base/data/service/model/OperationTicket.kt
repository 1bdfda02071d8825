/*
 * Holds a receipt record read from JSON by Gson, with every field nullable and left unconverted,
 * so the date stays a raw string and the amounts are plain Double values. Because nothing is
 * lateinit, a ticket that is missing any key still compares, hashes and prints without throwing,
 * and absent keys read as null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class OperationTicket
{
    @SerializedName("id")
    var id: Long? = null
    @SerializedName("organization_title")
    var organizationTitle: String? = null
    @SerializedName("organization_iinbin")
    var organizationIIN: String? = null
    // kkmSerialNumber is private and has no getter, yet it takes part in equals, hashCode and
    // toString, so two tickets that differ only in it are unequal.
    @SerializedName("kkm_serial_number")
    private var kkmSerialNumber: String? = null
    @SerializedName("kkm_id")
    var kkmId: String? = null
    // Several property names differ from their JSON keys: kkm_kgd_id binds to kkmRegNumber, name
    // to transactionName and markup to commission. Renaming a property leaves the JSON binding
    // unchanged as long as its @SerializedName stays.
    @SerializedName("kkm_kgd_id")
    var kkmRegNumber: String? = null
    @SerializedName("ofd_ticket_number")
    var ticketNumber: String? = null
    @SerializedName("offline_ticket_number")
    var offlineTicketNumber: String? = null
    @SerializedName("date")
    var date: String? = null
    // price, total, ndsSum and commission are Double, so equality compares these amounts exactly,
    // with no rounding.
    @SerializedName("price")
    var price: Double? = null
    @SerializedName("ofd_name")
    var ofdName: String? = null
    @SerializedName("name")
    var transactionName: String? = null
    @SerializedName("number_card")
    var cardNumber: String? = null
    @SerializedName("total")
    var total: Double? = null
    @SerializedName("nds_summ")
    var ndsSum: Double? = null
    @SerializedName("kkm_address")
    var kkmAddress: String? = null
    @SerializedName("ofd_ticket_qr_code")
    var qrCode: String? = null

    @SerializedName("markup")
    var commission: Double? = null
    @SerializedName("provider")
    var provider: String? = null


    // Compares all nineteen fields, each with ==, which treats two nulls as equal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is OperationTicket) return false

        if (id != other.id) return false
        if (organizationTitle != other.organizationTitle) return false
        if (organizationIIN != other.organizationIIN) return false
        if (kkmSerialNumber != other.kkmSerialNumber) return false
        if (kkmId != other.kkmId) return false
        if (kkmRegNumber != other.kkmRegNumber) return false
        if (ticketNumber != other.ticketNumber) return false
        if (offlineTicketNumber != other.offlineTicketNumber) return false
        if (date != other.date) return false
        if (price != other.price) return false
        if (ofdName != other.ofdName) return false
        if (transactionName != other.transactionName) return false
        if (cardNumber != other.cardNumber) return false
        if (total != other.total) return false
        if (ndsSum != other.ndsSum) return false
        if (kkmAddress != other.kkmAddress) return false
        if (qrCode != other.qrCode) return false
        if (commission != other.commission) return false
        if (provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Starts from id's hash, or 0, and folds each later field as 31 * result + hash, with a
        // null field adding 0. A ticket with every field null therefore hashes to 0, and one with
        // only id 7 set gives 7 * 31^18, computed with Int overflow wrapping.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (organizationTitle?.hashCode() ?: 0)
        result = 31 * result + (organizationIIN?.hashCode() ?: 0)
        result = 31 * result + (kkmSerialNumber?.hashCode() ?: 0)
        result = 31 * result + (kkmId?.hashCode() ?: 0)
        result = 31 * result + (kkmRegNumber?.hashCode() ?: 0)
        result = 31 * result + (ticketNumber?.hashCode() ?: 0)
        result = 31 * result + (offlineTicketNumber?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (ofdName?.hashCode() ?: 0)
        result = 31 * result + (transactionName?.hashCode() ?: 0)
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (ndsSum?.hashCode() ?: 0)
        result = 31 * result + (kkmAddress?.hashCode() ?: 0)
        result = 31 * result + (qrCode?.hashCode() ?: 0)
        result = 31 * result + (commission?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        return result
    }

    // Prints every field, including the private kkmSerialNumber, and null fields appear as null.
    override fun toString() = "OperationTicket(id=$id, organizationTitle=$organizationTitle, organizationIIN=$organizationIIN, " +
            "kkmSerialNumber=$kkmSerialNumber, kkmId=$kkmId, kkmRegNumber=$kkmRegNumber, ticketNumber=$ticketNumber, " +
            "offlineTicketNumber=$offlineTicketNumber, date=$date, price=$price, ofdName=$ofdName, " +
            "transactionName=$transactionName, cardNumber=$cardNumber, total=$total, ndsSum=$ndsSum, kkmAddress=$kkmAddress, " +
            "qrCode=$qrCode, commission=$commission, provider=$provider)"
}
