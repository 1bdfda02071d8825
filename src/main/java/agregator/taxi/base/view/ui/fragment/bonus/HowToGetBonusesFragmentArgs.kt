/*
 * Rebuilds the how-to screen's navigation arguments from a Bundle. It requires the howToInfo key
 * to be present but allows a null value there. A missing key or an unsupported type throws.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.taxi.base.data.service.model.bonus.LotteryHowToInfo
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class HowToGetBonusesFragmentArgs(
	val howToInfo: LotteryHowToInfo?
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): HowToGetBonusesFragmentArgs {
			// The loader is set so the LotteryHowToInfo class can be resolved when the bundled
			// value is unmarshalled.
			bundle.setClassLoader(HowToGetBonusesFragmentArgs::class.java.classLoader)
			val __howToInfo : LotteryHowToInfo?
			if (bundle.containsKey("howToInfo")) {
				// The stored value is accepted only if LotteryHowToInfo is Parcelable or
				// Serializable. Otherwise an UnsupportedOperationException is thrown.
				if (Parcelable::class.java.isAssignableFrom(LotteryHowToInfo::class.java) ||
						Serializable::class.java.isAssignableFrom(LotteryHowToInfo::class.java)) {
					__howToInfo = bundle.get("howToInfo") as LotteryHowToInfo?
				} else {
					throw UnsupportedOperationException(LotteryHowToInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// An absent key throws, while a present key holding null gives args with a null
				// howToInfo. The fragment handles that null by navigating up.
				throw IllegalArgumentException("Required argument \"howToInfo\" is missing and does not have an android:defaultValue")
			}
			return HowToGetBonusesFragmentArgs(__howToInfo)
		}
	}
}
