package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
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

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.cb_offer;
      CheckBox cbOffer = ViewBindings.findChildViewById(rootView, id);
      if (cbOffer == null) {
        break missingId;
      }
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }
      id = R.id.tt_group_get_bonus;
      Group ttGroupGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (ttGroupGetBonus == null) {
        break missingId;
      }
      id = R.id.tv_get_bonus;
      TextView tvGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvGetBonus == null) {
        break missingId;
      }
      id = R.id.tt_group_offer;
      Group ttGroupOffer = ViewBindings.findChildViewById(rootView, id);
      if (ttGroupOffer == null) {
        break missingId;
      }
      id = R.id.edt_feedback;
      TextInputEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }
      id = R.id.edt_feedback_parent;
      TextInputLayout edtFeedbackParent = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackParent == null) {
        break missingId;
      }
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }
      id = R.id.edt_text_send_code;
      TextInputEditText edtTextSendCode = ViewBindings.findChildViewById(rootView, id);
      if (edtTextSendCode == null) {
        break missingId;
      }
      id = R.id.edt_text_send_code_parent;
      TextInputLayout edtTextSendCodeParent = ViewBindings.findChildViewById(rootView, id);
      if (edtTextSendCodeParent == null) {
        break missingId;
      }
      id = R.id.text_view29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }
      id = R.id.waiting_send_pb;
      MaterialProgressBar waitingSendPb = ViewBindings.findChildViewById(rootView, id);
      if (waitingSendPb == null) {
        break missingId;
      }
      id = R.id.waiting_send_cancel;
      ImageButton waitingSendCancel = ViewBindings.findChildViewById(rootView, id);
      if (waitingSendCancel == null) {
        break missingId;
      }
      id = R.id.edt_title_bottom_sheet;
      TextInputEditText edtTitleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (edtTitleBottomSheet == null) {
        break missingId;
      }
      id = R.id.edt_title_bottom_sheet_parent;
      TextInputLayout edtTitleBottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (edtTitleBottomSheetParent == null) {
        break missingId;
      }
      return new FragmentOfferBinding((FrameLayout) rootView, btnDone, cbOffer, tvAgreement, ttGroupGetBonus, tvGetBonus, ttGroupOffer, edtFeedback, edtFeedbackParent, flRoot, edtTextSendCode, edtTextSendCodeParent, textView29, waitingSendPb, waitingSendCancel, edtTitleBottomSheet, edtTitleBottomSheetParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
