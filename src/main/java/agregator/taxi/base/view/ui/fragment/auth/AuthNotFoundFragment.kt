/*
 * Shows the screen for a phone number that was not found. It inflates a view binding and fills the
 * message and button text from the view model's phone and showForm arguments. It also wires both
 * buttons to click handlers tied to this fragment. The host listener is looked up lazily, on first
 * access only.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentAuthNotFoundBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.auth.AuthNotFoundViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthNotFoundFragment : Fragment() {
  /**
   * Held only between onCreateView and onDestroyView. It is cleared there so the fragment does not
   * keep the destroyed view hierarchy alive.
   */
  private var binding: FragmentAuthNotFoundBinding? = null

  val viewModel: AuthNotFoundViewModel by viewModel()
  val listener: AuthNotFoundListener by lazy {
    FragmentListenerUtils.requireListener(this, AuthNotFoundListener::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return FragmentAuthNotFoundBinding.inflate(inflater, container, false).apply {
      binding = this
    }.root
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Relies on onCreateView having set binding before this call; the local copy avoids repeated
    // null checks below.
    val binding = binding!!

    binding.btnNumberIsCorrect.run {
      // btnNumberIsCorrect is shown only when showForm is true, otherwise it is hidden.
      isVisible = viewModel.args.showForm
    }

    // The phone is passed as the format argument to whichever message string matches showForm, so
    // both strings receive it.
    binding.messageText.text = if (viewModel.args.showForm) {
      getString(R.string.auth_notFound_message_formOnly, viewModel.args.phone)
    } else {
      getString(R.string.auth_notFound_message, viewModel.args.phone)
    }

    binding.retryButton.run {
      setText(if (viewModel.args.showForm) {
        R.string.auth_notFound_retryForm
      } else {
        R.string.auth_notFound_retry
      })
      // With the form offered, retry re-enters the phone (NotFoundClickListener 0).
      setOnClickListener(NotFoundClickListener(this@AuthNotFoundFragment, 0))
    }

    binding.btnNumberIsCorrect.run {
      // "Number is correct" opens the application form (onPhoneSubmitted).
      setOnClickListener(NotFoundClickListener(this@AuthNotFoundFragment, 1))
    }
  }
}
