/*
 * Gives typed access to the fragment_withdraw_start layout, including a nested
 * LayoutWithdrawSumInfoContainerBinding for the included sum-info section. bind searches the root
 * for each of nineteen children, building the nested binding from the view found under
 * layout_sum_info before going on, and then passes everything to the constructor. The inflate
 * overloads only create the view tree and defer to bind, so any instance they return has been
 * checked for every required child. No listeners, text or visibility are set here.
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

public final class FragmentWithdrawStartBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final agregator.taxi.base.view.ui.view.ProgressButtonView btnProgressWithdraw;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkboxAgree;
    /**
     * A binding rather than a view, made by LayoutWithdrawSumInfoContainerBinding.bind on the
     * included layout's view; the section's views are reached through this object's fields.
     */
    @NonNull
    public final agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding layoutSumInfo;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editSum;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editCard;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editBalance;
    /**
     * groupContent and groupError are ConstraintLayout Groups; a visibility set on either is
     * applied to all views it references in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupContent;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupError;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgBalance;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgCard;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout balanceLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cardLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout sumLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    /**
     * A plain View, so the lookup accepts any view type declared under progress_background.
     */
    @NonNull
    public final android.view.View progressBackground;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBarCommon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textOfferAgree;
    @NonNull
    public final android.widget.TextView textWithdrawNotAvailable;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    /**
     * Nineteen positional children follow the root; three TextInputEditTexts, two Groups, two
     * ShapeableImageViews and three TextInputLayouts share types, so a reordered call would still
     * compile, and the call at the end of bind must follow this order.
     */
    public FragmentWithdrawStartBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull agregator.taxi.base.view.ui.view.ProgressButtonView btnProgressWithdraw, @NonNull com.google.android.material.checkbox.MaterialCheckBox checkboxAgree, @NonNull agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding layoutSumInfo, @NonNull com.google.android.material.textfield.TextInputEditText editSum, @NonNull com.google.android.material.textfield.TextInputEditText editCard, @NonNull com.google.android.material.textfield.TextInputEditText editBalance, @NonNull androidx.constraintlayout.widget.Group groupContent, @NonNull androidx.constraintlayout.widget.Group groupError, @NonNull com.google.android.material.imageview.ShapeableImageView imgBalance, @NonNull com.google.android.material.imageview.ShapeableImageView imgCard, @NonNull com.google.android.material.textfield.TextInputLayout balanceLayout, @NonNull com.google.android.material.textfield.TextInputLayout cardLayout, @NonNull com.google.android.material.textfield.TextInputLayout sumLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout formLayout, @NonNull android.view.View progressBackground, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBarCommon, @NonNull com.google.android.material.textview.MaterialTextView textOfferAgree, @NonNull android.widget.TextView textWithdrawNotAvailable, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.btnProgressWithdraw = btnProgressWithdraw;
        this.checkboxAgree = checkboxAgree;
        this.layoutSumInfo = layoutSumInfo;
        this.editSum = editSum;
        this.editCard = editCard;
        this.editBalance = editBalance;
        this.groupContent = groupContent;
        this.groupError = groupError;
        this.imgBalance = imgBalance;
        this.imgCard = imgCard;
        this.balanceLayout = balanceLayout;
        this.cardLayout = cardLayout;
        this.sumLayout = sumLayout;
        this.formLayout = formLayout;
        this.progressBackground = progressBackground;
        this.progressBarCommon = progressBarCommon;
        this.textOfferAgree = textOfferAgree;
        this.textWithdrawNotAvailable = textWithdrawNotAvailable;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentWithdrawStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the root is added only through the explicit addView, which
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdraw_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child and leave its id in id; for example, if edit_card is
    // missing, the message names edit_card and edit_balance onward are not searched.
    missingId: {
      // btn_progress_withdraw is the first requirement, so a layout without it fails before any
      // other child is checked.
      id = R.id.btn_progress_withdraw;
      agregator.taxi.base.view.ui.view.ProgressButtonView btnProgressWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressWithdraw == null) {
        break missingId;
      }
      id = R.id.checkbox_agree;
      com.google.android.material.checkbox.MaterialCheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }
      // The included section is first found as a plain View, so its absence goes through the same
      // missingId exit as any other child.
      id = R.id.layout_sum_info;
      View sumInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (sumInfoContainerView == null) {
        break missingId;
      }
      // The nested binding is built before edit_sum is checked, so if a later lookup fails, that
      // nested binding is dropped along with the other local references.
      agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainerBinding = LayoutWithdrawSumInfoContainerBinding.bind(sumInfoContainerView);
      id = R.id.edit_sum;
      com.google.android.material.textfield.TextInputEditText editSum = ViewBindings.findChildViewById(rootView, id);
      if (editSum == null) {
        break missingId;
      }
      id = R.id.edit_card;
      com.google.android.material.textfield.TextInputEditText editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }
      id = R.id.edit_balance;
      com.google.android.material.textfield.TextInputEditText editBalance = ViewBindings.findChildViewById(rootView, id);
      if (editBalance == null) {
        break missingId;
      }
      id = R.id.group_content;
      androidx.constraintlayout.widget.Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }
      id = R.id.group_error;
      androidx.constraintlayout.widget.Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.img_balance;
      com.google.android.material.imageview.ShapeableImageView imgBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgBalance == null) {
        break missingId;
      }
      id = R.id.img_card;
      com.google.android.material.imageview.ShapeableImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }
      id = R.id.amount_layout;
      com.google.android.material.textfield.TextInputLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }
      id = R.id.card_layout;
      com.google.android.material.textfield.TextInputLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.phone_layout;
      com.google.android.material.textfield.TextInputLayout sumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumLayout == null) {
        break missingId;
      }
      // form_layout is a ConstraintLayout nested under the root and is found by id like the other
      // children rather than taken from bind's argument.
      id = R.id.form_layout;
      androidx.constraintlayout.widget.ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }
      id = R.id.progress_background;
      android.view.View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }
      id = R.id.progress_bar_common;
      me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCommon == null) {
        break missingId;
      }
      id = R.id.text_offer_agree;
      com.google.android.material.textview.MaterialTextView textOfferAgree = ViewBindings.findChildViewById(rootView, id);
      if (textOfferAgree == null) {
        break missingId;
      }
      id = R.id.text_withdraw_not_available;
      android.widget.TextView textWithdrawNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawNotAvailable == null) {
        break missingId;
      }
      id = R.id.toolbar;
      agregator.taxi.base.view.ui.view.MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all nineteen lookups succeed; the root is cast to ConstraintLayout and
      // throws ClassCastException for any other type.
      return new FragmentWithdrawStartBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnProgressWithdraw, checkboxAgree, sumInfoContainerBinding, editSum, editCard, editBalance, groupContent, groupError, imgBalance, imgCard, balanceLayout, cardLayout, sumLayout, formLayout, progressBackground, progressBarCommon, textOfferAgree, textWithdrawNotAvailable, toolbar);
    }
    // Runs only after a break; the resource name of the first missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
