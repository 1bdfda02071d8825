/*
 * Gson model of one lottery ticket; only ticketNumber can be read from outside the class.
 */
package agregator.taxi.base.data.service.model.bonus

import com.google.gson.annotations.SerializedName

data class BonusTicket(
    @SerializedName("lottery_id") private val lotteryId: Int,
    @SerializedName("ticket_number") val ticketNumber: String?
){
}
