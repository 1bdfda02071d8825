/*
 * Gives typed access to the fragment_withdraw_code_confirmation layout: a code input and a
 * btnGetNewCode button, three Groups, an avatar image, a nested contentLayout, a
 * progressBackground View, two progress bars, four TextViews and a toolbar. bind finds all fifteen
 * children by id and hands them to the constructor, which only stores them. Both inflate overloads
 * build the view tree and then delegate to bind. A missing child stops creation with a
 * NullPointerException naming its resource.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWithdrawCodeConfirmationBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnGetNewCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editCode;
    /**
     * groupContentSum, groupError and groupSms are ConstraintLayout Groups; setting a Group's
     * visibility applies it to every view the Group references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupContentSum;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupError;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupSms;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    /**
     * A ConstraintLayout nested inside the root and found by id like any other child, while the
     * root itself comes from bind's argument.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Typed as a plain View, so the lookup accepts whatever view the layout declares under
     * progress_background.
     */
    @NonNull
    public final android.view.View progressBackground;
    /**
     * Two progress indicators are held, a MaterialProgressBar and a platform ProgressBar progressBarSmall.
     * They are separate views and are toggled independently.
     */
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBarCommon;
    @NonNull
    public final android.widget.ProgressBar progressBarSmall;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView textPushDescription;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    /**
     * Takes the root plus fifteen children by position; several neighbors share a type (three
     * Groups, four TextViews), so a reordered argument list still compiles, and the call in bind
     * must match this order.
     */
    public FragmentWithdrawCodeConfirmationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton btnGetNewCode, @NonNull com.google.android.material.textfield.TextInputEditText editCode, @NonNull androidx.constraintlayout.widget.Group groupContentSum, @NonNull androidx.constraintlayout.widget.Group groupError, @NonNull androidx.constraintlayout.widget.Group groupSms, @NonNull com.google.android.material.imageview.ShapeableImageView avatarImage, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.view.View progressBackground, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBarCommon, @NonNull android.widget.ProgressBar progressBarSmall, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView textPushDescription, @NonNull android.widget.TextView timerText, @NonNull android.widget.TextView hintText, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.btnGetNewCode = btnGetNewCode;
        this.editCode = editCode;
        this.groupContentSum = groupContentSum;
        this.groupError = groupError;
        this.groupSms = groupSms;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.progressBackground = progressBackground;
        this.progressBarCommon = progressBarCommon;
        this.progressBarSmall = progressBarSmall;
        this.titleText = titleText;
        this.textPushDescription = textPushDescription;
        this.timerText = timerText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentWithdrawCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so parent layout params apply, then adds the root itself when
    // attachToParent is true; that branch calls addView on parent, so parent must not be null
    // there.
    View root = inflater.inflate(R.layout.fragment_withdraw_code_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawCodeConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first missing child with id still holding that child's id; for
    // example, if the layout lacks group_sms, btnGetNewCode through groupError are found,
    // group_sms breaks out, and avatar_image onward are never searched.
    missingId: {
      id = R.id.btn_get_new_code;
      com.google.android.material.button.MaterialButton btnGetNewCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNewCode == null) {
        break missingId;
      }
      id = R.id.edit_code;
      com.google.android.material.textfield.TextInputEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }
      id = R.id.group_content_sum;
      androidx.constraintlayout.widget.Group groupContentSum = ViewBindings.findChildViewById(rootView, id);
      if (groupContentSum == null) {
        break missingId;
      }
      id = R.id.group_error;
      androidx.constraintlayout.widget.Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.group_sms;
      androidx.constraintlayout.widget.Group groupSms = ViewBindings.findChildViewById(rootView, id);
      if (groupSms == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      com.google.android.material.imageview.ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.content_layout;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.progress_background;
      android.view.View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }
      // progress_bar_common is checked before progress_bar_small, so when both are missing only
      // progress_bar_common appears in the message.
      id = R.id.progress_bar_common;
      me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCommon == null) {
        break missingId;
      }
      id = R.id.progress_bar_small;
      android.widget.ProgressBar progressBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSmall == null) {
        break missingId;
      }
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.text_push_description;
      android.widget.TextView textPushDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPushDescription == null) {
        break missingId;
      }
      id = R.id.timer_text;
      android.widget.TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.hint_text;
      android.widget.TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      agregator.taxi.base.view.ui.view.MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Every lookup succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentWithdrawCodeConfirmationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnGetNewCode, editCode, groupContentSum, groupError, groupSms, avatarImage, contentLayout, progressBackground, progressBarCommon, progressBarSmall, titleText, textPushDescription, timerText, hintText, toolbar);
    }
    // Runs only after a break from the block and turns the failing id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
