/*
 * Parcelable wrapper holding the list of group progress entries to pass between screens.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoGroupProgressBalances(
    val groups: List<GroupInfo>,
) : Parcelable {

    companion object
}
