package agregator.taxi.base.view.ui.fragment

/**
 * The private constructor means it is never instantiated, so only the companion object is
 * reachable.
 */
class RegularChargesFragmentDirections private constructor() {
  companion object
}
