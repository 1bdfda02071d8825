/*
 * Immutable value bundling a request id with fio and city strings.
 */
package agregator.taxi.base.viewmodel.form

data class Step1Result(
    val requestId: Int,
    val fio: String,
    val city: String
)
