/*
 * Two flags: whether a PIN reset is available and whether the email is confirmed.
 */
package agregator.taxi.base.data.model.safety

data class ProfileSafetyState(
    val isPinResetAvailable: Boolean,
    val isEmailConfirmed: Boolean
)
