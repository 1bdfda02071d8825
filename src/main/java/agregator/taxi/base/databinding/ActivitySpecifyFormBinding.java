/*
 * Binds a layout whose root is itself a FragmentContainerView, so the single field doubles as the
 * root. Both inflate overloads funnel into bind, which checks the root for null and casts it.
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

public final class ActivitySpecifyFormBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ActivitySpecifyFormBinding(@NonNull final FragmentContainerView fragmentcontainerview) {
        fragmentContainer = fragmentcontainerview;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return fragmentContainer;
    }

  @NonNull
  public static ActivitySpecifyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecifyFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params; addView below does the attaching, and throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_specify_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecifyFormBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with ClassCastException.
    return new ActivitySpecifyFormBinding((FragmentContainerView) rootView);
  }
}
