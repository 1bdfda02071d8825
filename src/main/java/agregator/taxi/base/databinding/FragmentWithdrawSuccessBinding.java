/*
 * Binds the fragment_withdraw_success layout: a doneButton and a nested
 * LayoutWithdrawSumInfoContainerBinding for an included section under a ConstraintLayout root.
 * bind finds both children, wrapping the included view in its own binding, and the inflate
 * overloads delegate to bind.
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

public final class FragmentWithdrawSuccessBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton doneButton;
    /**
     * A binding rather than a view; its views are reached through its own fields, and bind creates
     * it from the view under sum_info_container.
     */
    @NonNull
    public final agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainer;

    public FragmentWithdrawSuccessBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton doneButton, @NonNull agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainer) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.sumInfoContainer = sumInfoContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and calls addView only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawSuccessBinding bind(@NonNull View rootView) {
    int id;
    // done_button is checked first, so when both children are missing the message names
    // done_button; the included view is bound only after it is found.
    missingId: {
      id = R.id.done_button;
      com.google.android.material.button.MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.sum_info_container;
      View sumInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (sumInfoContainerView == null) {
        break missingId;
      }
      // The nested binding goes straight into the constructor, so it is created only on the
      // success path.
      agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainerBinding = LayoutWithdrawSumInfoContainerBinding.bind(sumInfoContainerView);
      return new FragmentWithdrawSuccessBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, doneButton, sumInfoContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
