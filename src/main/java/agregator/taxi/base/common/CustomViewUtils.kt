/*
 * Declares a singleton object with no members, so it holds no state or behavior.
 */
package agregator.taxi.base.common

object CustomViewUtils {
}
