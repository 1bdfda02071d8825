/*
 * Gives an activity typed, final references to the views of the ticket layout. Both inflate
 * overloads create the layout detached and pass its root to bind. bind looks up each required
 * child by ID in a fixed order, then either builds the binding through the constructor or throws,
 * naming the first ID it could not find. getRoot hands the root back for setContentView or
 * attaching, and nothing here changes after construction.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the fiscal ticket screen.
 */
public final class ActivityOfdTicketBinding implements ViewBinding {
  /**
   * The layout's top view, taken from the inflated root by a cast in bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyToolbarView toolbar;

  @NonNull
  public final MaterialButton buttonRetrySave;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references together
   * rather than a single view.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView organizationTitle;

  @NonNull
  public final TextView BIN;

  @NonNull
  public final TextView machineLocation;

  @NonNull
  public final TextView OFDId;

  @NonNull
  public final TextView registerNumber;

  @NonNull
  public final TextView fiscalSign;

  @NonNull
  public final TextView offlineNumber;

  @NonNull
  public final TextView productAndServicesProvider;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView transactionTicketPrice;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView OFDName;

  @NonNull
  public final TextView transactionTypeName;

  @NonNull
  public final TextView transactionTicketCardNumber;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView textNds;

  @NonNull
  public final TextView textNdsValue;

  public ActivityOfdTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyToolbarView toolbar,
      @NonNull MaterialButton buttonRetrySave,
      @NonNull Group errorGroup,
      @NonNull LinearLayout layoutContent,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView imgQrCode,
      @NonNull TextView organizationTitle,
      @NonNull TextView BIN,
      @NonNull TextView machineLocation,
      @NonNull TextView OFDId,
      @NonNull TextView registerNumber,
      @NonNull TextView fiscalSign,
      @NonNull TextView offlineNumber,
      @NonNull TextView productAndServicesProvider,
      @NonNull TextView date,
      @NonNull TextView transactionTicketPrice,
      @NonNull TextView ticketNumber,
      @NonNull TextView OFDName,
      @NonNull TextView transactionTypeName,
      @NonNull TextView transactionTicketCardNumber,
      @NonNull TextView commission,
      @NonNull TextView totalValue,
      @NonNull TextView textNds,
      @NonNull TextView textNdsValue) {
    // Plain assignments in parameter order. The argument list in bind must follow the same order,
    // since most parameters share the TextView type and a swap would still compile.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.buttonRetrySave = buttonRetrySave;
    this.errorGroup = errorGroup;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.imgQrCode = imgQrCode;
    this.organizationTitle = organizationTitle;
    this.BIN = BIN;
    this.machineLocation = machineLocation;
    this.OFDId = OFDId;
    this.registerNumber = registerNumber;
    this.fiscalSign = fiscalSign;
    this.offlineNumber = offlineNumber;
    this.productAndServicesProvider = productAndServicesProvider;
    this.date = date;
    this.transactionTicketPrice = transactionTicketPrice;
    this.ticketNumber = ticketNumber;
    this.OFDName = OFDName;
    this.transactionTypeName = transactionTypeName;
    this.transactionTicketCardNumber = transactionTicketCardNumber;
    this.commission = commission;
    this.totalValue = totalValue;
    this.textNds = textNds;
    this.textNdsValue = textNdsValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same final root on every call, the view to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityOfdTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which is allowed only because attachToParent is false. The caller must
    // put the returned root on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfdTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params, and the view is then added by hand. With attachToParent true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_ofd_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout lacking a required view fails here rather than
    // later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityOfdTicketBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out it still holds the ID that was not
    // found.
    int id;
    // Labeled block: any null lookup breaks past the return, so only a missing view reaches the
    // code after the block.
    missingId: {
      // Lookups go in field order and stop at the first miss. For example, with both the toolbar
      // and the date view absent, only the toolbar's ID is reported.
      id = R.id.toolbar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID.
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.button_retry_save;
      MaterialButton buttonRetrySave = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetrySave == null) {
        break missingId;
      }
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }
      id = R.id.organization_title;
      TextView organizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationTitle == null) {
        break missingId;
      }
      id = R.id.bin;
      TextView BIN = ViewBindings.findChildViewById(rootView, id);
      if (BIN == null) {
        break missingId;
      }
      id = R.id.machine_location;
      TextView machineLocation = ViewBindings.findChildViewById(rootView, id);
      if (machineLocation == null) {
        break missingId;
      }
      id = R.id.ofdid;
      TextView OFDId = ViewBindings.findChildViewById(rootView, id);
      if (OFDId == null) {
        break missingId;
      }
      id = R.id.register_number;
      TextView registerNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerNumber == null) {
        break missingId;
      }
      id = R.id.fiscal_sign;
      TextView fiscalSign = ViewBindings.findChildViewById(rootView, id);
      if (fiscalSign == null) {
        break missingId;
      }
      id = R.id.offline_number;
      TextView offlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (offlineNumber == null) {
        break missingId;
      }
      id = R.id.product_and_services_provider;
      TextView productAndServicesProvider = ViewBindings.findChildViewById(rootView, id);
      if (productAndServicesProvider == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.transaction_ticket_price;
      TextView transactionTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (transactionTicketPrice == null) {
        break missingId;
      }
      id = R.id.ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }
      id = R.id.ofdname;
      TextView OFDName = ViewBindings.findChildViewById(rootView, id);
      if (OFDName == null) {
        break missingId;
      }
      id = R.id.transaction_type_name;
      TextView transactionTypeName = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeName == null) {
        break missingId;
      }
      id = R.id.transaction_ticket_card_number;
      TextView transactionTicketCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionTicketCardNumber == null) {
        break missingId;
      }
      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }
      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }
      id = R.id.text_nds;
      TextView textNds = ViewBindings.findChildViewById(rootView, id);
      if (textNds == null) {
        break missingId;
      }
      id = R.id.text_nds_value;
      TextView textNdsValue = ViewBindings.findChildViewById(rootView, id);
      if (textNdsValue == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a ConstraintLayout. Another root type fails here
      // with ClassCastException even when every child was found.
      return new ActivityOfdTicketBinding((ConstraintLayout) rootView, toolbar, buttonRetrySave, errorGroup, layoutContent, progressBar, imgQrCode, organizationTitle, BIN, machineLocation, OFDId, registerNumber, fiscalSign, offlineNumber, productAndServicesProvider, date, transactionTicketPrice, ticketNumber, OFDName, transactionTypeName, transactionTicketCardNumber, commission, totalValue, textNds, textNdsValue);
    }
    // getResourceName gives the full package:type/entry name of the ID, such as a name ending in
    // id/date, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so code that catches this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
