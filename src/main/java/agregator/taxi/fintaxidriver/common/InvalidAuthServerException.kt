/*
 * Declares an IOException subtype that carries only a message.
 */
package agregator.taxi.fintaxidriver.common

import java.io.IOException

class InvalidAuthServerException(message: String) : IOException(message)
