/*
 * Settings for a call request: how many password digits, and voice or not.
 */
package agregator.taxi.base.data.model

data class CallRequestConfig(
    val passwordDigitsCount: Int,
    val isVoiceCall: Boolean,
)
