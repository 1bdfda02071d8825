package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds a root layout with one button and four text views, all final.
 */
public final class ItemPayInBillBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView caption;

    /**
     * Label, value, amount and caption are all TextView and are bound by position. A swapped
     * argument still compiles and fills the wrong field.
     */
    public ItemPayInBillBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonView,
                                 @NonNull TextView labelTextView, @NonNull TextView valueTextView,
                                 @NonNull TextView amountTextView, @NonNull TextView captionTextView) {
        this.root = rootView;
        this.button = buttonView;
        this.label = labelTextView;
        this.value = valueTextView;
        this.amount = amountTextView;
        this.caption = captionTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
