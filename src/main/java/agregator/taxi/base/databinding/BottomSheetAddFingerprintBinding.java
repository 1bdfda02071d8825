/*
 * Binds a bottom sheet layout with a ConstraintLayout root and two buttons, primary and secondary.
 * inflate builds the view tree without attaching it and passes it to bind, which finds both
 * buttons by id and throws a NullPointerException naming the first one it could not find.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetAddFingerprintBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final MaterialButton primaryButton;

	@NonNull
	public final MaterialButton secondaryButton;

	public BottomSheetAddFingerprintBinding(
			@NonNull final ConstraintLayout rootLayout,
			@NonNull final MaterialButton primaryButton,
			@NonNull final MaterialButton secondaryButton) {
		this.rootLayout = rootLayout;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static BottomSheetAddFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params here; attachment goes through addView when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_add_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddFingerprintBinding bind(@NonNull View rootView) {
    int id;
    // The primary button is checked first, so if both are absent the message names primary_button;
    // id is set before each lookup for that reason.
    missingId: {
      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new BottomSheetAddFingerprintBinding((ConstraintLayout) rootView, primaryButton, secondaryButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
