/*
 * Joins a date-picker validator and LastDateHolder into one type.
 */
package agregator.taxi.base.common

import com.google.android.material.datepicker.CalendarConstraints

interface PickerDateValidator : CalendarConstraints.DateValidator, LastDateHolder
