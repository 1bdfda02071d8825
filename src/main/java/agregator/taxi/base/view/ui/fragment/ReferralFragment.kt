/*
 * Shows the referral screen: one RecyclerView joins an invite-link section, a header and a paged
 * list of referrals, while progress and error views are switched by the view model's referral
 * state. User actions go to the view model, or to the data source factory's current source for
 * retries. The view model answers through observed streams: route events (share chooser or error
 * toast), load state, settings, invite flag and the paged list. All of them are observed with
 * viewLifecycleOwner. View-bound pieces are set up in createBinding and onViewCreated and released
 * in onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.launchWhen
import agregator.taxi.base.data.model.ReferralRoute
import agregator.taxi.base.data.model.ReferralState
import agregator.taxi.base.data.service.dataSource.ReferralsDataSourceFactory
import agregator.taxi.base.databinding.FragmentReferralBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.adapter.ReferralsAdapter
import agregator.taxi.base.view.ui.adapter.ReferralsHeaderAdapter
import agregator.taxi.base.view.ui.adapter.ReferralsLinkAdapter
import agregator.taxi.base.viewmodel.ReferralViewModel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewbinding.ViewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralFragment : BindingBaseFragment<FragmentReferralBinding>() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Holds the error view's binding on the same root as the main binding. It is nulled in
     * onDestroyView so a destroyed view is not kept.
     */
    private var layoutErrorBinding: LayoutErrorViewBinding? = null

    val viewModel: ReferralViewModel by viewModel()

    private val adapterListener = object : ReferralsAdapter.Listener {
        override fun onRetryClick() {
            // Take the pending retry callback once and run it
            val dataSource =
                viewModel.dataSourceFactory
                    .sourceLiveData.value
            val retryCallback = dataSource?.retryCallback
            // Cleared before invoking, so a callback that the retry stores again while it runs is
            // not wiped afterwards.
            dataSource?.retryCallback = null
            retryCallback?.invoke()
        }
    }

    /**
     * Created in onViewCreated because viewLifecycleOwner exists only once the view is created,
     * and a new view has a new owner.
     */
    private lateinit var referralLinkAdapter: ReferralsLinkAdapter
    /**
     * These lazy adapters belong to the fragment and outlive each view, unlike the link adapter.
     */
    private val referralHeaderAdapter by lazy { ReferralsHeaderAdapter() }
    private val referralAdapter by lazy { ReferralsAdapter(adapterListener) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReferralBinding = FragmentReferralBinding.inflate(inflater, container, false).apply {
        // bind finds the error layout's views by id inside this root, so the error view is part of
        // the fragment layout rather than inflated on its own.
        layoutErrorBinding = LayoutErrorViewBinding.bind(root)
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView lets go of the fragment-scoped adapters and
        // they do not keep the old view alive.
        binding.recyclerReferrals.adapter = null
        super.onDestroyView()
        layoutErrorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setOnArrowClickListener(View.OnClickListener {
            findNavController().popBackStack()
        })

        // Gets the view's owner so it can observe viewModel.loading. Invite clicks are forwarded
        // to the view model.
        referralLinkAdapter = ReferralsLinkAdapter(viewLifecycleOwner, viewModel.loading) {
            viewModel.onInviteClicked()
        }

        // Adapter order sets display order: link section first, then header, then referrals.
        binding.recyclerReferrals.adapter =
            ConcatAdapter(referralLinkAdapter, referralHeaderAdapter, referralAdapter)

        // Full-screen error button runs the same take-and-clear retry as the list's retry item.
        layoutErrorBinding!!.button.setOnClickListener {
            val dataSource =
                viewModel.dataSourceFactory
                    .sourceLiveData.value
            val retryCallback = dataSource?.retryCallback
            dataSource?.retryCallback = null
            retryCallback?.invoke()
        }

        with(viewModel) {
            routeEvents.observe(viewLifecycleOwner) { route ->
                when (route) {
                    is ReferralRoute.Share -> {
                        val shareIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(
                                Intent.EXTRA_TEXT,
                                getString(R.string.share_referral) + System.lineSeparator() + route.link
                            )
                            type = "text/plain"
                        }
                        // The chooser is given no title.
                        startActivity(Intent.createChooser(shareIntent, null))
                    }
                    ReferralRoute.Error -> {
                        showToast(R.string.error_occurred)
                    }
                    else -> Unit
                }
            }

            // distinctUntilChanged skips repeated equal load states, so the list's last item is
            // not updated again for the same state.
            loadState.distinctUntilChanged().observe(viewLifecycleOwner) {
                referralAdapter.updateLastItemState(it)
            }

            viewLifecycleOwner.launchWhen(Lifecycle.State.STARTED) {
                referralState.collect { state ->
                    binding.progressCommon.visibility =
                        if (state == ReferralState.Loading) View.VISIBLE else View.GONE
                    binding.groupError.visibility =
                        if (state == ReferralState.Error) View.VISIBLE else View.GONE
                    binding.recyclerReferrals.visibility =
                        if (state is ReferralState.Loaded) View.VISIBLE else View.GONE
                }
            }

            settings.observe(viewLifecycleOwner) { settings ->
                referralLinkAdapter.settings = settings
                // A one-element list of Unit gives the link section a single row, drawn from the
                // settings just assigned.
                referralLinkAdapter.submitList(listOf(Unit))
            }

            inviteEnabled.observe(viewLifecycleOwner) { visible ->
                referralHeaderAdapter.emptyVisible = visible
                // The header's row sits at position 0 and is redrawn so the new emptyVisible value
                // shows.
                referralHeaderAdapter.notifyItemChanged(DEFAULT_POSITION)
            }

            pagedList.observe(viewLifecycleOwner) {
                // The paged list feeds the referral rows, while its load state drives the last
                // item through the observer above.
                referralAdapter.submitList(it)
            }
        }
    }
}
