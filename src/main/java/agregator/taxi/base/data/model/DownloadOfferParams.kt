/*
 * Wraps the single offer link string as one parameter object.
 */
package agregator.taxi.base.data.model

data class DownloadOfferParams (
    val offerLink: String
)
