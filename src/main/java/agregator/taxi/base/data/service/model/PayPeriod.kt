/*
 * Marker annotation for type uses; SOURCE retention keeps it out of bytecode and runtime.
 */
package agregator.taxi.base.data.service.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class PayPeriod {
    companion object
}
