package agregator.taxi.base.view.ui.fragment

/**
 * Cannot be instantiated; the empty companion is its only handle.
 */
class TariffLimitsFragmentDirections private constructor() {
    companion object
}
