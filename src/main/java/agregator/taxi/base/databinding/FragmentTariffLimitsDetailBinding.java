/*
 * Binds the fragment_tariff_limits_detail layout, whose ConstraintLayout root holds sixteen
 * required children: a title, three Groups, nine numbered TextViews, a progress bar, a divider and
 * a toolbar. bind finds each child by id in field order and then passes them all to the
 * constructor, which only stores them. Both inflate overloads end in bind, so an incomplete layout
 * fails when the binding is created rather than when a field is first used.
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

public final class FragmentTariffLimitsDetailBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * group1 to group3 are ConstraintLayout Groups; changing the visibility of one changes every
     * view it references, not a single field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group1;
    @NonNull
    public final androidx.constraintlayout.widget.Group group2;
    @NonNull
    public final androidx.constraintlayout.widget.Group group3;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text3;
    @NonNull
    public final android.widget.TextView text4;
    @NonNull
    public final android.widget.TextView text5;
    /**
     * The progress bar sits between text5 and text6 in both the field list and the constructor
     * parameters.
     */
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.widget.TextView text6;
    @NonNull
    public final android.widget.TextView text7;
    @NonNull
    public final android.widget.TextView text8;
    @NonNull
    public final android.widget.TextView text9;
    /**
     * Declared as a plain View, so any view type under the divider id satisfies the lookup.
     */
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    /**
     * Parameters are positional and many share the TextView or Group type, so a swapped pair still
     * compiles; the call at the end of bind must keep this order.
     */
    public FragmentTariffLimitsDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleText, @NonNull androidx.constraintlayout.widget.Group group1, @NonNull androidx.constraintlayout.widget.Group group2, @NonNull androidx.constraintlayout.widget.Group group3, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView text2, @NonNull android.widget.TextView text3, @NonNull android.widget.TextView text4, @NonNull android.widget.TextView text5, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, @NonNull android.widget.TextView text6, @NonNull android.widget.TextView text7, @NonNull android.widget.TextView text8, @NonNull android.widget.TextView text9, @NonNull android.view.View divider, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.progressBar = progressBar;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentTariffLimitsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffLimitsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only on request; attachToParent true
    // requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_tariff_limits_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffLimitsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share one exit: each stores its id first, and the first null breaks out and
    // skips the rest; for example, if text7 is missing, titleText through text6 are found, id
    // holds R.id.text7, and the message names that resource.
    missingId: {
      id = R.id.title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.group1;
      androidx.constraintlayout.widget.Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }
      id = R.id.group2;
      androidx.constraintlayout.widget.Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }
      id = R.id.group3;
      androidx.constraintlayout.widget.Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }
      id = R.id.text1;
      android.widget.TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }
      id = R.id.text2;
      android.widget.TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }
      id = R.id.text3;
      android.widget.TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }
      id = R.id.text4;
      android.widget.TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }
      id = R.id.text5;
      android.widget.TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }
      // Because progress_bar is checked before text6, a missing progress bar is reported before
      // any of text6 to text9 is searched.
      id = R.id.progress_bar;
      me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.text6;
      android.widget.TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }
      id = R.id.text7;
      android.widget.TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }
      id = R.id.text8;
      android.widget.TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }
      id = R.id.text9;
      android.widget.TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }
      // Any View subclass passes this lookup, so only a missing divider can fail here, never its
      // type.
      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.toolbar;
      agregator.taxi.base.view.ui.view.MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all sixteen children were found; the root itself is not searched and
      // must be a ConstraintLayout for the cast.
      return new FragmentTariffLimitsDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText, group1, group2, group3, text1, text2, text3, text4, text5, progressBar, text6, text7, text8, text9, divider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
