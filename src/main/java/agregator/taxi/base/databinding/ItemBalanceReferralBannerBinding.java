/*
 * Binds the item_balance_referral_banner layout: a ConstraintLayout root with one MaterialButton.
 * bind finds the button and throws a NullPointerException naming invite_button if it is absent;
 * the inflate overloads end in bind.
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

public final class ItemBalanceReferralBannerBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton inviteButton;

    public ItemBalanceReferralBannerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton inviteButton) {
        this.rootView = rootView;
        this.inviteButton = inviteButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemBalanceReferralBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceReferralBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached; the explicit addView attaches it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_balance_referral_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceReferralBannerBinding bind(@NonNull View rootView) {
    int id;
    // With one child the labeled block has one outcome each way: either the button is found and
    // the binding returned, or control falls through to the exception below.
    missingId: {
      id = R.id.invite_button;
      com.google.android.material.button.MaterialButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemBalanceReferralBannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, inviteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
