/*
 * Holds the message id read from a push payload's id key.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class MessagePushPayload(
    @SerializedName(value = "id")
    val messageId: Long
)
