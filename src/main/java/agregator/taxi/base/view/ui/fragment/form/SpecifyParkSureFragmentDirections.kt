package agregator.taxi.base.view.ui.fragment.form

/**
 * Defines no actions, so this screen offers no typed navigation directions.
 */
internal class SpecifyParkSureFragmentDirections private constructor() {
  companion object
}
