package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a card item whose root is a MaterialCardView, with one button and three text views.
 */
public final class ItemFormMarketTaxiBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    /**
     * Title, subtitle and value are all TextView and are bound by position. Swapping two arguments
     * compiles and puts text in the wrong place.
     */
    public ItemFormMarketTaxiBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton buttonView,
                                      @NonNull TextView titleTextTextView, @NonNull TextView subtitleTextTextView,
                                      @NonNull TextView valueTextTextView) {
        this.root = rootView;
        this.button = buttonView;
        this.titleText = titleTextTextView;
        this.subtitleText = subtitleTextTextView;
        this.valueText = valueTextTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
