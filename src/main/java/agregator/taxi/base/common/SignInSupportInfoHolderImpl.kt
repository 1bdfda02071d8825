package agregator.taxi.base.common

object SignInSupportInfoHolderImpl : SignInSupportInfoHolder {
    private val EMPTY = ""

    /**
     * This always returns the same constant, and load has no effect.
     */
    override fun track() = EMPTY

    override fun load() {
    }
}
