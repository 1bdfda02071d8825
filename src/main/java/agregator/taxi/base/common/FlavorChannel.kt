/*
 * Lists the build channels, each marked as production by default; only DEV is flagged as
 * non-production.
 */
package agregator.taxi.base.common

enum class FlavorChannel(val isProd: Boolean = true) {
    PROD,
    DEV(isProd = false),
    OGNI_STOLICY,
    OTHER
}
