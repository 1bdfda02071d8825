/*
 * Parcelable wrapper, so a list of BaseAggregator can travel in one Bundle.
 */
package agregator.taxi.base.data.service.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class BaseAggregators(val items: List<BaseAggregator>) : Parcelable
