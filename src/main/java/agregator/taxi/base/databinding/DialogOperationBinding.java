/*
 * Declares the operation dialog's binding contract: final references to the dialog's views, a
 * bindable viewModel field and static inflate and bind methods for R.layout.dialog_operation. A
 * subclass supplies setViewModel and the code that pushes view model values into these views. The
 * views are handed in once through the constructor and never reassigned.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.OperationDialogViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogOperationBinding extends ViewDataBinding {

    public final static int NO_FLAGS = 0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressButtonView actionButtonView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final Group cardGroup;
    @NonNull
    public final ImageView progressIconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView closeIconView;
    @NonNull
    public final TextView qiwiDate;
    @NonNull
    public final TextView qiwiTransaction;
    @NonNull
    public final TextView note;
    @NonNull
    public final TextView secondValueView;
    @NonNull
    public final TextView thirdLabelView;
    @NonNull
    public final TextView thirdValueView;
    @NonNull
    public final TextView withdrawHint;

    public DialogOperationBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView, ProgressButtonView actionButtonView, MaterialButton confirmButton, Group cardGroup, ImageView progressIconView, TextView messageView, TextView date, TextView subtitleView, ImageView closeIconView, TextView qiwiDate, TextView qiwiTransaction, TextView note, TextView secondValueView, TextView thirdLabelView, TextView thirdValueView, TextView withdrawHint) {
        // The third argument is the number of observable fields the subclass may register,
        // matching ids 0 to 3 used by DialogOperationBindingImpl for rrn, isLoading, contentState
        // and isFeeVisible.
        super(bindingComponent, root, 4);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButtonView = actionButtonView;
        this.confirmButton = confirmButton;
        this.cardGroup = cardGroup;
        this.progressIconView = progressIconView;
        this.messageView = messageView;
        this.date = date;
        this.subtitleView = subtitleView;
        this.closeIconView = closeIconView;
        this.qiwiDate = qiwiDate;
        this.qiwiTransaction = qiwiTransaction;
        this.note = note;
        this.secondValueView = secondValueView;
        this.thirdLabelView = thirdLabelView;
        this.thirdValueView = thirdValueView;
        this.withdrawHint = withdrawHint;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable OperationDialogViewModel viewModel);
    /**
     * Holds the model last given to setViewModel; the subclass reads it when computing bindings,
     * and it may be null.
     */
    @Bindable
    public OperationDialogViewModel viewModel;

  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the root argument only supplies layout parameters, and the returned
    // binding's root is the inflated layout itself.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_operation, root, attachToRoot);
  }

  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout is inflated detached and without parent layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_operation, null, false);
  }

  public static DialogOperationBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default DataBindingComponent; the view is
    // expected to be the root of dialog_operation.
    return (DialogOperationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_operation);
  }
}
