/*
 * Holds the three views of the Telegram error layout for direct use, with no model binding. bind
 * checks them in order, first the cancel button, then the button under retry_button, then the
 * error text, and throws on the first one that is absent. inflate creates the layout and hands its
 * root to bind.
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

import com.google.android.material.button.MaterialButton;

public final class FragmentAuthTelegramErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Holds the view whose id is retry_button; the field name differs from the id.
   */
  @NonNull
  public final MaterialButton openBotButton;

  @NonNull
  public final TextView errorText;

  public FragmentAuthTelegramErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton openBotButton,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.openBotButton = openBotButton;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthTelegramErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthTelegramErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind receives the new root; the view is then added to parent
    // by hand. If parent is null while attachToParent is true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_telegram_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTelegramErrorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it is the id of the missing view.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.retry_button;
      MaterialButton openBotButton = ViewBindings.findChildViewById(rootView, id);
      if (openBotButton == null) {
        break missingId;
      }
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentAuthTelegramErrorBinding((ConstraintLayout) rootView, cancelButton, openBotButton, errorText);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
