package agregator.taxi.base.common

interface SignInSupportInfoHolder {
    // Mended: named as the support action calls them (was getSupportInfo / clearSupportInfo).
    fun track(): String

    /**
     * The return type is Unit?, so an implementation may return null instead of Unit.
     */
    fun load(): Unit?
}
