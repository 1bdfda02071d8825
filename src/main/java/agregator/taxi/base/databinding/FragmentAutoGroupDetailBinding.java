/*
 * Gives direct references to the views of the group detail layout, with no model binding: two
 * buttons, an image and two text views. bind finds each required view under the root in a fixed
 * order and stops at the first one missing. inflate builds the layout without attaching, adds it
 * to the parent when asked, then calls bind.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentAutoGroupDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ImageView groupImage;

  /**
   * Holds the view whose id is description_text; the constructor and bind call it subtitleText.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored in order, and subtitleText becomes descriptionText.
   */
  public FragmentAutoGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull MaterialButton editButton,
      @NonNull ImageView groupImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.groupImage = groupImage;
    this.descriptionText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // bind must receive the inflated root, not the parent, so inflation never attaches. With
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auto_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it. Example: if
    // edit_button is absent, delete_button is found and edit_button fails. The exception then
    // names edit_button, and the image and texts are never looked up.
    missingId: {
      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.edit_button;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.group_image;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAutoGroupDetailBinding((ConstraintLayout) rootView, deleteButton, editButton, groupImage, subtitleText, titleText);
    }
    // The numeric id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
