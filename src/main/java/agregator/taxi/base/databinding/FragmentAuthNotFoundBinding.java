/*
 * Holds the three child views of the not-found layout and its ConstraintLayout root, using plain
 * view binding with no observable state. inflate builds the view tree and hands it to bind. bind
 * finds each child by id and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentAuthNotFoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialButton btnNumberIsCorrect;

    @NonNull
    public final TextView messageText;

    public FragmentAuthNotFoundBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton retryButton, @NonNull MaterialButton btnNumberIsCorrect, @NonNull TextView messageText) {
        this.rootLayout = rootView;
        this.retryButton = retryButton;
        this.btnNumberIsCorrect = btnNumberIsCorrect;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static FragmentAuthNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root itself, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump out while id still holds the missing id, which
    // the message below reports.
    missingId: {
      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.btn_number_is_correct;
      MaterialButton btnNumberIsCorrect = ViewBindings.findChildViewById(rootView, id);
      if (btnNumberIsCorrect == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentAuthNotFoundBinding((ConstraintLayout) rootView, retryButton, btnNumberIsCorrect, messageText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
