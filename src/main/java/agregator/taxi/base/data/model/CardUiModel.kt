/*
 * Parcelable list items for the cards screen, made of header rows and card rows.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CardUiModel : Parcelable {

    @Parcelize
    data class CardModel(
        val id: Long,
        val type: Int,
        val number: String,
        val name: String,
        val active: Int,
        val deleted: Int,
        val bankTitle: String,
    ) : CardUiModel() {

        val isActive: Boolean
            get() = active == 1

        val maskedNumber: String
            get() {
                val lastDigits = number.takeLast(4)

                // For type 1 the two halves of the last four digits are swapped. For example,
                // number 1234567890 gives "** ** 9078". Types 2, 3, 4 and 99 show the plain last
                // four digits, and any other type throws IllegalStateException.
                return when (type) {
                    1,
                    -> "** ** ${lastDigits.takeLast(2)}${lastDigits.take(2)}"

                    2,
                    3,
                    4,
                    99,
                    -> "**** ${number.takeLast(4)}"

                    else -> error("What is this card type $type?")
                }
            }

    }

    @Parcelize
    data class Header(
        val type: Int,
    ) : CardUiModel()
}
