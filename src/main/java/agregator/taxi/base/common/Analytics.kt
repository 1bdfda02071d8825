/*
 * Declares the analytics contract that concrete trackers implement. The user id may be null and
 * event params are optional; the companion object named Event holds no members.
 */
package agregator.taxi.base.common

import agregator.taxi.base.data.model.Country
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface Analytics {

    fun trackScreen(activity: FragmentActivity, screenName: String)

    fun setUserId(userId: String?)

    fun logEvent(event: String, params: Bundle?)

    fun trackCountry(country: Country)

    companion object Event {
    }
}
