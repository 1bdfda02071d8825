/*
 * Shows the user's saved cards and switches the visible parts of the screen based on the view
 * model's content state. A tap on a list item opens CardActionsBottomSheet for that card. The
 * fragment also serves as that sheet's Listener, reacting to rename, delete and set-default
 * outcomes. Rename and add happen on other screens, which report back through fragment results.
 * Every success path marks the activity result as OK, shows a short slide message and reloads the
 * list through vm.refresh().
 */
package agregator.taxi.base.view.ui.fragment.card

import agregator.bank.taxi.presentation.common.showSlideMessageFromResource
import agregator.taxi.base.R
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.databinding.FragmentCardsBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.viewmodel.card.CardsViewModel
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardsFragment : Fragment(),
    CardActionsBottomSheet.Listener {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter below throws
     * with a null-pointer error outside that window.
     */
    private var _binding: FragmentCardsBinding? = null
    private var errorBinding: LayoutErrorViewBinding? = null

    private val binding get() = _binding!!

    val vm: CardsViewModel by viewModel()
    /**
     * The adapter is created once and can outlive the view, because lazy keeps it in this field.
     * Each tapped card is passed to the sheet under "key_card". showBottomSheetIfAbsent is an
     * extension declared inside DialogUtils, so it is only callable within with(DialogUtils).
     */
    private val adapter by lazy { CardUiModelAdapter { card ->
        with(DialogUtils) {
            CardActionsBottomSheet().apply {
                arguments = bundleOf("key_card" to card)
            }.showBottomSheetIfAbsent(childFragmentManager, "CardActionsBottomSheet")
        }
    } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardsBinding.inflate(inflater, container, false)
        // The error layout is bound to the same root view, which means its retry button and group
        // are part of fragment_cards.
        errorBinding = LayoutErrorViewBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The lazily held adapter survives the view. Detaching it here stops the adapter from
        // keeping the destroyed RecyclerView reachable.
        binding.recyclerCards.adapter = null
        _binding = null
        errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding

        b.toolbar.setOnArrowClickListener(
            View.OnClickListener {
                    requireActivity().finish()
            }
        )

        errorBinding!!.button.setOnClickListener { vm.refresh() }

        b.recyclerCards.adapter = adapter
        (b.recyclerCards.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        b.btnAddCard.setOnClickListener { _ ->
            findNavController().navigateSafely(
                CardsFragmentDirections.actionCardsToCardAdding()
            )
        }

        // Each state shows a fixed set of views. CONTENT shows the list and the add button. EMPTY
        // shows the no-cards text and the add button, and keeps the list INVISIBLE so it still
        // takes up space. ERROR shows only the error group, and LOADING shows only the progress
        // bar.
        vm.state.observe(viewLifecycleOwner) { state ->
            b.recyclerCards.visibility = if (state == ContentState.CONTENT) View.VISIBLE else View.INVISIBLE
            b.btnAddCard.visibility =
                if (state == ContentState.CONTENT || state == ContentState.EMPTY) View.VISIBLE else View.GONE
            b.textNoCards.visibility =
                if (state == ContentState.EMPTY) View.VISIBLE else View.GONE
            b.groupError.visibility =
                if (state == ContentState.ERROR) View.VISIBLE else View.GONE
            b.progressBar.visibility =
                if (state == ContentState.LOADING) View.VISIBLE else View.GONE
        }

        vm.cards.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        // Only an explicit true for "key_bundle_success" triggers feedback. A missing key reads as
        // false, so the result is ignored.
        setFragmentResultListener("key_rename_contract") { _, res ->
            if (res.getBoolean("key_bundle_success")) {
                // RESULT_OK tells whoever started this activity that the card set changed. The
                // activity is not finished here.
                requireActivity().setResult(Activity.RESULT_OK)
                showSlideMessageFromResource(
                    binding.root,
                    R.string.app_card_rename_success,
                    3.seconds.inWholeMilliseconds
                )
                vm.refresh()
            }
        }

        // This follows the same pattern as the rename result, but listens on the add screen's
        // "key_add_contract" key.
        setFragmentResultListener("key_add_contract") { _, res ->
            if (res.getBoolean("key_bundle_success")) {
                requireActivity().setResult(Activity.RESULT_OK)
                showSlideMessageFromResource(
                    binding.root,
                    R.string.app_card_add_added,
                    3.seconds.inWholeMilliseconds
                )
                vm.refresh()
            }
        }
    }

    /**
     * CardActionClickListener calls this through the sheet's listener when the rename action is
     * tapped. The sheet dismisses itself afterwards.
     */
    override fun onCardChosen(card: CardUiModel.CardModel) {
        findNavController().navigateSafely(
            CardsFragmentDirections.actionCardsToCardRename(card)
        )
    }

    /**
     * Feedback and reload are driven from here, so the list refreshes only after the sheet reports
     * the delete.
     */
    override fun onDeleteRequested() {
        requireActivity().setResult(Activity.RESULT_OK)
        showSlideMessageFromResource(
            binding.root,
            R.string.app_card_delete_deleted,
            3.seconds.inWholeMilliseconds
        )
        vm.refresh()
    }

    /**
     * Like delete, this relies on vm.refresh() to redraw which card is marked as default.
     */
    override fun onSetDefaultRequested() {
        requireActivity().setResult(Activity.RESULT_OK)
        showSlideMessageFromResource(
            binding.root,
            R.string.app_card_default_set,
            3.seconds.inWholeMilliseconds
        )
        vm.refresh()
    }
}
