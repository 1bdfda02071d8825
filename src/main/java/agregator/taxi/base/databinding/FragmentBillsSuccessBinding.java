/*
 * Declares the data-binding type for the bill success screen. It holds a content ConstraintLayout
 * with an image and several text views, a group and a progress bar, a retry and an action button,
 * a toolbar, and the bindable BillsSuccessViewModel. FragmentBillsSuccessBindingImpl supplies
 * these views from its mapped array and drives their visibility from the view model. inflate and
 * bind go through DataBindingUtil, which builds that subclass for R.layout.fragment_bills_success.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.viewmodel.bills.BillsSuccessViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentBillsSuccessBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ImageButton retryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView driverView;

  @NonNull
  public final TextView sumView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final MyToolbarView toolbar;

  @Bindable
  public BillsSuccessViewModel mViewModel;

  static {
    NONE = 0;
  }

  public FragmentBillsSuccessBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton, ConstraintLayout rootLayout, Group group, ImageView imageView,
      MaterialProgressBar progressBar, ImageButton retryButton, TextView titleView,
      TextView messageView, TextView dateView, TextView driverView, TextView statusView,
      TextView timeView, MyToolbarView toolbar) {
    // Three observer slots, matching the local field ids 0, 1 and 2 that
    // FragmentBillsSuccessBindingImpl registers for content state, qr ready and qr text.
    super(_bindingComponent, _root, 3);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.group = group;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.dateView = dateView;
    this.driverView = driverView;
    // The argument named statusView is the one stored in sumView, so callers fill that parameter
    // position with the sum view.
    this.sumView = statusView;
    this.timeView = timeView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BillsSuccessViewModel viewModel);

  @NonNull
  public static FragmentBillsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot goes straight to DataBindingUtil, so with true the inflated view is added to
    // root during inflation.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bills_success, root, attachToRoot);
  }

  @NonNull
  public static FragmentBillsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_bills_success, null, false);
  }

  public static FragmentBillsSuccessBinding bind(@NonNull View view) {
    // The cast holds only when view was inflated from fragment_bills_success.
    return (FragmentBillsSuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bills_success);
  }
}
