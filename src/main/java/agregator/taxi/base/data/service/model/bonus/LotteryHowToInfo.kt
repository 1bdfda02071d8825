/*
 * Four how-to text strings, made Parcelable so they can be passed in Bundles or Intents.
 */
package agregator.taxi.base.data.service.model.bonus

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryHowToInfo(
    val howToDescription1: String,
    val howToDescription2: String,
    val howToDescription3: String,
    val howToDescription4: String
) : Parcelable {
}
