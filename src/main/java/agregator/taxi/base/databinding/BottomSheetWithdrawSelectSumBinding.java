/*
 * Declares the abstract data-binding type for the withdraw sum-selection bottom sheet. It holds
 * final references to the views and to a nested sum-info binding, two bindable view-model fields,
 * and static factories. The factories go through DataBindingUtil, which creates the concrete
 * binding registered for the layout, and that subclass supplies setViewModel and updateBindings.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel;
import agregator.taxi.base.viewmodel.withdraw.WithdrawSelectSumViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BottomSheetWithdrawSelectSumBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final TextView textSumInterval;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputLayout sumInputLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A nested binding for the included sum-info layout; its own views are reached through it.
     */
    @NonNull
    public final LayoutWithdrawSumInfoContainerBinding sumInfoContainer;

    @NonNull
    public final TextInputEditText editSum;

    @NonNull
    public final ImageView icon;

    @Bindable
    public WithdrawCommonViewModel viewModel;

    // The sheet also hands its own view model to the binding.
    @Bindable
    public WithdrawSelectSumViewModel model;

    /**
     * Parameters come in a different order from the field declarations. Callers must pass views in
     * this constructor's order, with submitButton first and textSumInterval and hintText last.
     */
    public BottomSheetWithdrawSelectSumBinding(Object _bindingComponent, View _root,
        MaterialButton submitButton, LayoutWithdrawSumInfoContainerBinding sumInfoContainer,
        TextInputEditText editSum, ImageView icon, TextInputLayout sumInputLayout,
        ProgressBar progressBar, TextView textSumInterval, TextView hintText) {
        // The third argument is the number of observable slots the concrete binding may register,
        // here one.
        super(_bindingComponent, _root, 1);
        this.textSumInterval = textSumInterval;
        this.submitButton = submitButton;
        this.sumInputLayout = sumInputLayout;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.sumInfoContainer = sumInfoContainer;
        this.editSum = editSum;
        this.icon = icon;
    }

    public abstract void setViewModel(@Nullable WithdrawCommonViewModel viewModel);

    public abstract void updateBindings();

  @NonNull
  public static BottomSheetWithdrawSelectSumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root view is added to the given parent; with a null parent and
    // false it stays detached.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_withdraw_select_sum, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetWithdrawSelectSumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller places getRoot itself.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_withdraw_select_sum, null, false);
  }

  /**
   * Binds an already inflated view using the default binding component; the view must come from
   * the bottom_sheet_withdraw_select_sum layout.
   */
  public static BottomSheetWithdrawSelectSumBinding bind(@NonNull View view) {
    return (BottomSheetWithdrawSelectSumBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_withdraw_select_sum);
  }
}
