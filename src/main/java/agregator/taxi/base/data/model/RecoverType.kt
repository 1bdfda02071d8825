/*
 * Lists the two recovery channels, call and email.
 */
package agregator.taxi.base.data.model

import androidx.annotation.Keep

@Keep
enum class RecoverType {
    CALL,
    EMAIL
}
