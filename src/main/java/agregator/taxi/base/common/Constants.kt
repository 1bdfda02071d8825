/*
 * Declares a shared string key constant whose value equals its own name.
 */
package agregator.taxi.base.common

const val SLIDE_UNSCROLLABLE_ADAPTER = "SLIDE_UNSCROLLABLE_ADAPTER"
