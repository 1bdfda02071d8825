/*
 * Binds item_referral_header: a ConstraintLayout root with one TextView found under text_empty.
 * bind checks that one child and throws a NullPointerException naming it if absent.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root layout and a single textEmpty view. Both are set once and never reassigned.
 */
public final class ItemReferralHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textEmpty;

    /**
     * The second argument becomes textEmpty; nothing is checked here, so bind is the route that
     * guarantees a non-null view.
     */
    public ItemReferralHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView) {
        this.root = rootView;
        this.textEmpty = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemReferralHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only lends layout params; attaching is done below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_referral_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit; a missing text_empty leaves id on
    // R.id.text_empty for the message.
    missingId: {
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }
      // ClassCastException here if the root is not a ConstraintLayout.
      return new ItemReferralHeaderBinding((ConstraintLayout) rootView, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
