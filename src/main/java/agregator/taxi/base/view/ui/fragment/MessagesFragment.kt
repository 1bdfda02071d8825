/*
 * Shows the taxi park's paged messages in a reversed vertical list and keeps the view model's
 * indicator state in step with the first visible row. Its view model streams (load state, paged
 * list, link message, indicator state) and the main view model's new-messages event are observed
 * in onViewCreated, bound to the view lifecycle. The messagesUpdates observer lives only between
 * onStart and onStop. The scroll listener is added in onViewCreated and removed in onDestroyView.
 * Each onResume also cancels the message notifications still shown.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.data.model.MessagesIndicatorState
import agregator.taxi.base.databinding.FragmentMessagesBinding
import agregator.taxi.base.view.ui.BottomBarBehavior
import agregator.taxi.base.view.ui.adapter.ClickDispatcher
import agregator.taxi.base.view.ui.adapter.MessageAdapter
import agregator.taxi.base.viewmodel.MainViewModel
import agregator.taxi.base.viewmodel.MessagesViewModel
import agregator.taxi.base.viewmodel.attachObserver
import agregator.taxi.base.viewmodel.detachObserver

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesFragment : BindingBaseFragment<ViewBinding>(),
        BottomBarBehavior.ShowWithoutScroll {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    private val messagesViewModel by viewModel<MessagesViewModel>()
    val mainViewModel by activityViewModel<MainViewModel>()
    val appUtils by inject<AppSpecificUtils>()

    /**
     * Built once on first use, so onStart attaches the same instance every time.
     */
    private val updateMessageObserver by lazy(LazyThreadSafetyMode.NONE) { MessagesObserver(this, 0) }
    /**
     * Turns scrolling into the indicator state, where the newest message is position 0.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager =
                    if (layoutManager is LinearLayoutManager) layoutManager else null
            // item position reported by the layout manager
            val visiblePosition = linearLayoutManager?.findFirstVisibleItemPosition()
            val model = getViewModel()
            // A layout manager that is not a LinearLayoutManager gives null, which counts as
            // position 0.
            val activePosition = visiblePosition ?: INITIAL_INDEX
            // findFirstVisibleItemPosition gives -1 when no row is visible, and that case leaves
            // the state unchanged.
            if (activePosition >= 0) {
                val state = model.indicatorState.value
                // At position 0 the new-message count resets, and elsewhere it is kept. From (5,
                // 3), scrolling to 0 gives (0, 0) and scrolling to 4 gives (4, 3).
                model.indicatorState.value =
                        if (state != null) MessagesIndicatorState(
                                activePosition,
                                if (activePosition > 0) state.newMessagesCount else 0
                        )
                        else MessagesIndicatorState(activePosition, 0)
            }
        }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ViewBinding = FragmentMessagesBinding.inflate(inflater, container, false)

    /**
     * Cancels by tag and id, so only notifications tagged "taxiParkMessage" go. If none match,
     * nothing happens.
     */
    fun cancelMessageNotifications() {
        val notificationManager = requireContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = notificationManager.activeNotifications
        val messageNotifications = notifications.filter {
            it.tag == "taxiParkMessage"
        }
        messageNotifications.forEach {
            notificationManager.cancel("taxiParkMessage", it.id)
        }
    }

    fun getViewModel(): MessagesViewModel = messagesViewModel

    override fun onDestroyView() {
        (binding as FragmentMessagesBinding).rcvMessages.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen tracks it again and clears new message
        // notifications.
        getViewModel().analytics.trackScreen(requireActivity(), "messages")
        cancelMessageNotifications()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.messagesUpdates.attachObserver(updateMessageObserver)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.messagesUpdates.detachObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as FragmentMessagesBinding).apply {
            toolbar.setOnArrowClickListener(MessagesClickListener(this@MessagesFragment, 0))
            // Because of reverseLayout, position 0 is drawn at the bottom. stackFromEnd anchors
            // the items there when they do not fill the screen.
            val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, true).apply {
                stackFromEnd = true
            }

            val messageClickListener = object : MessageAdapter.MessageClickListener {
                // A link goes through the view model's message event, which opens it.
                override fun onLinkClicked(url: String) {
                    getViewModel().message.value = url
                }

                override fun onRetry() {
                    // The action is cleared before it runs, so a second click does nothing until
                    // the data source stores a new action. With no data source or no action,
                    // nothing runs.
                    getViewModel().dataSourceFactory.sourceLiveData.value?.let { ds ->
                        val retry = ds.retryAction
                        ds.retryAction = null
                        retry?.invoke()
                    }
                }

            }
            val messagesListAdapter = MessageAdapter(messageClickListener)
            // mtbRefresh is the retry button.
            rcvMessages.layoutManager = linearLayoutManager
            rcvMessages.adapter = messagesListAdapter
            rcvMessages.addOnScrollListener(scrollListener)
            mtbRefresh.setOnClickListener(MessagesClickListener(this@MessagesFragment, 1))

            // distinctUntilChanged passes a load state on only when it differs from the previous
            // one.
            getViewModel().loadState.distinctUntilChanged().observe(viewLifecycleOwner, FragmentObserver(this@MessagesFragment, messagesListAdapter, 0))
            getViewModel().pagedList.observe(viewLifecycleOwner, FragmentObserver(messagesListAdapter, this@MessagesFragment))
            getViewModel().message.observe(viewLifecycleOwner, MessagesObserver(this@MessagesFragment, 1))

            // A repeated equal event is not delivered twice.
            mainViewModel.newMessagesEvent.distinctUntilChanged().observe(viewLifecycleOwner, MessagesObserver(this@MessagesFragment, 2))

            getViewModel().indicatorState.distinctUntilChanged().observe(viewLifecycleOwner, MessagesObserver(this@MessagesFragment, 3))

            scrollUpButton.setOnClickListener(ClickDispatcher(15, this@MessagesFragment, linearLayoutManager))
        }
    }
}
