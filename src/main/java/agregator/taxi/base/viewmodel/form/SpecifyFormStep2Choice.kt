/*
 * Three options, DRIVER, COURIER or NOTHING, for the second-step choice.
 */
package agregator.taxi.base.viewmodel.form

enum class SpecifyFormStep2Choice {
    DRIVER, COURIER, NOTHING
}
