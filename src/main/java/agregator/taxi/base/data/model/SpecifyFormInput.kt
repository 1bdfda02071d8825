/*
 * Wraps a single phone string in a plain data class that is not Parcelable.
 */
package agregator.taxi.base.data.model

data class SpecifyFormInput(
    val phone: String,
)
