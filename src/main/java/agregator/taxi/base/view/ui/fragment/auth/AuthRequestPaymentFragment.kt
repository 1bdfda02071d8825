/*
 * Shows the payment-request auth screen, binds the view model to the layout and relays its events.
 * A tap on the pay button calls onPayment. Each result event is forwarded to the host listener
 * together with the args' input. Error events show a slide message at the top for five seconds.
 * The binding exists only between onCreateView and onDestroyView, and that is where the binding!!
 * accesses rely on it.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentAuthRequestPaymentsBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthRequestPaymentViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.time.Duration.Companion.seconds

internal class AuthRequestPaymentFragment : BaseFragment() {

  private var binding: FragmentAuthRequestPaymentsBinding? = null
  val viewModel: AuthRequestPaymentViewModel by viewModel()
  /**
   * Resolved lazily, so the host lookup runs on first use and not when the fragment is
   * constructed.
   */
  private val listener by lazy {
    FragmentListenerUtils.requireListener(this, AuthRequestPaymentsListener::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return FragmentAuthRequestPaymentsBinding
        .inflate(inflater, container, false)
        .also {
          binding = it
          it.setViewModel(viewModel)
          it.lifecycleOwner = viewLifecycleOwner
        }
        .root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding!!.payButton.setOnClickListener { viewModel.onPayment() }

    // The content is taken only while it is not yet handled, so a re-delivered event does not call
    // the listener a second time.
    viewModel.resultEvent.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()
          ?.let {
            listener.onPaymentRequested(viewModel.args.input, it)
          }
    }

    viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
      showSlideMessage(
          anchor = binding!!.rootLayout,
          text = message.ifBlank {
            // An empty or whitespace-only message falls back to the generic try-again text.
            getString(R.string.error_something_went_wrong_try_again)
          },
          lifetime = 5.seconds.inWholeMilliseconds,
          slideMessageGravity = SlideMessage.SlideMessageGravity.TOP
      )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment holds no views after its view is destroyed.
    binding = null
  }

  companion object {

    const val initialIndex = 0
  }

}
