package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rating star layout.
 */
public final class ViewRatingStarBinding implements ViewBinding {
    /**
     * Root of the rating layout; getRoot returns it.
     */
    @NonNull
    public final View rootView;

    /**
     * Binding for Flow helper arranging the stars.
     */
    @NonNull
    public final Flow starFlow;

    /**
     * The stars are separate fields, not an array; another star needs a new field and parameter.
     */
    @NonNull
    public final ImageView starOne;

    @NonNull
    public final ImageView starTwo;

    @NonNull
    public final ImageView starThree;

    @NonNull
    public final ImageView starFour;

    @NonNull
    public final ImageView starFive;

    /**
     * Argument order alone decides which view becomes which star.
     */
    public ViewRatingStarBinding(
        @NonNull View rootView,
        @NonNull Flow starFlow,
        @NonNull ImageView starOne,
        @NonNull ImageView starTwo,
        @NonNull ImageView starThree,
        @NonNull ImageView starFour,
        @NonNull ImageView starFive
    ) {
        this.rootView = rootView;
        this.starFlow = starFlow;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
