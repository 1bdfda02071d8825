/*
 * Binds item_referral_link: a ConstraintLayout root with two TextViews, a MaterialButton and a
 * ProgressButtonView. bind finds text_current_award, subtitle, view_btn_disabled and
 * view_btn_invite in that order and throws a NullPointerException naming the first id not found;
 * inflate routes through bind.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds two viewBtnDisabled views of different types, viewBtnDisabled and viewBtnInvite, alongside the textCurrentAward and
 * subtitle.
 */
public final class ItemReferralLinkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textCurrentAward;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final MaterialButton viewBtnDisabled;
    @NonNull
    public final ProgressButtonView viewBtnInvite;

    /**
     * The argument order is root, award text, subtitle, then the MaterialButton and the
     * ProgressButtonView, as bind passes them.
     */
    public ItemReferralLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView,
                                    @NonNull TextView subtitleTextView, @NonNull MaterialButton buttonView,
                                    @NonNull ProgressButtonView progressButtonView) {
        this.root = rootView;
        this.textCurrentAward = titleTextView;
        this.subtitle = subtitleTextView;
        this.viewBtnDisabled = buttonView;
        this.viewBtnInvite = progressButtonView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemReferralLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView below attaches it, and a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_referral_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralLinkBinding bind(@NonNull View rootView) {
    int id;
    // id names the current lookup; for example, with the first three found and view_btn_invite
    // absent, the break leaves id on R.id.view_btn_invite.
    missingId: {
      id = R.id.text_current_award;
      TextView textCurrentAward = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentAward == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.view_btn_disabled;
      MaterialButton viewBtnDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnDisabled == null) {
        break missingId;
      }
      id = R.id.view_btn_invite;
      // findChildViewById is generic, so the result is taken as ProgressButtonView; a view of
      // another type under this id fails with ClassCastException.
      ProgressButtonView viewBtnInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnInvite == null) {
        break missingId;
      }
      // Only reached once all four children are found; the root cast fails for a root that is not
      // a ConstraintLayout.
      return new ItemReferralLinkBinding((ConstraintLayout) rootView, textCurrentAward, subtitle, viewBtnDisabled, viewBtnInvite);
    }
    // The resource name lookup gives the message a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
