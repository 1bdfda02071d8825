package agregator.taxi.base.common

interface SignInSupportInfoHolder {
    fun getSupportInfo(): String

    /**
     * The return type is Unit?, so an implementation may return null instead of Unit.
     */
    fun clearSupportInfo(): Unit?
}
