/*
 * Click listener that sets a star rating view's rating.
 */
package app.rating

import agregator.taxi.base.common.rating.RatingStarView
import android.view.View

class RatingClickListener(
    @JvmField val ratingView: RatingStarView,
    @JvmField val starIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Indexes are zero-based, so index 2 gives rating 3.
        ratingView.rating = starIndex + 1
    }
}
