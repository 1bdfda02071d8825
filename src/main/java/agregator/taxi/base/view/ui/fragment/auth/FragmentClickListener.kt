/*
 * Dispatches clicks for many screens through one listener class. The constructor's target is cast
 * to the screen type that kind selects, and that branch runs the screen's action: going back,
 * dismissing a sheet, closing through a listener, toggling a view, or calling a view model. A
 * target whose actual type does not match the kind's cast throws ClassCastException, so callers
 * must pair them correctly. Some branches gather values from the activity view model's saved state
 * before they submit.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.service.model.BaseAggregators
import agregator.taxi.base.view.ui.fragment.autogroup.AutoGroupListFragment
import agregator.taxi.base.view.ui.fragment.feedback.FeedbackReviewFragment
import agregator.taxi.base.view.ui.fragment.form.SpecifyCheckDataFragment
import agregator.taxi.base.view.ui.fragment.form.SpecifyFormChooseTaxiFragment
import agregator.taxi.base.view.ui.fragment.form.SpecifyFormStep1Fragment
import agregator.taxi.base.view.ui.fragment.form.SpecifyFormStep3Fragment
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSelectBalanceBottomSheet
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSelectSumBottomSheet
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSuccessFragment
import agregator.taxi.base.view.ui.view.PhoneMaskTextInputLayout
import android.view.View
import androidx.activity.ComponentActivity
import com.skydoves.progressview.HighlightView

class FragmentClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind selects which screen's click action runs on target
        when (kind) {
            // The back branches do nothing when the host activity is not a ComponentActivity.
            0 -> {
                val fragment = target as AuthChooseParkFragment
                (fragment.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                val fragment = target as AuthRecoverByCallFragment
                val viewModel = fragment.viewModel
                // A null pin is treated as empty and surrounding whitespace is trimmed, so " 1234
                // " submits "1234".
                val rawCode = viewModel.pinInput.get() ?: ""
                viewModel.checkAndSubmit(rawCode.trim())
            }
            2 -> {
                val fragment = target as AuthRequestPaymentFragment
                val selectedIndex = AuthRequestPaymentFragment.initialIndex
                fragment.viewModel.onRequestClicked()
            }
            3 -> {
                val fragment = target as AuthSmsCodeFragment
                // The maximum code length is read from the fragment's listener at click time and
                // handed to the view model.
                fragment.viewModel.onSignInClicked(fragment.listener.getMaxCodeLength())
            }
            4 -> {
                val fragment = target as AuthTelegramErrorFragment
                val position = AuthTelegramErrorFragment.position
                (fragment.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
            5 -> {
                val fragment = target as AutoGroupListFragment
                val companion = AutoGroupListFragment.Companion
                (fragment.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
            6 -> {
                val fragment = target as FeedbackReviewFragment
                fragment.viewModel.submitFeedback()
            }
            7 -> {
                val fragment = target as SpecifyCheckDataFragment
                val arg = SpecifyCheckDataFragment.DEFAULT_ARG
                // Both SpecifyForm branches close through the fragment's listener rather than
                // through the back dispatcher.
                fragment.listener.onClose()
            }
            8 -> {
                val fragment = target as SpecifyFormChooseTaxiFragment
                val arg = SpecifyFormChooseTaxiFragment.DEFAULT_ARG
                fragment.listener.onClose()
            }
            9 -> {
                val fragment = target as SpecifyFormStep1Fragment
                val stepIndex = SpecifyFormStep1Fragment.STEP_INDEX
                // The value passed to onConfirmBtnClicked is savedPhone from the activity view
                // model.
                val country = fragment.activityViewModel.savedPhone
                fragment.viewModel.onConfirmBtnClicked(country)
            }
            10 -> {
                val fragment = target as SpecifyFormStep3Fragment
                val viewModel = fragment.viewModel
                // The request id must be present and numeric: !! throws when it is missing, and
                // the Number cast accepts Int, Long or Double, so 42L becomes 42.
                val requestId = (fragment.activityViewModel.savedState.get<Any>("key_current_request_id")!! as Number).toInt()
                val phone = fragment.activityViewModel.savedPhone
                // Missing text fields default to empty strings, unlike the request id and
                // aggregators, which are required.
                val fio = fragment.activityViewModel.savedState.get<String>("key_fio") ?: ""
                val city = fragment.activityViewModel.savedState.get<String>("key_city") ?: ""
                val type = fragment.activityViewModel.savedState.get<String>("key_request_type") ?: ""
                // key_aggregators must hold a BaseAggregators; only its items list is passed on.
                val aggregators = (fragment.activityViewModel.savedState.get<Any>("key_aggregators")!! as BaseAggregators).items
                val selectedAggregators = fragment.activityViewModel.savedState.get<String>("key_aggregators_selected") ?: ""
                // The arguments go in this order: request id, phone, fio, city, request type,
                // aggregator items, selected-aggregators string.
                viewModel.onConfirmButtonClicked(requestId, phone, fio, city, type, aggregators, selectedAggregators)
            }
            11 -> {
                val fragment = target as WithdrawSelectBalanceBottomSheet
                val companion = WithdrawSelectBalanceBottomSheet.Companion
                fragment.dismiss()
            }
            12 -> {
                val fragment = target as WithdrawSelectSumBottomSheet
                val companion = WithdrawSelectSumBottomSheet.Companion
                fragment.dismiss()
            }
            13 -> {
                val fragment = target as WithdrawSuccessFragment
                (fragment.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
            14 -> {
                val layout = target as PhoneMaskTextInputLayout
                val DEFAULT_FLAGS = PhoneMaskTextInputLayout.DEFAULT_FLAGS
                // The start-icon listener is optional; when it is null, the click does nothing.
                layout.listener?.onStartIconClick()
            }
            else -> {
                // Any kind outside 0 to 14, including negative values, treats target as a
                // HighlightView.
                val view = target as HighlightView
                // The flag is flipped first so the progress listener receives the new state: if it
                // was false, it becomes true and true is reported.
                view.highlighting = !view.highlighting
                view.onProgressClickListener?.onClickProgress(view.highlighting)
            }
        }
    }
}
