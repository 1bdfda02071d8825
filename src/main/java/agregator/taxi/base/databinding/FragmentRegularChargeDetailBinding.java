package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a single regular charge. Its root is a NestedScrollView, so getRoot returns the
 * scroll container rather than a ConstraintLayout.
 */
public final class FragmentRegularChargeDetailBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Six TextView parameters come in a row. A swapped pair still compiles and puts one value in
     * the other's field.
     */
    public FragmentRegularChargeDetailBinding(@NonNull final NestedScrollView rootView, @NonNull final TextView amountText,
            @NonNull final TextView feeText,
            @NonNull final TextView totalText,
            @NonNull final TextView dateText,
            @NonNull final TextView statusText,
            @NonNull final TextView noteText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
    }
}
