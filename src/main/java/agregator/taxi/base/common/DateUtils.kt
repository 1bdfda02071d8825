/*
 * Formats weekday lists, clock-time ranges and millisecond countdowns, parses comma-separated day
 * numbers, and computes the wait until a park's withdrawal window next opens. Day numbers are ISO
 * values, Monday 1 to Sunday 7, and park times use a whole-hour UTC offset. The only shared state
 * is the two-digit formatter that timeMillisFormat uses.
 */
package agregator.taxi.base.common

import agregator.taxi.base.R
import agregator.taxi.base.data.model.WithdrawTimer

import android.content.Context

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

import java.text.DecimalFormat

import timber.log.Timber

object DateUtils {
    /**
     * Pads to at least two digits, so 5 prints as "05" and 123 stays "123".
     */
    val twoDigitFormat: DecimalFormat = DecimalFormat("00")

    /**
     * An empty list yields the all-days label. Otherwise the names are joined with ", " in list
     * order, and any value outside 1..7 throws IllegalArgumentException.
     */
    fun convertWeekArrayToString(context: Context, days: List<Int>) =
        if (days.isEmpty()) {
            context.getString(R.string.all_days_of_the_week)
        } else {
            days.joinToString { day ->
                when (day) {
                    DayOfWeek.MONDAY.value -> context.getString(R.string.monday)
                    DayOfWeek.TUESDAY.value -> context.getString(R.string.tuesday)
                    DayOfWeek.WEDNESDAY.value -> context.getString(R.string.wednesday)
                    DayOfWeek.THURSDAY.value -> context.getString(R.string.thursday)
                    DayOfWeek.FRIDAY.value -> context.getString(R.string.friday)
                    DayOfWeek.SATURDAY.value -> context.getString(R.string.saturday)
                    DayOfWeek.SUNDAY.value -> context.getString(R.string.sunday)
                    else -> throw IllegalArgumentException("Day of week couldn't be $day!")
                }
            }
        }

    /**
     * Puts both parsed times on today's date at the park offset and reformats them in the device
     * zone. With "HH:mm", offset 6 and a device at UTC+3, "09:00" and "18:00" give "06:00 -
     * 15:00". If either time fails to parse, the result is an empty string.
     */
    fun formatTimeRange(startTime: String, utcOffset: Int, endTime: String, timePattern: String): String {
        val offset = ZoneOffset.ofHours(utcOffset)
        val isoFormatter = DateTimeFormatter.ofPattern(timePattern).withZone(offset)

        val start = try {
            LocalTime.parse(startTime, isoFormatter)
        } catch (e: Exception) {
            null
        }

        val end = try {
            LocalTime.parse(endTime, isoFormatter)
        } catch (e: Exception) {
            null
        }

        return if (start != null && end != null) {
            val startDateTime = LocalDateTime.of(LocalDate.now(), start)
                .atZone(offset)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
            val endDateTime = LocalDateTime.of(LocalDate.now(), end)
                .atZone(offset)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
            "${isoFormatter.format(startDateTime)} - ${isoFormatter.format(endDateTime)}"
        } else {
            ""
        }
    }

    /**
     * Time left as H:MM:SS, or D:HH:MM:SS when a day or more is left.
     */
    fun timeMillisFormat(time: Long, context: Context): String {
        // Negative input is clamped to zero, and milliseconds are truncated to whole seconds.
        val s = time.coerceAtLeast(0) / 1000
        val hms = "${twoDigitFormat.format(s / 3600 % 24)}:${twoDigitFormat.format(s / 60 % 60)}:${twoDigitFormat.format(s % 60)}"
        // Hours wrap at 24 and whole days are prefixed: 3_723_000 ms gives "01:02:03", and
        // 90_061_000 ms gives "1:01:01:01".
        return if (s >= 86400) "${s / 86400}:$hms" else hms
    }

    /**
     * Blank input yields an empty list. Otherwise non-integers are dropped, including items with
     * spaces such as " 2", and the rest is sorted with zeros removed, so "3,1,x,0" gives [1, 3].
     */
    fun parseIntList(listInString: String) =
        if (listInString.isBlank()) {
            listOf()
        } else {
            listInString.split(",")
                .mapNotNull { it.toIntOrNull() }
                .sorted()
                .filter { it != 0 }
        }


