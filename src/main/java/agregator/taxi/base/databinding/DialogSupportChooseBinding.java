/*
 * Wraps the dialog_support_choose layout in a ViewBinding that exposes its root ConstraintLayout
 * and five required children. inflate always inflates without attaching and hands the root to
 * bind. bind looks the children up by id, icon first and writeEmail last, and throws
 * NullPointerException naming the first id it cannot find.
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
 * Binding for the "write to us" sheet: a close icon, a title and one row per channel (WhatsApp, Telegram, e-mail).
 */
public final class DialogSupportChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView writeWhatsApp;

  @NonNull
  public final TextView writeTelegram;

  @NonNull
  public final TextView writeEmail;

  public DialogSupportChooseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconView,
      @NonNull TextView titleView,
      @NonNull TextView writeWhatsApp,
      @NonNull TextView writeTelegram,
      @NonNull TextView writeEmail) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.writeWhatsApp = writeWhatsApp;
    this.writeTelegram = writeTelegram;
    this.writeEmail = writeEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSupportChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects;
    // attaching, when asked for, happens next.
    View root = inflater.inflate(R.layout.dialog_support_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the missing view; the labeled
    // block lets all five checks share one error path.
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
      id = R.id.write_telegram;
      TextView writeTelegram = ViewBindings.findChildViewById(rootView, id);
      if (writeTelegram == null) {
        break missingId;
      }
      id = R.id.write_email;
      TextView writeEmail = ViewBindings.findChildViewById(rootView, id);
      if (writeEmail == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogSupportChooseBinding((ConstraintLayout) rootView, iconView, titleView, writeWhatsApp, writeTelegram, writeEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
