/*
 * Holds typed references to the views of the card-actions bottom sheet layout. inflate builds the
 * layout and passes the root to bind, which looks up each required child by id and throws if any
 * is absent. The caller then reaches the views through the final fields and the root through
 * getRoot.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetCardActionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonChoose;

    @NonNull
    public final ProgressBar progressDeleting;

    @NonNull
    public final ProgressBar progressSettingDefault;

    @NonNull
    public final TextView textDelete;

    @NonNull
    public final TextView textSetDefault;

    @NonNull
    public final TextView textCardNumber;

    @NonNull
    public final View viewDelete;

    @NonNull
    public final View viewSetDefault;

    /**
     * Only stores the references it is given; bind is the path that checks each view exists before
     * calling it.
     */
    public BottomSheetCardActionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonChoose,
            @NonNull ProgressBar progressDeleting,
            @NonNull ProgressBar progressSettingDefault,
            @NonNull TextView textDelete,
            @NonNull TextView textSetDefault,
            @NonNull TextView textCardNumber,
            @NonNull View viewDelete,
            @NonNull View viewSetDefault
    ) {
        this.rootView = rootView;
        this.buttonChoose = buttonChoose;
        this.progressDeleting = progressDeleting;
        this.progressSettingDefault = progressSettingDefault;
        this.textDelete = textDelete;
        this.textSetDefault = textSetDefault;
        this.textCardNumber = textCardNumber;
        this.viewDelete = viewDelete;
        this.viewSetDefault = viewSetDefault;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /**
   * Builds a detached view tree with no parent, so the caller must add getRoot to a container.
   */
  @NonNull
  public static BottomSheetCardActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCardActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding the view afterwards lets the parent supply layout params while
    // still returning the binding. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_card_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCardActionsBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the first missing view.
    // Checks run in field order, so a layout lacking both progress bars reports progress_deleting.
    int id;
    missingId: {
      id = R.id.button_choose;
      MaterialButton buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }
      id = R.id.progress_deleting;
      ProgressBar progressDeleting = ViewBindings.findChildViewById(rootView, id);
      if (progressDeleting == null) {
        break missingId;
      }
      id = R.id.progress_setting_default;
      ProgressBar progressSettingDefault = ViewBindings.findChildViewById(rootView, id);
      if (progressSettingDefault == null) {
        break missingId;
      }
      id = R.id.text_delete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }
      id = R.id.text_set_default;
      TextView textSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (textSetDefault == null) {
        break missingId;
      }
      id = R.id.text_card_number;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }
      id = R.id.view_delete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }
      id = R.id.view_set_default;
      View viewSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewSetDefault == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetCardActionsBinding((ConstraintLayout) rootView, buttonChoose, progressDeleting, progressSettingDefault, textDelete, textSetDefault, textCardNumber, viewDelete, viewSetDefault);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
