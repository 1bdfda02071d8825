/*
 * Binds item_referral_user: a ConstraintLayout root with three TextViews, textAward, subtitle and
 * value. bind resolves them by id in that order and throws a NullPointerException naming the first
 * missing id; both inflate overloads end in bind.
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

public final class ItemReferralUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textAward;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;

    /**
     * The first text argument fills textAward; plain assignment with no null checks.
     */
    public ItemReferralUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTextView,
                                    @NonNull TextView subtitleTextView, @NonNull TextView valueTextView) {
        this.root = rootView;
        this.textAward = nameTextView;
        this.subtitle = subtitleTextView;
        this.value = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemReferralUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout params only; attaching is manual below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_referral_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralUserBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the message name the view; for example, a missing
    // subtitle leaves id on R.id.subtitle.
    missingId: {
      id = R.id.text_award;
      TextView textAward = ViewBindings.findChildViewById(rootView, id);
      if (textAward == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemReferralUserBinding((ConstraintLayout) rootView, textAward, subtitle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
