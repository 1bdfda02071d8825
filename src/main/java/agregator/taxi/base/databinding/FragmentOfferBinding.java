package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding rooted at a FrameLayout. It also holds flRoot, a second FrameLayout field, plus
 * input fields with their layouts, two groups, a checkbox, and a progress bar with a cancel
 * button.
 */
public final class FragmentOfferBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final MaterialButton btnDone;

	@NonNull
	public final CheckBox cbOffer;

	@NonNull
	public final TextView tvAgreement;

	@NonNull
	public final Group ttGroupGetBonus;

	@NonNull
	public final TextView tvGetBonus;

	@NonNull
	public final Group ttGroupOffer;

	@NonNull
	public final TextInputEditText edtFeedback;

	@NonNull
	public final TextInputLayout edtFeedbackParent;

	@NonNull
	public final FrameLayout flRoot;

	@NonNull
	public final TextInputEditText edtTextSendCode;

	@NonNull
	public final TextInputLayout edtTextSendCodeParent;

	@NonNull
	public final TextView textView29;

	@NonNull
	public final MaterialProgressBar waitingSendPb;

	@NonNull
	public final ImageButton waitingSendCancel;

	@NonNull
	public final TextInputEditText edtTitleBottomSheet;

	@NonNull
	public final TextInputLayout edtTitleBottomSheetParent;

	/**
	 * Seventeen views bind by position only. Repeated types let order mistakes compile silently:
	 * three TextInputEditText, three TextInputLayout, three TextViews, two Groups, and the two
	 * FrameLayouts rootView and flRoot.
	 */
	public FragmentOfferBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnDone, @NonNull CheckBox cbOffer, @NonNull TextView tvAgreement, @NonNull Group ttGroupGetBonus, @NonNull TextView tvGetBonus, @NonNull Group ttGroupOffer, @NonNull TextInputEditText edtFeedback, @NonNull TextInputLayout edtFeedbackParent, @NonNull FrameLayout flRoot, @NonNull TextInputEditText edtTextSendCode, @NonNull TextInputLayout edtTextSendCodeParent, @NonNull TextView textView29, @NonNull MaterialProgressBar waitingSendPb, @NonNull ImageButton waitingSendCancel, @NonNull TextInputEditText edtTitleBottomSheet, @NonNull TextInputLayout edtTitleBottomSheetParent) {
		this.rootView = rootView;
		this.btnDone = btnDone;
		this.cbOffer = cbOffer;
		this.tvAgreement = tvAgreement;
		this.ttGroupGetBonus = ttGroupGetBonus;
		this.tvGetBonus = tvGetBonus;
		this.ttGroupOffer = ttGroupOffer;
		this.edtFeedback = edtFeedback;
		this.edtFeedbackParent = edtFeedbackParent;
		this.flRoot = flRoot;
		this.edtTextSendCode = edtTextSendCode;
		this.edtTextSendCodeParent = edtTextSendCodeParent;
		this.textView29 = textView29;
		this.waitingSendPb = waitingSendPb;
		this.waitingSendCancel = waitingSendCancel;
		this.edtTitleBottomSheet = edtTitleBottomSheet;
		this.edtTitleBottomSheetParent = edtTitleBottomSheetParent;
	}

	/**
	 * Returns rootView, not flRoot.
	 */
	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
