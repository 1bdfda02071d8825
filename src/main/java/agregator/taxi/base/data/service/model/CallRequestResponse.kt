/*
 * Gson response model whose getters fill in defaults for missing fields, so callers never handle
 * null counts or timers.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class CallRequestResponse(
    @SerializedName("digit_count")
    private val _passCount: Int?,
    @SerializedName("timeout")
    private val _timerSeconds: Int?,
    @SerializedName("service")
    private val service: String?
) {
    /**
     * A null or absent digit_count yields 6, and likewise a null timeout yields 120 seconds.
     */
    val passCount
        get() = _passCount ?: DEFAULT_PASS_COUNT
    val timerSeconds
        get() = _timerSeconds ?: DEFAULT_TIMER_SECONDS

    /**
     * True only for exactly "voicecall"; null or any other spelling gives false.
     */
    val isVoiceCall get() = service == SERVICE_VOICECALL

    companion object {
        private const val DEFAULT_PASS_COUNT = 6
        private const val DEFAULT_TIMER_SECONDS = 120
        private const val SERVICE_VOICECALL = "voicecall"
    }
}
