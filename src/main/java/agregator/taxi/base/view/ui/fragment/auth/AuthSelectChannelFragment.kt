/*
 * Shows the list of authentication channels and switches between the loading, list and error views
 * as the view model's content state changes. When the user taps a channel, it navigates to the
 * request screen for that channel. Bindings are created in onCreateView and cleared in
 * onDestroyView, so the view-scoped observers set up in onViewCreated run only between those two
 * calls. A tap goes through the adapter callback to onChannelClicked, which logs the choice and
 * passes the view model's input arguments on to the next screen.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.AuthChannel
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.databinding.FragmentAuthSelectChannelBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.adapter.AuthChannelAdapter
import agregator.taxi.base.viewmodel.auth.AuthSelectChannelViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthSelectChannelFragment : Fragment() {

    companion object {
        const val defaultIndex = 0
    }

    private var binding: FragmentAuthSelectChannelBinding? = null
    private var errorBinding: LayoutErrorViewBinding? = null

    val viewModel by viewModel<AuthSelectChannelViewModel>()
    private val adapter by lazy { AuthChannelAdapter { onChannelClicked(it) } }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAuthSelectChannelBinding.inflate(inflater, container, false)
        this.binding = binding
        // bind looks up the error layout's views inside this screen's root view, so that layout's
        // ids must be present in the inflated screen layout.
        errorBinding = LayoutErrorViewBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so the fragment does not keep the destroyed view hierarchy. The !!
        // reads in onViewCreated depend on onCreateView having set them first.
        binding = null
        errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding!!
        binding.primaryButton.setOnClickListener(SelectChannelClickListener(this, 0))
        val errorBinding = this.errorBinding!!
        errorBinding.button.setOnClickListener(SelectChannelClickListener(this, 1));

        binding.recyclerChannels.adapter = adapter
        viewModel.contentState.observe(viewLifecycleOwner) { state ->
            binding.progressContent.isVisible = state == ContentState.LOADING
            // isInvisible keeps the list's layout space while it is hidden, so LOADING or ERROR
            // hides the list without collapsing the layout. Only CONTENT shows the list.
            binding.recyclerChannels.isInvisible = state != ContentState.CONTENT
            binding.groupError.isVisible = state == ContentState.ERROR
        }
        viewModel.channels.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

    private fun onChannelClicked(channel: AuthChannel) {
        viewModel.logAuthSelectChannelAnalyticsEvent(channel)

        // Only CALL and TELEGRAM lead to a destination. Any other channel yields null, so the tap
        // does nothing beyond logging the analytics event.
        val directions: NavDirections? = when (channel) {
            AuthChannel.CALL ->
                AuthSelectChannelFragmentDirections.actionAuthSelectChannelToAuthRequestCall(
                    viewModel.args.input
                )
            AuthChannel.TELEGRAM ->
                AuthSelectChannelFragmentDirections.actionAuthSelectChannelToAuthRequestTelegram(
                    viewModel.args.input
                )
            else -> null
        }
        if (directions != null) {
            findNavController().navigateSafely(directions)
        }
    }
}