    /**
     * Reads serverDateTime as UTC, shifts it to the park offset, and finds the first moment at or
     * after it that lies inside the HH:mm window on an allowed day. An unparsable start or end
     * returns WithdrawTimer(true, null), and an empty day list is logged and returns
     * WithdrawTimer(false, null).
     */
    fun getWithdrawTimer(
            serverDateTime: LocalDateTime,
        utcOffset: Int,
        startTime: String,
        endTime: String,
        allowedDays: List<Int>
    ): WithdrawTimer {
        val offset = ZoneOffset.ofHours(utcOffset)
        val isoFormatter = DateTimeFormatter.ofPattern("HH:mm")

        val startAllowing = try {
            LocalTime.parse(startTime, isoFormatter)
        } catch (e: Exception) {
            null
        }

        val endAllowing = try {
            LocalTime.parse(endTime, isoFormatter)
        } catch (e: Exception) {
            null
        }

        if (startAllowing != null && endAllowing != null) {
            if (allowedDays.isEmpty()) {
                Timber.e(IllegalStateException("No days allowed in park!"))
                return WithdrawTimer(false, null)
            }

            val parkDateTime = serverDateTime
                .atZone(ZoneOffset.UTC)
                .withZoneSameInstant(offset)
                .toLocalDateTime()

            val parkDayOfWeek = parkDateTime.dayOfWeek
            // Takes the first listed day on or after today, or else the smallest day, which
            // nextOrSame pushes into next week. This is the nearest day only when the list is
            // ascending. closestParkDate keeps the current time of day.
            val laterInWeekParkDayOfWeek = allowedDays.firstOrNull { it >= parkDateTime.dayOfWeek.value }
            val beginningOfWeekAllowedDay = allowedDays.minOrNull()!!

            val closestParkDate = if (laterInWeekParkDayOfWeek != null) {
                parkDateTime
                    .with(TemporalAdjusters.nextOrSame(DayOfWeek.of(laterInWeekParkDayOfWeek)))
            } else {
                parkDateTime
                    .with(TemporalAdjusters.nextOrSame(DayOfWeek.of(beginningOfWeekAllowedDay)))
            }

            // An end before the start, such as 22:00-06:00, means the window crosses midnight.
            val isTimeSpanInSameDay = endAllowing.isBefore(startAllowing).not()
            val closestStartAllowingTime = closestParkDate
                .withHour(startAllowing.hour)
                .withMinute(startAllowing.minute)
                .withSecond(0)
                .withNano(0)
            // Setting the seconds to 59 keeps the whole end minute inside the window.
            val closestEndAllowingTime = closestParkDate
                .withHour(endAllowing.hour)
                .withMinute(endAllowing.minute)
                .withSecond(59)

            val firstAvailableDateTime = if (isTimeSpanInSameDay) {
                when {
                    parkDateTime.isBefore(closestStartAllowingTime) -> {
                        closestStartAllowingTime
                    }
                    // This branch is reached only when closestParkDate is today, because a later
                    // day fails the check above. It then equals parkDateTime, so the window is
                    // open now.
                    parkDateTime.isBefore(closestEndAllowingTime) -> {
                        closestParkDate
                    }
                    // Once today's end has passed, the result is the next listed day above today,
                    // or else the first listed day not above it one week later, at the start time.
                    // With days [1, 3], Monday 19:00 gives Wednesday 10:00.
                    parkDayOfWeek >= closestParkDate.dayOfWeek -> {
                        val nextAvailableDayOfWeek = allowedDays.firstOrNull {
                            it > closestParkDate.dayOfWeek.value
                        }

                        if (nextAvailableDayOfWeek == null) {
                            val firstInWeekAvailableDay = allowedDays
                                .firstOrNull { it <= closestParkDate.dayOfWeek.value }!!

                            closestParkDate
                                .plusWeeks(1)
                                .with(TemporalAdjusters.previousOrSame(DayOfWeek.of(firstInWeekAvailableDay)))
                        } else {
                            closestParkDate
                                .with(TemporalAdjusters.nextOrSame(DayOfWeek.of(nextAvailableDayOfWeek)))
                        }
                            .withHour(startAllowing.hour)
                            .withMinute(startAllowing.minute)
                            .withSecond(0)
                            .withNano(0)
                    }
                    else -> {
                        closestStartAllowingTime
                    }
                }
            } else {
                // When yesterday is allowed, the after-midnight part of its window still counts.
                // With 22:00-06:00 and days [5], Saturday 03:00 is open.
                val isLateNightTime = allowedDays.any {
                    it == parkDateTime.minusDays(1).dayOfWeek.value
                }

                if (parkDateTime.isAfter(closestStartAllowingTime) ||
                    (isLateNightTime && parkDateTime.toLocalTime().isBefore(closestEndAllowingTime.toLocalTime()))
                ) {
                    parkDateTime
                } else {
                    closestStartAllowingTime
                }
            }

            // The extra second makes an open-now result exactly 1000 ms ahead, which the check
            // below maps to WithdrawTimer(true, null).
            val firstAvailableDateTimePlusOneSecond = firstAvailableDateTime?.plusSeconds(1)

            Timber.w("firstAvailableDateTime is $firstAvailableDateTimePlusOneSecond, parkDateTime is $parkDateTime")

            return if (firstAvailableDateTimePlusOneSecond != null) {
                if (parkDateTime.isBefore(firstAvailableDateTimePlusOneSecond)) {
                    val millisecondsLeft = Duration.between(
                        parkDateTime,
                        firstAvailableDateTimePlusOneSecond
                    ).toMillis()

                    // Longer waits drop that second again. Monday 09:00 park time, window
                    // 10:00-18:00 and days [1, 3] give 3_601_000 ms and WithdrawTimer(false,
                    // 3_600_000).
                    val isFinished = millisecondsLeft > 1_000

                    val millisecondsLeftToDisplay = if (isFinished) {
                        millisecondsLeft - 1_000
                    } else {
                        null
                    }

                    WithdrawTimer(
                        !isFinished,
                        millisecondsLeftToDisplay
                    )
                } else {
                    WithdrawTimer(true, null)
                }
            } else {
                WithdrawTimer(false, null)
            }
        } else {
            // all allowed by default
            return WithdrawTimer(true, null)
        }
    }
}
