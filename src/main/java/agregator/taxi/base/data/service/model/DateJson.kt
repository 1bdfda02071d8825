/*
 * Sealed Parcelable wrapper holding a LocalDate either as nullable or as required, each case
 * parcelized.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

sealed class DateJson: Parcelable {
    @Parcelize
    data class NullableDate(val date: LocalDate?) : DateJson()
    @Parcelize
    data class RequiredDate(val date: LocalDate) : DateJson()
}
