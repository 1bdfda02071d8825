package agregator.taxi.base.data.service.model.referral

import com.google.gson.annotations.SerializedName

data class ReferralUser (

    // ФИО водителя данные из поля myref_comment у водителя
    @SerializedName("fio")
    var name: String?,

    // Число Статус рефки у водителя (-1 - не установлен, 0 – ожидает рассмотрения, 1 – ожидает решения, 2- отклонено, 3- новая, 4- назначена, 5-за сумму, 7- назначена 2 уровня, 6 - за количество
    @SerializedName("status")
    private var _status: Int?,

    // Расшифровка статуса (например "за сумму, ожидает выплаты" , "выплата назначена 2 уровня") string
    @SerializedName("status_text")
    var statusText: String?,

    // Текстовое значение вознаграждения, например "100руб" или "10%"
    @SerializedName("award_text")
    var awardText: String?

) {

    /**
     * Recomputed from _status on every read, never stored, so it always matches the raw code.
     */
    val status: ReferralUserStatus get() {

        // Several raw codes collapse into one status. Null or any code not listed here yields
        // UNKNOWN.
        return when (_status) {
            0,1,3,4,7 -> ReferralUserStatus.PENDING
            5,6 -> ReferralUserStatus.ACCEPTED
            2 -> ReferralUserStatus.DECLINED
            else -> ReferralUserStatus.UNKNOWN
        }
    }
}
