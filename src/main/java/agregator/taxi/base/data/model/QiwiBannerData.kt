/*
 * Carries the banner text, commission figures and whether a Qiwi wallet is among the cards.
 */
package agregator.taxi.base.data.model

data class QiwiBannerData(
    val bannerText: String,
    val differenceWithQiwiPercent: String,
    val smallestCommission: Double,
    val biggerCommission: Double,
    val hasQiwiWalletInCards: Boolean
)
