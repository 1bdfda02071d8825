/*
 * Declares no navigation actions from the review screen and cannot be instantiated.
 */
package agregator.taxi.base.view.ui.fragment.feedback

class FeedbackReviewFragmentDirections private constructor() {
    companion object {
    }
}
