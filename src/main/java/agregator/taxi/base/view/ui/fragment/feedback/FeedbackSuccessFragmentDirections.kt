/*
 * A holder with a private constructor and an empty companion object; it declares no navigation
 * actions.
 */
package agregator.taxi.base.view.ui.fragment.feedback

class FeedbackSuccessFragmentDirections private constructor() {

    companion object

}
