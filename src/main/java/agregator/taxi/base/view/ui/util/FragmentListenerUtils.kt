package agregator.taxi.base.view.ui.util

import androidx.fragment.app.Fragment

object FragmentListenerUtils {

    /**
     * Throws RuntimeException naming the fragment and listener type when neither parent implements
     * it.
     */
    fun <T> requireListener(fragment: Fragment, listenerClass: Class<out T?>): T {
        return findListener(fragment, listenerClass) ?: throw RuntimeException("$fragment must implement $listenerClass")
    }

    /**
     * Resolves fragment listener. First looks at parent fragment, then at parent activity. Returns [null] if none found.
     */
    fun <T> findListener(fragment: Fragment, listenerClass: Class<out T?>): T? {
        val parentFragment = fragment.parentFragment
        val parentActivity = fragment.activity
        // The parent fragment wins when both implement the listener; isInstance is false for null,
        // so a detached fragment yields null.
        return if (listenerClass.isInstance(parentFragment)) {
            listenerClass.cast(parentFragment)
        } else if (listenerClass.isInstance(parentActivity)) {
            listenerClass.cast(parentActivity)
        } else {
            null
        }
    }
}
