/*
 * Opens the support options sheet for the reset-email screen. appUtils.createUsualSupport builds
 * it from the user's park phone and park Telegram nickname, and each null value is replaced by an
 * empty string. The sheet is shown in the fragment's child fragment manager under the tag
 * WriteUsChooseDialog.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.data.db.UserEntity
import agregator.taxi.base.view.ui.fragment.ParkActionsDialog
import android.view.View

class SafetyResetEmailSupportClickListener(
    private val safetyResetEmailFragment: SafetyResetEmailFragment,
    private val user: UserEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogUtils.showBottomSheetIfAbsent(
            ParkActionsDialog.newInstance(
                safetyResetEmailFragment.appUtils.createUsualSupport(
                    parkPhone = user.parkPhone ?: "",
                    phone = user.parkTelegramNickname ?: ""
                )
            ),
            safetyResetEmailFragment.childFragmentManager,
            "WriteUsChooseDialog"
        )

    }
}
