/*
 * Declares an annotation class kept only in source, whose companion object is empty.
 */
package agregator.taxi.base.data.service

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class HttpStatus {

    companion object
}
