/*
 * Gson model holding the payment URL returned after adding a debit.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class AddDebitResult(
        @SerializedName("payUrl")
        val payUrl: String
)
