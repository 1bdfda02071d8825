/*
 * Exposes the raw messenger settings only through getters that fill in defaults.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class MessengerRequestResponse(
    @SerializedName(value = "bot_name")
    private val telegramBotName: String?,
    @SerializedName(value = "digit_count")
    private val _passCount: Int?,
    @SerializedName(value = "timeout")
    private val _timerSeconds: Int?
) {
    /**
     * Uses 6 digits when digit_count is missing or null.
     */
    val passCount: Int
        get() = _passCount ?: 6

    /**
     * Uses 120 seconds when timeout is missing or null.
     */
    val timerSeconds: Int
        get() = _timerSeconds ?: 120
}
