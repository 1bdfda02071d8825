/*
 * String helpers for phone digits, amount parsing and mapping backend addresses. Null input gives
 * null, false or an empty string rather than an exception.
 */
package agregator.taxi.base.common

/**
 * Matches any single character that is not a digit.
 */
val nonDigitRegex = "[^\\d]".toRegex()

/**
 * Null gives an empty string. For example, "+7 (123) 45" becomes "712345".
 */
fun String?.digitsOnly() = this?.replace("[^0123456789]".toRegex(), "").orEmpty()

fun String?.startsWithSeven() = this?.startsWith("7") ?: false

/**
 * Matches by prefix, so any path after a listed port is dropped and the whole value becomes the
 * fixed address. An unmatched string is returned unchanged.
 */
fun String?.toAppUrl(): String? {
  return when {
    this == null -> null
    startsWith("https://s6.backend.example:8081") -> "https://s6app.backend.example/"
    startsWith("https://s7.backend.example:8081") -> "https://s7app.backend.example/"
    startsWith("https://s8.backend.example:8081") -> "https://s8app.backend.example/"
    startsWith("https://s9.backend.example:8081") -> "https://s9app.backend.example/"
    startsWith("https://s10.backend.example:8081") -> "https://s10app.backend.example/"
    else -> this
  }
}

/**
 * Accepts a comma as the decimal separator, so " 12,5 " gives 12.5. Text that cannot be parsed,
 * including "", gives null.
 */
fun String.parseAmount() = this.trim().replace(",", ".").toDoubleOrNull()

/**
 * Removes at most one leading "+7" or "8", so "+71234567890" gives "1234567890". Null and empty
 * strings are returned as they are.
 */
fun String?.stripPhonePrefix(): String? {
  return if (this != null && this.isNotEmpty()) {
    when {
      startsWith("+7") -> removePrefix("+7")
      startsWith("8") -> removePrefix("8")
      else -> this
    }
  } else {
    this
  }
}
