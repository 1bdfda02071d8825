/*
 * Shows one support text chosen by an integer item that newInstance stores in the fragment
 * arguments. onViewCreated reads that item back, fills firstText from a string resource and makes
 * secondText act as a back press. For item 11 the text is HTML, and tapping one of its links hands
 * the URL to copyPrettyText instead of opening it. Items other than 11, 12, 21, 22 and 31 throw.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.databinding.FragmentSupportSignInDetailBinding
import agregator.taxi.base.viewmodel.SupportSignInDetailViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportSignInDetailFragment
	: BindingBaseFragment<FragmentSupportSignInDetailBinding>() {

	companion object {
		/**
		 * The key here must match the one read in onViewCreated. An instance built without
		 * newInstance has no arguments, so requireArguments throws.
		 */
		fun newInstance(item: Int) = SupportSignInDetailFragment()
			.apply { arguments = bundleOf("args_key_item" to item) }
	}

	val viewModel: SupportSignInDetailViewModel by viewModel()

	val appUtils: AppSpecificUtils by inject()

	override fun createBinding(inflater: LayoutInflater,
							   container: ViewGroup?) =
		FragmentSupportSignInDetailBinding.inflate(inflater, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// getInt yields 0 for a missing key, and 0 falls to the else branch and throws.
		val item = requireArguments().getInt("args_key_item")
		when (item) {

			// The link listener returns true, which marks the tap as handled, so the default link
			// opening does not run.
			11 -> {
				binding.firstText.text = HtmlCompat.fromHtml(getString(2131952564), HtmlCompat.FROM_HTML_MODE_LEGACY)
				// -2: no automatic linking, only the links already in the HTML are handled
				BetterLinkMovementMethod.linkify(-2, binding.firstText)
					.setOnLinkClickListener { textView, url -> textView.copyPrettyText(url, withSound = true); true }
			}
			12 -> {
				binding.firstText.setText(2131952566)
			}

			21 -> {
				binding.firstText.setText(2131952568)
			}
			22 -> {
				binding.firstText.setText(2131952570)
			}

			31 -> {
				binding.firstText.setText(2131952570)
			}
			else -> throw IllegalArgumentException("Cannot be item $item!")
		}

		// A plain fragment, so closing it is a back press.
		binding.secondText.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
	}
}
