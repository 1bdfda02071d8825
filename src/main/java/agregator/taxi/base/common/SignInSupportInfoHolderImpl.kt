package agregator.taxi.base.common

object SignInSupportInfoHolderImpl : SignInSupportInfoHolder {
    private val EMPTY = ""

    /**
     * This always returns the same constant, and clearSupportInfo has no effect.
     */
    override fun getSupportInfo() = EMPTY

    override fun clearSupportInfo() {
    }
}
