/*
 * Wraps a layout whose root is itself the fragment container. The binding therefore holds no child
 * views, and bind only checks and casts the root.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import agregator.taxi.base.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the cards screen: the container that hosts its fragments.
 */
public final class TaCardsActivityBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public TaCardsActivityBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaCardsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaCardsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.ta_cards_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaCardsActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check on the root is the only validation, thrown as
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FragmentContainerView fails here with ClassCastException.
    return new TaCardsActivityBinding((FragmentContainerView) rootView);
  }
}
