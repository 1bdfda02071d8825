/*
 * Converts TimeJson values to and from JSON strings in 24-hour HH:mm form. Deserialization picks
 * the variant from the type Gson asks for, not from the JSON content, so it works only when a
 * concrete subclass is requested. Serialization instead dispatches on the runtime variant of the
 * value.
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
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class TimeJsonTypeAdapter: JsonSerializer<TimeJson>, JsonDeserializer<TimeJson> {
    companion object {
        private val timeFormatter by lazy(LazyThreadSafetyMode.NONE) { DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC) }
    }
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): TimeJson {
        // Asking for the base TimeJson type matches neither branch and ends in the exception
        // below.
        return if (typeOfT == TimeJson.NullableTimeUTC::class.java) {
            // Unparseable or null values become a null time
            val time = try {
                // "07:30" parses to 07:30. A JSON null fails in asString, and text such as "7:30"
                // or "25:00" fails to parse; both are caught and give a null time.
                LocalTime.parse(json.asString, timeFormatter)
            } catch (_: Exception) {
                null
            }
            TimeJson.NullableTimeUTC(time)
        } else if (typeOfT == TimeJson.RequiredTimeUTC::class.java) {
            // With no catch here, a JSON null or malformed text throws and fails the whole parse.
            val time = LocalTime.parse(json.asString, timeFormatter)
            TimeJson.RequiredTimeUTC(time)
        } else {
            throw IllegalArgumentException("Incorrect type, type $typeOfT")
        }
    }

    override fun serialize(
        src: TimeJson,
        typeOfSrc: Type,
        context: JsonSerializationContext?
    ): JsonElement {
        return when (src) {
            is TimeJson.NullableTimeUTC -> {
                if (src.timeUTC != null) {
                    // Only hours and minutes are written, so 07:30:45 becomes "07:30" and seconds
                    // are lost on a round trip.
                    JsonPrimitive(timeFormatter.format(src.timeUTC))
                } else {
                    JsonNull.INSTANCE
                }
            }

            is TimeJson.RequiredTimeUTC -> {
                JsonPrimitive(timeFormatter.format(src.timeUTC))
            }
        }
    }
}
