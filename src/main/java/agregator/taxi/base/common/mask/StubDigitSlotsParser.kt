package agregator.taxi.base.common.mask

import ru.tinkoff.decoro.parser.SlotsParser
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/**
 * Mask character that stands for a digit slot; every other character is hardcoded.
 */
private const val STUB_CHAR = '#'

open class StubDigitSlotsParser : SlotsParser {

  /**
   * Each mask character becomes one slot, and '#' becomes a digit slot. "+7 (###)" gives eight
   * slots, of which three take digits.
   */
  override fun parseSlots(rawMask: CharSequence): Array<Slot> {
    // An empty mask throws instead of producing zero slots.
    return if (rawMask.isEmpty()) throw IllegalArgumentException("String representation of the mask's slots is empty")
    else rawMask.map { ch ->
      when (ch) {
        STUB_CHAR -> PredefinedSlots.digit()
        else -> PredefinedSlots.hardcodedSlot(ch)
      }
    }.toTypedArray()
  }

}
