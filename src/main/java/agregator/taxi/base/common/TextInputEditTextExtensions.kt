/*
 * Extension helpers for a TextInputEditText. They replace its length filter, make it read-only,
 * and install a decoro input mask. applyMask returns the MaskFormatWatcher it installs and can
 * also attach a focus listener.
 */
package agregator.taxi.base.common

import android.text.InputFilter
import android.text.InputType
import com.google.android.material.textfield.TextInputEditText
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.SlotsParser
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Add input filter for length
 * */
fun TextInputEditText.addInputFilter(filter: InputFilter.LengthFilter) {
  // A null or empty filters array is replaced by an array holding only the new filter.
  val inputFilters = if (this.filters.isNullOrEmpty()) {
    arrayOf(filter)
  } else {
    this.filters
      .toMutableList()
      .apply {
        // Removes every filter of the same runtime class, so a second call replaces the earlier
        // length limit instead of adding another one. Other filters are kept in order.
        removeAll { it::class.java == filter::class.java }
        add(filter)
      }
      .toTypedArray()
  }
  filters = inputFilters
}

/**
 * Turns off the cursor and focus, and sets TYPE_NULL so the soft keyboard is not tied to the
 * field.
 */
fun TextInputEditText.disableEditing() {
  isCursorVisible = false
  isFocusableInTouchMode = false
  isFocusable = false
  inputType = InputType.TYPE_NULL
}

fun TextInputEditText.applyMask(
  fieldMask: String,
  slotsParser: SlotsParser = UnderscoreDigitSlotsParser(),
  hasFocusListener: Boolean = true,
  hideOnEmpty: Boolean = true
): MaskFormatWatcher {
  // The default parser reads underscores in fieldMask as digit slots. Other characters become
  // fixed text.
  val slots = slotsParser.parseSlots(fieldMask)
  val mask = MaskImpl(slots, hideOnEmpty)
  // Hides the fixed leading part of the mask until the user types.
  mask.isHideHardcodedHead = true
  val watcher = MaskFormatWatcher(mask)
  watcher.installOn(this)
  if (hasFocusListener) {
    // This replaces any focus listener already set on the field.
    this.onFocusChangeListener = MaskFocusListener(mask, watcher, this)
  }
  return watcher
}
