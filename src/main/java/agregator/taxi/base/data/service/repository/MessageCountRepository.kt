/*
 * Contract for reading and clearing a stored message count.
 */
package agregator.taxi.base.data.service.repository

interface MessageCountRepository {
    fun getCount(): Int
    fun reset()
}
