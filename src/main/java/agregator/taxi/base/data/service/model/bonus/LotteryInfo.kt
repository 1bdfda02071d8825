/*
 * Holds one lottery's details as Gson maps them from server JSON, exposing the two server
 * timestamps only through getters that convert them from UTC. Every property is either private or
 * has a private setter, so its value comes from deserialization and outside code cannot change it.
 * The time getters re-parse the raw string on each read and fall back to the current time when
 * parsing fails. equals, hashCode and toString work on the raw strings, not on converted times.
 */
package agregator.taxi.base.data.service.model.bonus

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class LotteryInfo {
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("limit_period")
    var limitPeriod: Int = 0
        private set

    /**
     * Stays 0 when "max_ticket_per_period" is absent, as limitPeriod does for its key.
     */
    @SerializedName("max_ticket_per_period")
    var ticketsByPeriod: Int = 0
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("ticket_price")
    var ticketPrice: Double? = null
        private set

    /**
     * Raw UTC text behind the two event getters; it is private so callers only see converted
     * times.
     */
    @SerializedName("event_datetime_utc")
    private var _eventDateTime: String? = null

    @SerializedName("buy_before")
    private var _buyBeforeDateTime: String? = null

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("descr_placeholder1")
    var howToDescription1: String? = null
        private set

    @SerializedName("descr_placeholder2")
    var howToDescription2: String? = null
        private set

    @SerializedName("descr_placeholder3")
    var howToDescription3: String? = null
        private set

    @SerializedName("descr_placeholder4")
    var howToDescription4: String? = null
        private set

    //Время с сервера в UTC, переводится в часовой пояс устройства
    val eventDateTime: LocalDateTime
        get() {
            return try {
                // A null raw value makes !! throw, and the catch treats that like a malformed
                // string. For example, 12:00 UTC on a device at UTC+3 reads as 15:00.
                LocalDateTime.parse(_eventDateTime!!, DateTimeFormatterUtils.serverDateTimeFormatter)
                    .atZone(ZoneOffset.UTC)
                    .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            } catch (e: Exception) {
                // Any failure returns the time of the call, so repeated reads can differ and a bad
                // server value goes unnoticed.
                LocalDateTime.now()
            }
        }
    val eventDateTimeInMoscow: LocalDateTime
        get() {
            return try {
                // A fixed zone makes the result ignore device settings; 09:00 UTC becomes 12:00 at
                // Moscow's UTC+3 offset.
                val moscowZone: ZoneId = ZoneId.of("Europe/Moscow")

                LocalDateTime.parse(_eventDateTime!!, DateTimeFormatterUtils.serverDateTimeFormatter)
                    .atZone(ZoneOffset.UTC)
                    .withZoneSameInstant(moscowZone).toLocalDateTime()
            } catch (e: Exception) {
                LocalDateTime.now()
            }
        }

    val buyBeforeDateTime: LocalDateTime
        get() {
            return try {
                // Same conversion and now() fallback as eventDateTime, applied to the "buy_before"
                // string.
                LocalDateTime.parse(_buyBeforeDateTime!!, DateTimeFormatterUtils.serverDateTimeFormatter)
                    .atZone(ZoneOffset.UTC)
                    .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            } catch (e: Exception) {
                LocalDateTime.now()
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryInfo) return false

        if (id != other.id) return false
        if (limitPeriod != other.limitPeriod) return false
        if (ticketsByPeriod != other.ticketsByPeriod) return false
        if (name != other.name) return false
        if (ticketPrice != other.ticketPrice) return false
        // Compares the raw date strings, so the same instant written two ways counts as unequal.
        if (_eventDateTime != other._eventDateTime) return false
        if (_buyBeforeDateTime != other._buyBeforeDateTime) return false
        if (description != other.description) return false
        if (howToDescription1 != other.howToDescription1) return false
        if (howToDescription2 != other.howToDescription2) return false
        if (howToDescription3 != other.howToDescription3) return false
        if (howToDescription4 != other.howToDescription4) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same twelve fields as equals, with null fields counting as 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + limitPeriod
        result = 31 * result + ticketsByPeriod
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ticketPrice?.hashCode() ?: 0)
        result = 31 * result + (_eventDateTime?.hashCode() ?: 0)
        result = 31 * result + (_buyBeforeDateTime?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (howToDescription1?.hashCode() ?: 0)
        result = 31 * result + (howToDescription2?.hashCode() ?: 0)
        result = 31 * result + (howToDescription3?.hashCode() ?: 0)
        result = 31 * result + (howToDescription4?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LotteryInfo(id=$id, limitPeriod=$limitPeriod, ticketsByPeriod=$ticketsByPeriod, name=$name, ticketPrice=$ticketPrice, _eventDateTime=$_eventDateTime, _buyBeforeDateTime=$_buyBeforeDateTime, description=$description, howToDescription1=$howToDescription1, howToDescription2=$howToDescription2, howToDescription3=$howToDescription3, howToDescription4=$howToDescription4)"
    }
}
