/*
 * Gson wrapper for the list of saved cards under the tokens key, compared by value.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class DebitCardsResponse {

    @SerializedName("tokens")
    private var _tokens: List<DebitCardInfo> ?= null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebitCardsResponse) return false

        if (_tokens != other._tokens) return false

        return true
    }

    override fun hashCode(): Int {
        return _tokens?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DebitCardsResponse(_tokens=$_tokens)"
    }


}
