/*
 * Inflates a profile row into a required parent and binds the parent as root, exposing two text
 * views. bind looks up valueText, then textDescription, and stops at the first one missing, naming
 * it in a NullPointerException. getRoot returns the parent that was passed in rather than a fresh
 * view.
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
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the profile item layout.
 */
public final class ViewProfileItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Binding for the label text view.
     */
    @NonNull
    public final TextView valueText;

    /**
     * Binding for the value text view.
     */
    @NonNull
    public final TextView textDescription;

    public ViewProfileItemBinding(
        @NonNull View rootView,
        @NonNull TextView valueText,
        @NonNull TextView textDescription
    ) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it and it becomes the root; a null is
    // rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent; lookups then run on parent, so the return value is
    // unused.
    inflater.inflate(R.layout.view_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error message: if both views are absent, value_text is the one
      // reported.
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }
      return new ViewProfileItemBinding(rootView, valueText, textDescription);
    }
    // Reached only after a failed lookup; getResourceName turns id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
