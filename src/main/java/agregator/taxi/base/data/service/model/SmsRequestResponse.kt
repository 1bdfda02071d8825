/*
 * Reads an SMS-request response: the expected code length ("digit_count"), a timeout in seconds
 * and an SMS key. All three are nullable, so a missing key stays null and is still compared and
 * hashed as a value.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class SmsRequestResponse {
    @SerializedName("digit_count")
    private var _passCount: Int? = null

    @SerializedName("timeout")
    private var _timerSeconds: Int? = null

    @SerializedName("sms_key")
    private var smsKey: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsRequestResponse) return false

        if (_passCount != other._passCount) return false
        if (_timerSeconds != other._timerSeconds) return false
        if (smsKey != other.smsKey) return false

        return true
    }

    override fun hashCode(): Int {
        // With every field null, each step adds 0, so the hash is 0.
        var result = _passCount?.hashCode() ?: 0
        result = 31 * result + (_timerSeconds?.hashCode() ?: 0)
        result = 31 * result + (smsKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmsRequestResponse(" +
                "_passCount=$_passCount, " +
                "_timerSeconds=$_timerSeconds, " +
                "smsKey=$smsKey" +
                ')'
    }
}
