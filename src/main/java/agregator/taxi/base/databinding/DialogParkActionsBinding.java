/*
 * Holds typed references to the dialog_park_actions root and its five child views, with no data
 * binding. Both inflate methods inflate the layout detached and pass its root to bind. bind looks
 * up each required child by id in a fixed order and throws NullPointerException naming the first
 * one that is missing.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for the park contacts sheet: a close icon, a title and one row per action (WhatsApp, call, Telegram).
 */
public final class DialogParkActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView writeWhatsApp;

  @NonNull
  public final TextView callPark;

  @NonNull
  public final TextView writeTelegram;

  public DialogParkActionsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconView,
      @NonNull TextView titleView,
      @NonNull TextView writeWhatsApp,
      @NonNull TextView callPark,
      @NonNull TextView writeTelegram) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.writeWhatsApp = writeWhatsApp;
    this.callPark = callPark;
    this.writeTelegram = writeTelegram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogParkActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when a parent is given, and
    // the parent still supplies layout parameters; the manual addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_park_actions, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view, so the
    // code after the block reports it.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.write_whats_app;
      TextView writeWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (writeWhatsApp == null) {
        break missingId;
      }
      id = R.id.call_park;
      TextView callPark = ViewBindings.findChildViewById(rootView, id);
      if (callPark == null) {
        break missingId;
      }
      id = R.id.write_telegram;
      TextView writeTelegram = ViewBindings.findChildViewById(rootView, id);
      if (writeTelegram == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new DialogParkActionsBinding((ConstraintLayout) rootView, iconView, titleView, writeWhatsApp, callPark, writeTelegram);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
