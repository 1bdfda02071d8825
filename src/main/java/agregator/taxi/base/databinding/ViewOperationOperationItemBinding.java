package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the operation item layout.
 */
public final class ViewOperationOperationItemBinding implements ViewBinding {
    /**
     * Layout root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Binding for the icon image of the operation.
     */
    @NonNull
    public final ShapeableImageView iconImage;

    /**
     * A second ConstraintLayout, distinct from rootLayout; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Binding for the amount text view.
     */
    @NonNull
    public final TextView amountText;

    /**
     * Two parameters share the ConstraintLayout type and three share TextView, so swapped
     * arguments compile but bind the wrong views.
     */
    public ViewOperationOperationItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ShapeableImageView iconImage,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView amountText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
