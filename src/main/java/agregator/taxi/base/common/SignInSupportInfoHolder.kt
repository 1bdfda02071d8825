/*
 * Contract with track returning a String and load returning nullable Unit.
 */
package agregator.taxi.base.common

interface SignInSupportInfoHolder {
    fun track(): String

    fun load(): Unit?
}
