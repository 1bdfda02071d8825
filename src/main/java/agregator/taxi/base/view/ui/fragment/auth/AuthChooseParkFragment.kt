/*
 * Shows the recent users and parks carried in the navigation arguments as two lists, each backed
 * by a TextViewAdapter, and hides any section whose list is empty. A tap on an item, a back press
 * or a toolbar arrow click is handed to the host's AuthChooseParkListener. Item taps also pass
 * along the phone number from the arguments. The view model supplies those arguments, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.service.model.TaxiDriver
import agregator.taxi.base.data.service.model.TaxiUser
import agregator.taxi.base.databinding.FragmentAuthChooseParkBinding
import agregator.taxi.base.view.ui.adapter.TextViewAdapter
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.auth.AuthChooseParkViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment for selecting a park during authorization
 */
class AuthChooseParkFragment : Fragment() {

    private var _binding: FragmentAuthChooseParkBinding? = null
    /**
     * Throws a NullPointerException if it is touched before onCreateView or after onDestroyView,
     * so it must only be read while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily, so the host lookup runs on the first click or back press rather than at
     * construction, when the fragment is not yet attached.
     */
    private val listener: AuthChooseParkListener by lazy {
        FragmentListenerUtils.requireListener(this, AuthChooseParkListener::class.java)
    }

    val viewModel by viewModel<AuthChooseParkViewModel>()

    /**
     * Enabled from creation, so every back press is consumed here and reported to the listener
     * instead of popping the back stack by default.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Tells the host whether to return to the start of the flow, taken from the
            // isStartDestination argument.
            listener.onProgressChanged(isMoveToStart = viewModel.args.isStartDestination)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthChooseParkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not registered twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Throws if the arguments carry a null userDriverData, even though the argument parsing
        // accepts a null value for that key.
        val userDriverData = viewModel.args.userDriverData!!
        val recentUsersList = userDriverData.users
        val parksList = userDriverData.drivers

        //  binding toolbar arrow click
        val backArrowClickListener = FragmentClickListener(this, 0)
        // The toolbar arrow is routed through FragmentClickListener with the id 0.
        binding.toolbar.setOnArrowClickListener(backArrowClickListener)

        //  #1  binding users recycler view only if list is not empty
        if (recentUsersList.isNotEmpty()) {
            //  creating Callback class for users RecyclerView.Adapter
            val usersAdapterCallback = object : DiffUtil.ItemCallback<TaxiUser>() {
                // Both checks rely on equals, so an edited user counts as a different item and is
                // removed and reinserted rather than rebound.
                override fun areItemsTheSame(oldItem: TaxiUser, newItem: TaxiUser): Boolean = oldItem == newItem
                override fun areContentsTheSame(oldItem: TaxiUser, newItem: TaxiUser): Boolean = oldItem == newItem
            }
            //  creating function for displaying the text contents of the adapter View
            val usersViewContent: (TaxiUser) -> String = { user -> user.taxiTitle ?: "" }
            //  creating function for handling clicks on RecyclerView items
            val usersViewOnClick: (TaxiUser) -> Unit = ::onTaxiUserSelected

            val recentAdapter = TextViewAdapter(usersAdapterCallback, usersViewContent, usersViewOnClick)
            binding.recyclerUsers.adapter = recentAdapter
            // The header and the list are only shown once the adapter has its data.
            recentAdapter.submitList(recentUsersList)

            binding.textViewUsers.isVisible = true
            binding.recyclerUsers.isVisible = true
        } else {
            // The header is hidden along with the list, so an empty section leaves no orphan
            // title.
            binding.textViewUsers.isVisible = false
            binding.recyclerUsers.isVisible = false
        }

        //  #2  binding drivers recycler view only if list is not empty
        if (parksList.isNotEmpty()) {
            //  creating Callback class for drivers RecyclerView.Adapter
            val parksAdapterCallback = object : DiffUtil.ItemCallback<TaxiDriver>() {
                // The same equality rule as for users applies here: a changed driver is treated as
                // a new item.
                override fun areItemsTheSame(oldItem: TaxiDriver, newItem: TaxiDriver): Boolean = oldItem == newItem
                override fun areContentsTheSame(oldItem: TaxiDriver, newItem: TaxiDriver): Boolean = oldItem == newItem
            }
            //  creating function for displaying the text contents of the adapter View
            val parkViewContent: (TaxiDriver) -> String = { driver -> driver.taxiTitle ?: "" }
            //  creating function for handling clicks on RecyclerView items
            val parkViewOnClick: (TaxiDriver) -> Unit = ::onTaxiDriverSelected

            val parksAdapter = TextViewAdapter(parksAdapterCallback, parkViewContent, parkViewOnClick)
            binding.recyclerDrivers.adapter = parksAdapter
            parksAdapter.submitList(parksList)

            binding.textViewDrivers.isVisible = true
            binding.recyclerDrivers.isVisible = true
        } else {
            binding.textViewDrivers.isVisible = false
            binding.recyclerDrivers.isVisible = false
        }

        // The divider separates the two sections, so it appears only when both are visible; for
        // example, 2 users and 0 parks leaves it hidden.
        binding.viewDivider.isVisible = recentUsersList.isNotEmpty() && parksList.isNotEmpty()
    }

    private fun onTaxiUserSelected(user: TaxiUser) {
        // Throws if the phone argument was supplied as null, because the key is required but its
        // value is nullable.
        listener.onUserSelected(viewModel.args.phone!!, user)
    }

    private fun onTaxiDriverSelected(driver: TaxiDriver) {
        listener.onDriverSelected(viewModel.args.phone!!, driver)
    }
}
