/*
 * Binds the fragment_regular_charge_detail layout to twelve TextView fields under a
 * NestedScrollView root. The fields cover amount, a second amount, currency, date, status,
 * details, card number, executor, invoice id, order id, time and type. bind finds each view by id
 * and fails on the first one missing, and inflate always goes through bind. The binding holds only
 * the view references, which callers fill with text.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRegularChargeDetailBinding implements ViewBinding {

    /**
     * The root here is a NestedScrollView, not a ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView amount;

    /**
     * Found by the id amount_bookkepping, and kept under that same spelling.
     */
    @NonNull
    public final TextView amountBookkepping;

    @NonNull
    public final TextView currency;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView details;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView executor;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order must match the argument order in bind. The first six views come first,
     * then card number through type.
     */
    public FragmentRegularChargeDetailBinding(@NonNull final NestedScrollView rootView, @NonNull final TextView amount,
            @NonNull final TextView amountBookkepping,
            @NonNull final TextView currency,
            @NonNull final TextView date,
            @NonNull final TextView status,
            @NonNull final TextView details,
      @NonNull TextView cardNumber,
      @NonNull TextView executor,
      @NonNull TextView invoiceId,
      @NonNull TextView orderId,
      @NonNull TextView time,
      @NonNull TextView type) {
    // The order of these assignments has no effect. Each final field is assigned exactly once.
    this.cardNumber = cardNumber;
    this.executor = executor;
    this.invoiceId = invoiceId;
    this.orderId = orderId;
    this.time = time;
    this.type = type;
        this.rootView = rootView;
        this.amount = amount;
        this.amountBookkepping = amountBookkepping;
        this.currency = currency;
        this.date = date;
        this.status = status;
        this.details = details;
    }

  @NonNull
  public static FragmentRegularChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularChargeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Adding the view to it is left to the check below.
    View root = inflater.inflate(R.layout.fragment_regular_charge_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegularChargeDetailBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception names the first view found missing.
    int id;
    missingId: {
      // The twelve lookups run in a fixed order, so a layout missing several views always reports
      // the earliest one in this sequence.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.amount_bookkepping;
      TextView amountBookkepping = ViewBindings.findChildViewById(rootView, id);
      if (amountBookkepping == null) {
        break missingId;
      }
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      id = R.id.executor;
      TextView executor = ViewBindings.findChildViewById(rootView, id);
      if (executor == null) {
        break missingId;
      }
      id = R.id.invoice_id;
      TextView invoiceId = ViewBindings.findChildViewById(rootView, id);
      if (invoiceId == null) {
        break missingId;
      }
      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      // Casting rootView to NestedScrollView throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentRegularChargeDetailBinding((NestedScrollView) rootView, amount, amountBookkepping, currency, date, status, details, cardNumber, executor, invoiceId, orderId, time, type);
    }
    // The numeric id is resolved to its resource name, which is then placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
