/*
 * Keeps the banner-closed flag in shared preferences through Kotpref.
 */
package agregator.taxi.base.data.model

import com.chibatching.kotpref.KotprefModel

class QiwiBannerPrefs : KotprefModel(), QiwiBannerDataSource {

    override var wasQiwiBannerClosed by booleanPref()

}
