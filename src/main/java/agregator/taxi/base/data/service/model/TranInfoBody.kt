/*
 * Request body naming a card, a taxi aggregator and an amount, serialized by Gson field names. The
 * version defaults to 2 unless the caller passes another, and sendViaPush may be null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class TranInfoBody(@SerializedName("card_id") private val cardId: Long,
                        @SerializedName("taxis_aggregators_id") private val taxiAggregatorId: Long,
                        @SerializedName("summ") private val sum: Double,
                        @SerializedName("handle_push") private val sendViaPush: Boolean?,
                        @SerializedName("version") private val version: Int = 2
)
