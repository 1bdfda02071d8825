/*
 * Wraps a UTC time of day in two variants, one allowing null and one requiring a value, so the
 * serializer can choose its parsing rules by the requested type.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

sealed class TimeJson: Parcelable {
    @Parcelize
    data class NullableTimeUTC(
        val timeUTC: LocalTime?
    ): TimeJson()

    @Parcelize
    data class RequiredTimeUTC(
        val timeUTC: LocalTime
    ): TimeJson()
}
