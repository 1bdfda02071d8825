/*
 * Binds a date row whose root is a ConstraintLayout holding one required text view. Both inflate
 * overloads end in bind, which looks up the text view and throws with its resource name if it is
 * absent. Inflation never attaches the view directly. When attaching is requested it is done
 * afterwards with addView, so the root still gets layout parameters from parent.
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
 * Binding for the operation date item layout.
 */
public final class ViewOperationDateItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Binding for the date text view.
     */
    @NonNull
    public final TextView dateText;

    public ViewOperationDateItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView dateText
    ) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewOperationDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent: the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperationDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_operation_date_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperationDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ViewOperationDateItemBinding((ConstraintLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
