package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the group detail screen with no view model. The fields are non-null and set
 * once in the constructor, and getRoot returns the top ConstraintLayout.
 */
public final class FragmentAutoGroupDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public FragmentAutoGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull MaterialButton editButton,
      @NonNull ImageView groupImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.groupImage = groupImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
