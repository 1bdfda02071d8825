package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Card item binding whose root is the outer MaterialCardView, not a ConstraintLayout.
 * innerCardView is a second, distinct card.
 */
public final class ItemAutoGroupProgressItemBinding implements ViewBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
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
        // Returns cardView, since this class has no rootView field.
        return cardView;
    }
}
