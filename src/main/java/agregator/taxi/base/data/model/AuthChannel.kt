/*
 * Enumerates the three values VIBER, TELEGRAM and CALL for choosing an auth channel.
 */
package agregator.taxi.base.data.model

enum class AuthChannel { VIBER, TELEGRAM, CALL }
