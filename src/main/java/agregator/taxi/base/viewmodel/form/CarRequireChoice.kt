/*
 * Three-state choice in which NOTHING is kept apart from REQUIRED and NOT_REQUIRED.
 */
package agregator.taxi.base.viewmodel.form

enum class CarRequireChoice {
    NOTHING,
    REQUIRED,
    NOT_REQUIRED
}
