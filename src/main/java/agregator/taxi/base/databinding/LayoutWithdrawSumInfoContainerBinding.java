/*
 * Binds layout_withdraw_sum_info_container: a ConstraintLayout root and thirteen kept TextViews,
 * found by bind through sixteen nested null checks in a fixed order. Three of those ids, text2,
 * textView4 and textView5, must exist but are not kept. The first missing id ends the chain and is
 * reported in a NullPointerException. Both inflate overloads, declared after bind, inflate the
 * layout detached and then call bind.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import agregator.taxi.base.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes the root ConstraintLayout and thirteen text views, labelOne through textSum5.
 */
public final class LayoutWithdrawSumInfoContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Filled from label_one, the first view bind looks up.
     */
    @NonNull
    public final TextView labelOne;
    /**
     * text3, text4 and text5 come from the ids of the same names; text2 is checked but has no
     * field.
     */
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    /**
     * textDots3 to textDots5 come from text_dots3 to text_dots5.
     */
    @NonNull
    public final TextView textDots3;
    @NonNull
    public final TextView textDots4;
    @NonNull
    public final TextView textDots5;
    @NonNull
    public final TextView textSum3;
    /**
     * labelNine, labelTen and labelEleven are filled from text_2, text_3 and text_4, which differ
     * from the text3, text4 and text5 ids used above only by the underscore.
     */
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView labelEleven;
    /**
     * textSum4 and textSum5 come from text_sum4 and text_sum5, checked last.
     */
    @NonNull
    public final TextView textSum4;
    @NonNull
    public final TextView textSum5;

    /**
     * Fourteen arguments are assigned in declaration order; bind's call must keep that order,
     * because every text argument shares the TextView type, so a swap would compile and bind the
     * wrong view.
     */
    public LayoutWithdrawSumInfoContainerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOneTextView,
                                                  @NonNull TextView text3TextView, @NonNull TextView text4TextView,
                                                  @NonNull TextView text5TextView, @NonNull TextView textDots3TextView,
                                                  @NonNull TextView textDots4TextView, @NonNull TextView textDots5TextView,
                                                  @NonNull TextView textSum3TextView, @NonNull TextView labelNineTextView,
                                                  @NonNull TextView labelTenTextView, @NonNull TextView labelElevenTextView,
                                                  @NonNull TextView textSum4TextView, @NonNull TextView textSum5TextView) {
        this.root = rootView;
        this.labelOne = labelOneTextView;
        this.text3 = text3TextView;
        this.text4 = text4TextView;
        this.text5 = text5TextView;
        this.textDots3 = textDots3TextView;
        this.textDots4 = textDots4TextView;
        this.textDots5 = textDots5TextView;
        this.textSum3 = textSum3TextView;
        this.labelNine = labelNineTextView;
        this.labelTen = labelTenTextView;
        this.labelEleven = labelElevenTextView;
        this.textSum4 = textSum4TextView;
        this.textSum5 = textSum5TextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout that bind cast from the inflated root.
        return root;
    }

    @NonNull
    public static LayoutWithdrawSumInfoContainerBinding bind(@NonNull View rootView) {
        // id starts at the first lookup and is advanced before each later one, so when any check
        // fails the error path reads the id of exactly that view.
        int id = R.id.label_one;
        TextView labelOneTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_one);
        if (labelOneTextView != null) {
            // This id comes from another library's R class rather than this module's; the view
            // must exist, but its reference is dropped after the check.
            id = com.appsflyer.R.id.text2;
            if (((TextView)ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.text2)) != null) {
                id = R.id.text3;
                // Unlike text2, this result is kept and passed to the constructor.
                TextView text3TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text3);
                if (text3TextView != null) {
                    id = R.id.text4;
                    TextView text4TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text4);
                    if (text4TextView != null) {
                        id = R.id.text5;
                        TextView text5TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text5);
                        if (text5TextView != null) {
                            // textView4 and textView5 are required in the same way but not kept.
                            id = R.id.textView4;
                            if (((TextView)ViewBindings.findChildViewById(rootView, R.id.textView4)) != null) {
                                id = R.id.textView5;
                                if (((TextView)ViewBindings.findChildViewById(rootView, R.id.textView5)) != null) {
                                    id = R.id.text_dots3;
                                    TextView textDots3TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_dots3);
                                    if (textDots3TextView != null) {
                                        id = R.id.text_dots4;
                                        TextView textDots4TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_dots4);
                                        if (textDots4TextView != null) {
                                            id = R.id.text_dots5;
                                            TextView textDots5TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_dots5);
                                            if (textDots5TextView != null) {
                                                id = R.id.text_sum3;
                                                TextView textSum3TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_sum3);
                                                if (textSum3TextView != null) {
                                                    // From here the ids no longer match the field names:
                                                    // text_2 through text_6 fill labelNine through
                                                    // textSum5.
                                                    id = R.id.text_2;
                                                    TextView labelNineTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_2);
                                                    if (labelNineTextView != null) {
                                                        id = R.id.text_3;
                                                        TextView labelTenTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_3);
                                                        if (labelTenTextView != null) {
                                                            id = R.id.text_4;
                                                            TextView labelElevenTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_4);
                                                            if (labelElevenTextView != null) {
                                                                // text_sum4 and text_sum5 close the chain; a missing
                                                                // text_sum4 after fourteen successful lookups leaves
                                                                // id on R.id.text_sum4 and that name is reported.
                                                                id = R.id.text_sum4;
                                                                TextView textSum4TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_sum4);
                                                                if (textSum4TextView != null) {
                                                                    id = R.id.text_sum5;
                                                                    TextView textSum5TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_sum5);
                                                                    if (textSum5TextView != null) {
                                                                        // Reached only when all sixteen lookups succeed; the
                                                                        // root cast throws ClassCastException if the top
                                                                        // view is not a ConstraintLayout.
                                                                        return new LayoutWithdrawSumInfoContainerBinding((ConstraintLayout)rootView,
                                                                                labelOneTextView, text3TextView, text4TextView,
                                                                                text5TextView, textDots3TextView, textDots4TextView,
                                                                                textDots5TextView, textSum3TextView, labelNineTextView,
                                                                                labelTenTextView, labelElevenTextView, textSum4TextView, textSum5TextView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through every enclosing if to here; getResourceName turns the
        // stored id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static LayoutWithdrawSumInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawSumInfoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_withdraw_sum_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even on the detached path, so a layout missing any of the sixteen ids fails here
    // rather than later.
    return bind(root);
  }

}
