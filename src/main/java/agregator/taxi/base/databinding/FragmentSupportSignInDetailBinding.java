/*
 * Binds the fragment_support_sign_in_detail layout, a NestedScrollView root with two TextViews.
 * The inflate overloads pass the new view to bind, which checks both children and throws a
 * NullPointerException naming the first absent one.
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

public final class FragmentSupportSignInDetailBinding implements ViewBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    public FragmentSupportSignInDetailBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.TextView firstText, @NonNull android.widget.TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentSupportSignInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportSignInDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_sign_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportSignInDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives missing views one exit: each break skips the return with id set to
    // the view not found, for example R.id.second_text when only first_text exists.
    missingId: {
      id = R.id.first_text;
      android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      return new FragmentSupportSignInDetailBinding((androidx.core.widget.NestedScrollView) rootView, firstText, secondText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
