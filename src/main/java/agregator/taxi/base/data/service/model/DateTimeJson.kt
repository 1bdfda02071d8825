/*
 * A sealed, Parcelable family of wrappers around a LocalDateTime read from or sent to a server.
 * The variant a model field declares tells DateTimeJsonTypeAdapter how to handle it: whether null
 * is allowed, and whether seconds are kept. Every variant defines equals, hashCode and toString by
 * its single wrapped value, so instances behave as values in collections and comparisons.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

sealed class DateTimeJson: Parcelable {
    @Parcelize
    //если придет null значение с сервера
    class NullableDateTimeUTC(val dateTimeUTC: LocalDateTime?) :
        DateTimeJson() {
        /**
         * Only the wrapped value is compared, so two instances that both hold null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NullableDateTimeUTC) return false
            if (dateTimeUTC != other.dateTimeUTC) return false
            return true
        }

        /**
         * Null hashes to 0, which keeps hashCode consistent with equals for the null case.
         */
        override fun hashCode(): Int {
            return dateTimeUTC?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "NullableDateTimeUTC(dateTimeUTC=$dateTimeUTC)"
        }
    }

    /**
     * The wrapped value is non-null, so the adapter never writes JSON null for this variant.
     */
    @Parcelize
    //если придет не null значение с сервера
    class DateTimeUTC(val dateTimeUTC: LocalDateTime) :
        DateTimeJson() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateTimeUTC) return false
            if (dateTimeUTC != other.dateTimeUTC) return false
            return true
        }

        override fun hashCode(): Int {
            return dateTimeUTC.hashCode()
        }

        override fun toString(): String {
            return "DateTimeUTC(dateTimeUTC=$dateTimeUTC)"
        }
    }

    /**
     * The adapter writes and reads this variant without seconds. A stored 14:05:30 is sent as
     * 14:05 and comes back as 14:05:00, yet the seconds still count in equals while the value is
     * held in memory.
     */
    @Parcelize
    //если придет null значение с сервера
    class NullableDateTimeUTCNonSec(val dateTimeUTC: LocalDateTime?) :
        DateTimeJson() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NullableDateTimeUTCNonSec) return false
            if (dateTimeUTC != other.dateTimeUTC) return false
            return true
        }

        override fun hashCode(): Int {
            return dateTimeUTC?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "NullableDateTimeUTCNonSec(dateTimeUTC=$dateTimeUTC)"
        }
    }
}
