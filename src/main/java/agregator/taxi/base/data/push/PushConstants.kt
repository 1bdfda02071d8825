/*
 * Declares an internal singleton object that has no members.
 */
package agregator.taxi.base.data.push

internal object PushConstants
