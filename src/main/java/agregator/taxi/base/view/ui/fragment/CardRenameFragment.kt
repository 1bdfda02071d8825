/*
 * Lets the user rename a card. The input starts with the card's current name, and the button sends
 * the card's id and the typed name to the view model, whose state then drives the screen. While a
 * request runs, the progress button shows loading. On success the keyboard is hidden, a success
 * flag is posted as a fragment result, and navigation goes back; on failure a toast shows the
 * error or a generic message.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.databinding.FragmentCardRenameBinding
import agregator.taxi.base.viewmodel.CardRenameViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardRenameFragment : BindingBaseFragment<FragmentCardRenameBinding>() {
    companion object {
        const val NO_VALUE2 = 0
    }

    /**
     * Koin supplies this view model; its args carry the card being renamed.
     */
    val viewModel by viewModel<CardRenameViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCardRenameBinding =
        FragmentCardRenameBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // Fills the field only when it is blank, so any text already there is kept.
            if (nameInput.text.isNullOrBlank()) {
                nameInput.setText(viewModel.args.card.name)
            }

            toolbar.setOnArrowClickListener(
                View.OnClickListener { findNavController().navigateUp() }
            )

            // Sends whatever is in the field, including blank text, with no check here.
            progressButton.setOnClickListener(
                View.OnClickListener {
                    viewModel.apply {
                        rename(
                            id = args.card.id,
                            name = nameInput.text.toString(),
                        )
                    }
                }
            )
        }

        viewModel.apply {
            progressVisible.observe(viewLifecycleOwner) { progressVisible ->
                binding!!.progressButton.setLoading(progressVisible)
            }

            // Each event destructures into a success flag and an optional error message.
            resultEvent.observe(viewLifecycleOwner) { (isSuccess, errorMessage) ->
                if (isSuccess) {
                    KeyboardUtils.hideKeyboard(requireActivity())

                    // A fragment listening under this request key gets a bundle with the success
                    // flag set to true, before this screen is popped.
                    setFragmentResult(
                        "key_rename_contract",
                        bundleOf("key_bundle_success" to true)
                    )

                    findNavController().navigateUp()
                } else {
                    // Skipped if the fragment is no longer attached to a context.
                    context?.let {
                        Toast.makeText(
                            it,
                            errorMessage ?: getString(R.string.unknown_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
