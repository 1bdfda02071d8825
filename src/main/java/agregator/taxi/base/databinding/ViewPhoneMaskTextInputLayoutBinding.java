/*
 * Inflates the phone input layout into a required parent and binds that parent as root, pulling
 * out the edit field and the TextInputLayout around it. bind looks up the edit field first, then
 * the layout, stops at the first absent view and names it in the thrown exception. Because the
 * parent doubles as root, getRoot returns the container passed to inflate, not a newly inflated
 * view. The constructor itself checks nothing, so any views can be paired through it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the phone mask text input layout.
 */
public final class ViewPhoneMaskTextInputLayoutBinding implements ViewBinding {

    /**
     * Holds whatever view bind received; after inflate this is the caller's parent.
     */
    @NonNull
    public final View rootView;

    /**
     * Binding for text input edit text to display and edit input phone number.
     */
    @NonNull
    public final TextInputEditText editPhone;

    /**
     * Text input layout holding the phone input.
     */
    @NonNull
    public final TextInputLayout inputLayoutPhone;

    /**
     * Nothing here checks that editPhone sits inside inputLayoutPhone; callers must pass the
     * matching pair.
     */
    public ViewPhoneMaskTextInputLayoutBinding(
        @NonNull View rootView,
        @NonNull TextInputEditText editPhone,
        @NonNull TextInputLayout inputLayoutPhone
    ) {
        this.rootView = rootView;
        this.editPhone = editPhone;
        this.inputLayoutPhone = inputLayoutPhone;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewPhoneMaskTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the layout is attached into it and it then
    // serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the views to parent; the returned view is not used.
    inflater.inflate(R.layout.view_phone_mask_text_input_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhoneMaskTextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit field is checked first, so if both views are missing the message names
      // edit_phone.
      id = R.id.edit_phone;
      TextInputEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }
      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }
      return new ViewPhoneMaskTextInputLayoutBinding(rootView, editPhone, inputLayoutPhone);
    }
    // id still holds the ID of the lookup that failed when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
