/*
 * Parcelable date validator that accepts dates within the inclusive range from start to end. Every
 * isValid call also stores the checked date in selection, whether the date is valid or not.
 */
package agregator.taxi.base.common

import kotlinx.android.parcel.Parcelize

@Parcelize
class CalendarDateValidator(val start: Long, val end: Long, var selection: Long?) : PickerDateValidator {
    override fun isValid(date: Long): Boolean {
        // With start 10 and end 20, a date of 20 returns true and a date of 21 returns false;
        // selection is set in both cases.
        return (start <= date && end >= date).also {
            selection = date
        }
    }
}
