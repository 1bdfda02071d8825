/*
 * Exposes a read-write flag recording whether the Qiwi banner was closed.
 */
package agregator.taxi.base.data.model

interface QiwiBannerDataSource {

    var wasQiwiBannerClosed: Boolean
}
