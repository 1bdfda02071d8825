/*
 * Binds item_form_market_taxi: a MaterialCardView root holding a MaterialButton and three
 * TextViews. inflate builds the tree and calls bind, which resolves button, title_text,
 * subtitle_text and value_text in that order. It throws a NullPointerException naming the first id
 * it cannot find.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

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
     * Plain assignment; the argument order is root, button, then the title, subtitle and value
     * texts, matching what bind passes.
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

  @NonNull
  public static ItemFormMarketTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormMarketTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only shapes layout params, and
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_market_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormMarketTaxiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view; for example, a missing value_text yields its resource name.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Casts the root; a different top view type throws ClassCastException.
      return new ItemFormMarketTaxiBinding((MaterialCardView) rootView, button, titleText, subtitleText, valueText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
