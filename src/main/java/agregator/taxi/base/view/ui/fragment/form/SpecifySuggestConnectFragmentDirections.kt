package agregator.taxi.base.view.ui.fragment.form

/**
 * Private constructor and empty companion, so it can never be instantiated.
 */
class SpecifySuggestConnectFragmentDirections private constructor() {
    companion object {
    }
}
