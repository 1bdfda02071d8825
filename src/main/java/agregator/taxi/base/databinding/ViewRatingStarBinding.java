/*
 * Binds a row of five star images laid out by a ConstraintLayout Flow helper, inflated into a
 * required parent that then serves as root. bind looks up the Flow first, then stars one to five
 * in order, and stops at the first missing view, whose resource name goes into the thrown
 * NullPointerException. All six lookups must succeed before the binding is built, so a layout with
 * fewer stars cannot be bound. The stars are separate fields rather than an array, so code that
 * walks them by index must list them itself.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rating star layout.
 */
public final class ViewRatingStarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Binding for Flow helper arranging the stars.
     */
    @NonNull
    public final Flow starFlow;

    /**
     * The number in each star's name matches its lookup order, from img_star1 to img_star5.
     */
    @NonNull
    public final ImageView imgStar1;

    @NonNull
    public final ImageView imgStar2;

    @NonNull
    public final ImageView imgStar3;

    @NonNull
    public final ImageView imgStar4;

    @NonNull
    public final ImageView imgStar5;

    public ViewRatingStarBinding(
        @NonNull View rootView,
        @NonNull Flow starFlow,
        @NonNull ImageView imgStar1,
        @NonNull ImageView imgStar2,
        @NonNull ImageView imgStar3,
        @NonNull ImageView imgStar4,
        @NonNull ImageView imgStar5
    ) {
        this.rootView = rootView;
        this.starFlow = starFlow;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStar5 = imgStar5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ViewRatingStarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the stars are attached into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent; its return value is not used because bind searches parent.
    inflater.inflate(R.layout.view_rating_star, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRatingStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Flow is checked before any star, so a layout missing both reports star_flow.
      id = R.id.star_flow;
      Flow starFlow = ViewBindings.findChildViewById(rootView, id);
      if (starFlow == null) {
        break missingId;
      }
      // Each star lookup stops the chain on failure. With stars one to three present and four
      // absent, id holds R.id.img_star4 at the error path and star five is never looked up.
      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }
      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }
      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }
      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }
      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }
      return new ViewRatingStarBinding(rootView, starFlow, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5);
    }
    // id still names the failed lookup, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
