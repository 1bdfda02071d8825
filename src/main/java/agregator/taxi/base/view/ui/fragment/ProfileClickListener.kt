/*
 * Dispatches a tap on a profile screen view to one of fourteen actions fixed by the clickId passed
 * at construction: reloading data, navigating with the fragment's NavController, starting
 * activities, showing dialogs or bottom sheets, or posting values to profileViewModel's LiveData.
 * The listener keeps no state of its own and reads the fragment's view model, nav controller,
 * child fragment manager and card launcher at click time. Branches that call requireActivity or
 * requireContext need the fragment to be attached, or they throw. Several branches log an
 * analytics event before they act.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.DownloadOfferParams
import agregator.taxi.base.view.ui.activity.BillsActivity
import agregator.taxi.base.view.ui.activity.BonusesLotteryActivity
import agregator.taxi.base.view.ui.activity.SafetyActivity
import agregator.taxi.base.view.ui.fragment.password.PushNotificationBottomSheet

import android.view.View

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

// clickId selects which profile screen action this listener performs.
class ProfileClickListener(
        val fragment: ProfileFragment,
        val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val model = fragment.profileViewModel
                // Profile and cards are reloaded together, so one tap refreshes both.
                model.loadProfile()
                model.loadCards()
            }
            1 -> {
                val model = fragment.profileViewModel
                model.analytics.logEvent("tariff_limits_click", null)
                // The message code is posted to the view model before navigation starts.
                model.messageCodeEvent.value = 3302
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(2131296361))
            }
            2 -> {
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(2131296359))
            }
            3 -> {
                val model = fragment.profileViewModel
                model.analytics.logEvent("profile_offer_click", null)
                // If profileInfo has no value yet, the safe call yields null and the else branch
                // posts the toast.
                val offerParams: DownloadOfferParams? = model.profileInfo.value?.offerParams
                // A blank link, empty or whitespace only, counts as no offer; only a non-blank
                // link reaches downloadOfferEvent, otherwise a toast event Pair(6, null) is
                // posted.
                if (offerParams != null && !offerParams.offerLink.isBlank()) {
                    model.downloadOfferEvent.value = offerParams
                } else {
                    model.toastEvent.value = Pair(6, null)
                }
            }
            4 -> {
                fragment.profileViewModel.onChangeTaxiClicked()
            }
            5 -> {
                val requireActivity = fragment.requireActivity()
                val title = fragment.getString(R.string.profile_logout_title)
                val description = fragment.getString(R.string.profile_logout_message)
                val positiveButtonText = fragment.getString(R.string.profile_logout_confirm)
                // onChangeUserConfirmed is not called directly; it runs only from the dialog's
                // confirm callback.
                DialogUtils.showConfirmDialog(
                        activity = requireActivity,
                        title = title,
                        message = description,
                        cancel = fragment.getString(R.string.cancel),
                        confirm = positiveButtonText,
                        onConfirm = { fragment.profileViewModel.onChangeUserConfirmed() }
                )
            }
            6 -> {
                fragment.profileViewModel.analytics.logEvent("profile_park_contact_click", null)
                val appSpecificUtils = fragment.profileViewModel.appSpecificUtils
                // A null phone or nickname becomes an empty string and both are trimmed, so " 123
                // " is passed on as "123".
                val parkPhone = (fragment.profileViewModel.parkPhone ?: "").trim()
                val parkContact = (fragment.profileViewModel.parkTelegramNickname ?: "").trim()
                val support = appSpecificUtils.createUsualSupport(null, parkPhone, parkContact)
                val parkActionsDialog = ParkActionsDialog.newInstance(support)
                // with(DialogUtils) brings its showBottomSheetIfAbsent extension into scope; the
                // sheet goes into the child fragment manager under the tag WriteUsChooseDialog.
                with(DialogUtils) { parkActionsDialog.showBottomSheetIfAbsent(fragment.childFragmentManager, "WriteUsChooseDialog") }
            }
            7 -> {
                fragment.profileViewModel.analytics.logEvent("profile_cards_click", null)
                // Unit is the launcher's input; the result is handled wherever cardsLauncher was
                // registered on the fragment.
                fragment.cardsLauncher.launch(Unit)
            }
            8 -> {
                fragment.profileViewModel.analytics.logEvent("profile_messages_click", null)
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(2131296357))
            }
            9 -> {
                // Unlike the neighbouring branches, bills opens without logging an analytics
                // event.
                BillsActivity.start(fragment.requireContext())
            }
            10 -> {
                fragment.profileViewModel.analytics.logEvent("profile_bonuses_click", null)
                BonusesLotteryActivity.start(fragment.requireContext())
            }
            11 -> {
                val model = fragment.profileViewModel
                model.analytics.logEvent("profile_referral_click", null)
                model.messageCodeEvent.value = 3308
                fragment.findNavController().navigateSafely(ActionOnlyNavDirections(2131296358))
            }
            12 -> {
                fragment.profileViewModel.analytics.logEvent("profile_safety_click", null)
                SafetyActivity.start(fragment.requireContext())
            }
            else -> {
                // Every clickId outside 0..12 lands here.
                val pushNotificationBottomSheet = PushNotificationBottomSheet().also {
                    // Non-cancelable, so back press or an outside tap does not dismiss the sheet.
                    it.isCancelable = false
                }
                with(DialogUtils) { pushNotificationBottomSheet.showBottomSheetIfAbsent(fragment.childFragmentManager, "PushNotificationBottomSheet") }
            }
        }
    }
}
