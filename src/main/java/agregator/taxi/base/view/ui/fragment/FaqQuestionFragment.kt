/*
 * Shows one FAQ answer chosen by the integer mode navigation argument. onViewCreated maps modes 1
 * through 6 to a toolbar title and an answer text, and throws for any other mode. For the two fare
 * questions, the answer string also depends on the currency reported by the injected
 * CurrencyHandler. The support argument is passed unchanged to the click handler on the answer
 * text, and the screen is reported to Analytics each time it resumes. Koin supplies the handler,
 * the utilities and the analytics lazily, on first access.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.databinding.FragmentFaqQuestionBinding
import agregator.taxi.base.view.ui.BottomBarBehavior
import agregator.taxi.base.view.ui.adapter.ClickDispatcher

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import org.koin.android.ext.android.inject

/**
 * The base class is parameterised with plain ViewBinding, so each access below asks for
 * FragmentFaqQuestionBinding explicitly.
 */
class FaqQuestionFragment : BindingBaseFragment<ViewBinding>(), BottomBarBehavior.Hide {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Inflated without attaching to the container, because the fragment framework adds the
     * returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentFaqQuestionBinding.inflate(inflater, container, false)

    /**
     * Read lazily from the fragment arguments through FaqQuestionFragmentArgs.fromBundle, so a
     * missing mode key throws on first access here.
     */
    private val args: FaqQuestionFragmentArgs by navArgs()

    private val currencyHandler: CurrencyHandler by inject()
    val appUtils: AppSpecificUtils by inject()
    val analytics: Analytics by inject()

    override fun onResume() {
        super.onResume()
        // The null check skips tracking when the fragment is no longer attached to an activity.
        activity?.let { analytics.trackScreen(it, "FaqQuestionScreen") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A screen in the nav graph, not a dialog; the arrow goes back up.
        binding<FragmentFaqQuestionBinding>().toolbar.setOnArrowClickListener { findNavController().navigateUp() }
        val support = args.support
        // Example: mode 3 sets a fixed title and body, while modes 1 and 2 also pick the body by
        // currency. A mode of 0 or 7 reaches the else branch and throws.
        when (args.mode) {
            1 -> {
                binding<FragmentFaqQuestionBinding>().toolbar.setText(getString(R.string.faq_question_correct_fare))
                binding<FragmentFaqQuestionBinding>().questionText.setText(
                        getString(when (currencyHandler.currency) {
                            Currency.BYN -> R.string.faq_question_fare_correct_answer_byn
                            Currency.RUB -> R.string.faq_question_fare_correct_answer_rub
                            Currency.TNG -> R.string.faq_question_fare_correct_answer_tng
                        })
                )
            }
            2 -> {
                binding<FragmentFaqQuestionBinding>().toolbar.setText(getString(R.string.faq_question_increase_fare))
                binding<FragmentFaqQuestionBinding>().questionText.setText(
                        getString(when (currencyHandler.currency) {
                            Currency.BYN -> R.string.faq_question_increase_fare_byn
                            Currency.RUB -> R.string.faq_question_increase_fare_rub
                            Currency.TNG -> R.string.faq_question_increase_fare_tng
                        })
                )
            }
            3 -> {
                binding<FragmentFaqQuestionBinding>().toolbar.setText(getString(R.string.faq_question_cancel_access_payment_area))
                // setText with a resource id loads the string itself, so the body needs no
                // getString call.
                binding<FragmentFaqQuestionBinding>().questionText.setText(R.string.faq_question_cancel_access_payment_area_body)
            }
            4 -> {
                binding<FragmentFaqQuestionBinding>().toolbar.setText(getString(R.string.faq_question_can_i_book))
                binding<FragmentFaqQuestionBinding>().questionText.setText(R.string.faq_question_can_i_book_answer)
            }
            5 -> {
                binding<FragmentFaqQuestionBinding>().toolbar.setText(getString(R.string.faq_question_additional_settings))
                binding<FragmentFaqQuestionBinding>().questionText.setText(R.string.faq_question_additional_settings_answer)
            }
            6 -> {
                binding<FragmentFaqQuestionBinding>().toolbar.setText(getString(R.string.kff_2_mark))
                binding<FragmentFaqQuestionBinding>().questionText.setText(R.string.kff_2_mark_answer)
            }
            else -> throw IllegalArgumentException("Mode is incorrect!")
        }
        // "Write us": one channel opens at once, several go to the chooser.
        binding<FragmentFaqQuestionBinding>().answerText.setOnClickListener(ClickDispatcher(14, this, support))
    }

}
