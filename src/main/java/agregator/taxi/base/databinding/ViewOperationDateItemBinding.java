package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the operation date item layout.
 */
public final class ViewOperationDateItemBinding implements ViewBinding {
    /**
     * Layout root, returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Binding for the date text view.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Holds the views as passed; no lookup or null check happens here.
     */
    public ViewOperationDateItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull TextView dateText
    ) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
