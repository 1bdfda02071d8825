/*
 * View binding for activity_bills, whose root is itself a FragmentContainerView, so there are no
 * child lookups. inflate builds the tree detached, adds it to the parent on request, and bind
 * wraps the root.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityBillsBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityBillsBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens in the
    // explicit addView step.
    View root = inflater.inflate(R.layout.activity_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout root of any other type throws ClassCastException at this cast.
    return new ActivityBillsBinding((FragmentContainerView) rootView);
  }
}
