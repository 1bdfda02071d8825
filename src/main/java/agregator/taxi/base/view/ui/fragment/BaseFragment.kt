/*
 * Base fragment that uses its host as the navigation handler while attached and offers a toast
 * helper for binding fragments.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.view.ui.FragmentNavigation
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    companion object {
        const val NO_VALUE = 0

        /**
         * Shows nothing when the fragment has no context, as after detach.
         */
        fun BindingBaseFragment<*>.showToast(
            @StringRes resourceId: Int
        ) {
            context?.let {
                Toast.makeText(it, resourceId, Toast.LENGTH_SHORT).show()
            }
        }
    }

    var navigation: FragmentNavigation? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement FragmentNavigation leaves navigation null.
        if (context is FragmentNavigation) {
            navigation = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so the fragment holds no reference to a host it has left.
        navigation = null
    }
}
