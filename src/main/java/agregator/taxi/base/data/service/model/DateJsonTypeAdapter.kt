/*
 * Converts DateJson values to and from JSON strings in the yyyy-MM-dd form, acting as both a Gson
 * serializer and a Gson deserializer. Serialization chooses its output from the runtime subtype of
 * the value. Deserialization chooses the subtype from the requested type. Both directions share
 * one lazily built formatter held in the companion object.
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateJsonTypeAdapter : JsonSerializer<DateJson>, JsonDeserializer<DateJson> {

    companion object {
        /**
         * Built once, on first access from either direction, and then reused by every adapter
         * instance.
         */
        val dateFormatter = lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }
    }

    override fun serialize(src: DateJson, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        val dateJson = src
        return when (dateJson) {
            is DateJson.NullableDate -> {

                // A NullableDate holding no date is written as JSON null rather than as a string.
                if (dateJson.date != null) {
                    JsonPrimitive(dateFormatter.value.format(dateJson.date))
                } else {
                    JsonNull.INSTANCE
                }
            }
            is DateJson.RequiredDate -> JsonPrimitive(dateFormatter.value.format(dateJson.date))
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): DateJson {
        return when {
            // Matching is on the exact requested class, so a request for the base DateJson type
            // reaches the else branch and throws.
            typeOfT == DateJson.NullableDate::class.java -> DateJson.NullableDate(
                try {
                    val str = json.asString
                    LocalDate.parse(str, dateFormatter.value)
                } catch (ex: Exception) {
                    null
                }
            )
            // Unlike the nullable case, parse or asString failures propagate to the Gson caller.
            typeOfT == DateJson.RequiredDate::class.java -> {
                val str = json.asString
                DateJson.RequiredDate(LocalDate.parse(str, dateFormatter.value))
            }
            else -> throw IllegalArgumentException("Incorrect type, type $typeOfT")
        }
    }
}
