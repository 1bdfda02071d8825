/*
 * Gson maps the "bot_name" key of an error payload to the nullable telegramBotName.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("bot_name")
    val telegramBotName: String?
)
