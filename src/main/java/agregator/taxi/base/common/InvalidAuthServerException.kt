/*
 * An IOException with an optional message, so handlers that catch IOException also catch it.
 */
package agregator.taxi.base.common

import java.io.IOException

class InvalidAuthServerException(message: String?) : IOException(message)
