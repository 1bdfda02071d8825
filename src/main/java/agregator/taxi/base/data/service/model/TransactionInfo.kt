/*
 * Transaction details whose raw nullable server flags are read through derived non-null
 * properties.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class TransactionInfo(
    @SerializedName("transaction_id") val id: Long,
    @SerializedName("nosms") private val _noSms: Boolean?,
    @SerializedName("smsonly") private val _smsOnly: Boolean?,
    @Transient val _waitingPush: Boolean?,
    @SerializedName("popup") private val _popup: TransactionInfoPopup?,
) {
    /**
     * Null counts as disabled, so SMS is enabled only when the server explicitly sends nosms
     * false.
     */
    val isSmsEnabled: Boolean get() = _noSms == false
    /**
     * A missing smsonly value is treated as false.
     */
    val isSmsOnly: Boolean get() = _smsOnly ?: false
    /**
     * A popup with no item that has a type set is hidden by returning null.
     */
    val activePopup: TransactionInfoPopup? get() = _popup?.takeIf { it.hasActionableItems }

    companion object {
        /**
         * Copies every field and replaces only the waiting-push flag, which Gson never fills
         * because the field is transient.
         */
        fun withWaitingPush(
            info: TransactionInfo,
            waitingPush: Boolean?,
        ): TransactionInfo = TransactionInfo(
            id = info.id,
            _noSms = info._noSms,
            _smsOnly = info._smsOnly,
            _waitingPush = waitingPush,
            _popup = info._popup,
        )
    }
}
