/*
 * Binds the item_auto_group_progress_item layout, whose root is a MaterialCardView holding an
 * inner card, an icon, a progress bar and title and subtitle texts. The root is kept in the
 * cardView field and returned by getRoot. bind finds the five children and throws a
 * NullPointerException on the first one missing.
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

public final class ItemAutoGroupProgressItemBinding implements ViewBinding {

    /**
     * The root view itself; bind takes it from its argument rather than looking it up by id.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    /**
     * A second MaterialCardView nested inside the root, found under inner_card_view.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView innerCardView;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    public ItemAutoGroupProgressItemBinding(@NonNull com.google.android.material.card.MaterialCardView cardView, @NonNull com.google.android.material.card.MaterialCardView innerCardView, @NonNull android.widget.ImageView iconImage, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText) {
        this.cardView = cardView;
        this.innerCardView = innerCardView;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns cardView, the root passed to bind, not innerCardView.
        return cardView;
    }

  @NonNull
  public static ItemAutoGroupProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoGroupProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the root only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_auto_group_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoGroupProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search only the root's descendants, so the outer card is never looked up;
    // inner_card_view is the first required child, and if it is missing the block exits before
    // icon_image is searched.
    missingId: {
      id = R.id.inner_card_view;
      com.google.android.material.card.MaterialCardView innerCardView = ViewBindings.findChildViewById(rootView, id);
      if (innerCardView == null) {
        break missingId;
      }
      id = R.id.icon_image;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root must be a MaterialCardView; any other root type throws ClassCastException even
      // though all children were found.
      return new ItemAutoGroupProgressItemBinding((com.google.android.material.card.MaterialCardView) rootView, innerCardView, iconImage, progressBar, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
