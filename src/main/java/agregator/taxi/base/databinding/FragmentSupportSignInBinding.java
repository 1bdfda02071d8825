/*
 * Binds the fragment_support_sign_in layout, whose NestedScrollView root holds four TextViews in
 * two numbered groups. Both inflate overloads end in bind, which finds the TextViews by id and
 * throws if any is absent; the constructor only stores the references it is handed.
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

public final class FragmentSupportSignInBinding implements ViewBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;
    @NonNull
    public final android.widget.TextView group1Item1;
    @NonNull
    public final android.widget.TextView group1Item2;
    @NonNull
    public final android.widget.TextView group2Item1;
    @NonNull
    public final android.widget.TextView group2Item2;

    public FragmentSupportSignInBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.TextView group1Item1, @NonNull android.widget.TextView group1Item2, @NonNull android.widget.TextView group2Item1, @NonNull android.widget.TextView group2Item2) {
        this.rootView = rootView;
        this.group1Item1 = group1Item1;
        this.group1Item2 = group1Item2;
        this.group2Item1 = group2Item1;
        this.group2Item2 = group2Item2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentSupportSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached in the next step, and a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_support_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportSignInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through group1 and then group2 and stop at the first missing view, leaving its
    // id for the message; for example, a missing group2_item1 is named in the exception and
    // group2_item2 is never searched.
    missingId: {
      id = R.id.group1_item1;
      android.widget.TextView group1Item1 = ViewBindings.findChildViewById(rootView, id);
      if (group1Item1 == null) {
        break missingId;
      }
      id = R.id.group1_item2;
      android.widget.TextView group1Item2 = ViewBindings.findChildViewById(rootView, id);
      if (group1Item2 == null) {
        break missingId;
      }
      id = R.id.group2_item1;
      android.widget.TextView group2Item1 = ViewBindings.findChildViewById(rootView, id);
      if (group2Item1 == null) {
        break missingId;
      }
      id = R.id.group2_item2;
      android.widget.TextView group2Item2 = ViewBindings.findChildViewById(rootView, id);
      if (group2Item2 == null) {
        break missingId;
      }
      // The cast requires a NestedScrollView root; any other root type throws ClassCastException
      // even though every child was found.
      return new FragmentSupportSignInBinding((androidx.core.widget.NestedScrollView) rootView, group1Item1, group1Item2, group2Item1, group2Item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
