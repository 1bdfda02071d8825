/*
 * Shows an error message that names a bot in bold and offers two buttons: one opens the bot and
 * the other goes back. The bot name comes from navigation arguments held by the Koin-provided view
 * model. onViewCreated builds the message and wires both buttons. onResume goes back automatically
 * once the view model reports that the bot was opened. The binding exists only between
 * onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.applyBold
import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentAuthTelegramErrorBinding
import agregator.taxi.base.view.ui.adapter.ClickDispatcher
import agregator.taxi.base.viewmodel.auth.AuthTelegramErrorViewModel
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthTelegramErrorFragment : Fragment() {

    companion object {
        const val position = 0
    }

    val viewModel: AuthTelegramErrorViewModel by viewModel()
    /**
     * Null outside the view lifecycle; the !! reads in onCreateView and onViewCreated rely on
     * onCreateView having assigned it first.
     */
    var binding: FragmentAuthTelegramErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthTelegramErrorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // When the user comes back after the bot was opened, the screen closes itself through the
        // back dispatcher; if the activity is not a ComponentActivity, nothing happens.
        if (viewModel.isBotOpened) {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        val args = viewModel.args
        // For example, botName "taxi_bot" gives "@taxi_bot". The same prefixed string is appended
        // after a space and also passed to applyBold.
        val botName = "@" + args.botName

        val spannable = SpannableStringBuilder()
        spannable.append(getString(R.string.error_occurred))
        spannable.append(" $botName")
        spannable.applyBold(botName)

        // Copying into a SpannedString stores an immutable snapshot of the builder's text and
        // spans.
        binding.errorText.text = SpannedString(spannable)
        // The dispatcher receives the bot name without the leading "@"
        binding.openBotButton.setOnClickListener(ClickDispatcher(19, this, args.botName))

        binding.cancelButton.setOnClickListener {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
