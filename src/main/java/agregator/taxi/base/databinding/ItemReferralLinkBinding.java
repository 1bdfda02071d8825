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
 * Holds two button views of different types, button and viewBtnInvite, alongside the title and
 * subtitle.
 */
public final class ItemReferralLinkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ProgressButtonView viewBtnInvite;

    /**
     * Title and subtitle share a type and are bound by position, so swapping them compiles.
     */
    public ItemReferralLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView,
                                    @NonNull TextView subtitleTextView, @NonNull MaterialButton buttonView,
                                    @NonNull ProgressButtonView progressButtonView) {
        this.root = rootView;
        this.title = titleTextView;
        this.subtitle = subtitleTextView;
        this.button = buttonView;
        this.viewBtnInvite = progressButtonView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

  @NonNull
  public static ItemReferralLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referral_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.view_btn_invite;
      ProgressButtonView viewBtnInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnInvite == null) {
        break missingId;
      }
      return new ItemReferralLinkBinding((ConstraintLayout) rootView, title, subtitle, button, viewBtnInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
