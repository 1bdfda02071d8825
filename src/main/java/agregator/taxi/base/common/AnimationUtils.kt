/*
 * Declares an empty singleton object with no members yet.
 */
package agregator.taxi.base.common

object AnimationUtils
