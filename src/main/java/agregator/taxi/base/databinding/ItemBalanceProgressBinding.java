/*
 * Exposes the item_balance_progress layout: a ProgressView from the skydoves progressview library
 * and four TextViews named title, value, left and right, under a ConstraintLayout root. bind
 * requires all five children, checking the progress view first, and the inflate overloads delegate
 * to it. No values are set on the views here.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBalanceProgressBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * A library ProgressView, a different type from the MaterialProgressBar used in other layouts;
     * only the reference is stored.
     */
    @NonNull
    public final com.skydoves.progressview.ProgressView progressView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.widget.TextView rightText;

    /**
     * Four TextView parameters sit side by side, so swapping two still compiles; the call in bind
     * must keep the title, value, left, right order.
     */
    public ItemBalanceProgressBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.skydoves.progressview.ProgressView progressView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText, @NonNull android.widget.TextView leftText, @NonNull android.widget.TextView rightText) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemBalanceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root only when attachToParent is true; that branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_balance_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceProgressBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child stops the lookups with its id kept; for example, if left_text is
    // missing, progress_view, title_text and value_text were found, right_text is never searched,
    // and the message names left_text.
    missingId: {
      id = R.id.progress_view;
      com.skydoves.progressview.ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.value_text;
      android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.left_text;
      android.widget.TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }
      id = R.id.right_text;
      android.widget.TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }
      return new ItemBalanceProgressBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, progressView, titleText, valueText, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
