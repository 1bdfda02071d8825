/*
 * Routes LiveData updates to one of three fragment reactions, chosen by the integer type fixed at
 * construction. Type 0 treats each value as a message load state and toggles the messages screen
 * views. Type 1 hands a paged message list to the adapter, and any other type rebuilds the card
 * type dropdown from the view model. The fragment and payload are cast for each type, so they must
 * match the type they are paired with or onChanged throws a ClassCastException.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.setVisibilityIfChanged
import agregator.taxi.base.data.model.CardType
import agregator.taxi.base.databinding.FragmentCardAddBinding
import agregator.taxi.base.databinding.FragmentMessagesBinding
import agregator.taxi.base.view.ui.adapter.CardTypeAdapter
import agregator.taxi.base.view.ui.adapter.MessageAdapter
import agregator.taxi.base.view.ui.dropdown.CardTypeDropdown
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

class FragmentObserver(
    private val fragment: BindingBaseFragment<*>,
    private val payload: Any,
    private val type: Int
) : Observer<Any?> {

    /**
     * Shortcut for the paged list case: it passes type 1, so each emitted value goes to the
     * message adapter through submitList.
     */
    constructor(
        messageAdapter: MessageAdapter,
        messagesFragment: MessagesFragment
    ) : this(messagesFragment, messageAdapter, 1)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val messagesFragment = this.fragment as MessagesFragment
                val messageAdapter = this.payload as MessageAdapter
                // A null value throws at the non-null assertion below. The binding must also be
                // non-null, so this branch must run only while the fragment's view exists.
                val loadState = it as Int?

                // Show the views that belong to the current load state
                when (loadState!!) {
                    // State 0 hides all six views, including the scroll-up button and the new
                    // message counter. States 1 to 8 touch only the four content views and leave
                    // those two to the indicator branch of MessagesObserver.
                    0 -> {
                        (messagesFragment.binding!! as FragmentMessagesBinding).pbLoading.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).mtvEmpty.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).rcvMessages.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).scrollUpButton.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).messageIndicatorCounter.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).groupError.setVisibilityIfChanged(View.GONE)
                    }
                    1 -> {
                        (messagesFragment.binding!! as FragmentMessagesBinding).pbLoading.setVisibilityIfChanged(View.VISIBLE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).mtvEmpty.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).rcvMessages.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).groupError.setVisibilityIfChanged(View.GONE)
                    }
                    2 -> {
                        (messagesFragment.binding!! as FragmentMessagesBinding).pbLoading.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).mtvEmpty.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).rcvMessages.setVisibilityIfChanged(View.VISIBLE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).groupError.setVisibilityIfChanged(View.GONE)
                    }
                    3 -> {
                        (messagesFragment.binding!! as FragmentMessagesBinding).pbLoading.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).mtvEmpty.setVisibilityIfChanged(View.VISIBLE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).rcvMessages.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).groupError.setVisibilityIfChanged(View.GONE)
                    }
                    4 -> {
                        (messagesFragment.binding!! as FragmentMessagesBinding).pbLoading.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).mtvEmpty.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).rcvMessages.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).groupError.setVisibilityIfChanged(View.VISIBLE)
                    }
                    // States 5 through 8 give the same layout as state 2, with the list shown
                    // alone. A value outside 0 to 8 changes no view but still reaches the adapter
                    // below.
                    5, 6, 7, 8 -> {
                        (messagesFragment.binding!! as FragmentMessagesBinding).pbLoading.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).mtvEmpty.setVisibilityIfChanged(View.GONE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).rcvMessages.setVisibilityIfChanged(View.VISIBLE)
                        (messagesFragment.binding!! as FragmentMessagesBinding).groupError.setVisibilityIfChanged(View.GONE)
                    }
                }

                // Runs for every state after the visibility changes and passes the same value to
                // the adapter.
                messageAdapter.updateLastItemState(loadState)
            }

            1 -> {
                val messageAdapter = this.payload as MessageAdapter
                val messagesFragment = this.fragment as MessagesFragment

                (messageAdapter as PagedListAdapter<Any, *>).submitList(it as PagedList<Any>?)
                // Runs after every submitted list, including a null one, because the cast above
                // allows null.
                messagesFragment.cancelMessageNotifications()
            }

            else -> {
                val cardAddFragment = this.fragment as CardAddFragment
                val selectedTypeListener = this.payload as CardTypeAdapter.ItemClickListener

                // The observed value is not read here. The card list is rebuilt from the view
                // model's cardTypes each time this fires, keeping each name and id.
                val cards = cardAddFragment.viewModel.cardTypes.map {
                    CardType(
                        title = it.name,
                        id = it.id,
                        // drawable for the card type id
                        iconRes = when (it.id) {
                            // Ids 1, 3 and 4 each get their own icon resource. Any other id, such
                            // as 2, falls back to the last resource.
                            1 -> 2131230985
                            3 -> 2131230997
                            4 -> 2131230989
                            else -> 2131230945
                        }
                    )
                }

                // An empty card type list creates no dropdown and attaches no dismiss listener.
                if (cards.isNotEmpty()) {
                    // The dropdown is anchored to the binding's label, which must be non-null, and
                    // it receives selectedTypeListener unchanged.
                    val ct = CardTypeDropdown(
                        cardAddFragment.requireContext(),
                        selectedTypeListener,
                        cards,
                        (cardAddFragment.binding!! as FragmentCardAddBinding).label!!
                    )
                    // The dismiss handler is bound to this same fragment.
                    ct.setOnDismissListener(CardAddDismissListener(cardAddFragment))
                }
            }
        }
    }
}
