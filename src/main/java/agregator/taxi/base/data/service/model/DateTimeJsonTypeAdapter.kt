/*
 * Maps the three DateTimeJson variants to and from UTC date-time strings for Gson. Serialization
 * picks a formatter and the null handling from the runtime variant. Deserialization picks the
 * variant from the exact requested class. The nullable variants turn any read failure into a null
 * value, while DateTimeUTC lets errors escape. Two lazily built formatters are shared by all
 * instances.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class DateTimeJsonTypeAdapter : JsonSerializer<DateTimeJson>, JsonDeserializer<DateTimeJson> {

    companion object {
        /**
         * The pattern needs a space between date and time, so an ISO string with a 'T' separator
         * does not parse. A LocalDateTime carries no offset, so the UTC zone does not convert it;
         * its fields are written and read as they stand.
         */
        val utcDateTimeFormatter = lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC) }
        /**
         * Drops seconds on output, and on input it accepts only text without seconds.
         */
        val utcDateTimeWithoutSecondsFormatter = lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC) }
    }

    override fun serialize(src: DateTimeJson, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        val dateTimeJson = src

        return when(dateTimeJson) {
            is DateTimeJson.NullableDateTimeUTC -> {
                // A null value becomes JSON null rather than an empty string.
                if (dateTimeJson.dateTimeUTC != null) {
                    val str = utcDateTimeFormatter.value.format(dateTimeJson.dateTimeUTC)
                    JsonPrimitive(str)
                } else {
                    JsonNull.INSTANCE
                }
            }
            is DateTimeJson.DateTimeUTC -> {
                val str = utcDateTimeFormatter.value.format(dateTimeJson.dateTimeUTC)
                JsonPrimitive(str)
            }
            is DateTimeJson.NullableDateTimeUTCNonSec -> {
                if (dateTimeJson.dateTimeUTC != null) {
                    val str = utcDateTimeWithoutSecondsFormatter.value.format(dateTimeJson.dateTimeUTC)
                    JsonPrimitive(str)
                } else {
                    JsonNull.INSTANCE
                }
            }
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): DateTimeJson {
        // A request for the sealed base type DateTimeJson matches none of the branches and throws.
        return when {
            typeOfT == DateTimeJson.NullableDateTimeUTC::class.java -> DateTimeJson.NullableDateTimeUTC (
                try {
                    val str = json.asString
                    LocalDateTime.parse(str, utcDateTimeFormatter.value)
                } catch (ex: Exception) {
                    null
                }
            )
            // Parse or asString failures propagate to the caller here.
            typeOfT == DateTimeJson.DateTimeUTC::class.java -> {
                val str = json.asString
                DateTimeJson.DateTimeUTC(LocalDateTime.parse(str, utcDateTimeFormatter.value))
            }
            typeOfT == DateTimeJson.NullableDateTimeUTCNonSec::class.java -> DateTimeJson.NullableDateTimeUTCNonSec (
                try {
                    val str = json.asString
                    // Text with seconds, such as 14:05:30, fails this pattern and so gives null.
                    LocalDateTime.parse(str, utcDateTimeWithoutSecondsFormatter.value)
                } catch (ex: Exception) {
                    null
                }
            )
            else -> throw IllegalArgumentException("Incorrect type, type $typeOfT")
        }
    }

}
