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
 * Exposes the root ConstraintLayout and thirteen text views, labelOne through labelThirteen.
 */
public final class LayoutWithdrawSumInfoContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final TextView labelThirteen;

    /**
     * All thirteen labels are TextView and are bound purely by position. A swapped pair still
     * compiles and shows text in the wrong place.
     */
    public LayoutWithdrawSumInfoContainerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOneTextView,
                                                  @NonNull TextView labelTwoTextView, @NonNull TextView labelThreeTextView,
                                                  @NonNull TextView labelFourTextView, @NonNull TextView labelFiveTextView,
                                                  @NonNull TextView labelSixTextView, @NonNull TextView labelSevenTextView,
                                                  @NonNull TextView labelEightTextView, @NonNull TextView labelNineTextView,
                                                  @NonNull TextView labelTenTextView, @NonNull TextView labelElevenTextView,
                                                  @NonNull TextView labelTwelveTextView, @NonNull TextView labelThirteenTextView) {
        this.root = rootView;
        this.labelOne = labelOneTextView;
        this.labelTwo = labelTwoTextView;
        this.labelThree = labelThreeTextView;
        this.labelFour = labelFourTextView;
        this.labelFive = labelFiveTextView;
        this.labelSix = labelSixTextView;
        this.labelSeven = labelSevenTextView;
        this.labelEight = labelEightTextView;
        this.labelNine = labelNineTextView;
        this.labelTen = labelTenTextView;
        this.labelEleven = labelElevenTextView;
        this.labelTwelve = labelTwelveTextView;
        this.labelThirteen = labelThirteenTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Makes sixteen lookups in a fixed order and stops at the first absent view, so nothing after
     * it is checked. Thirteen results are kept. text2, textView4 and textView5 must exist but are
     * not stored.
     */
    @NonNull
    public static LayoutWithdrawSumInfoContainerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it names exactly the view that was
        // missing. For example, a missing label_six is reported even if later views are also
        // absent.
        int id = R.id.label_one;
        // Each cast to TextView throws ClassCastException if a view with that id exists but has
        // another type.
        TextView labelOneTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_one);
        if (labelOneTextView != null) {
            // This id comes from the com.appsflyer R class rather than the module's own, so the
            // view is found only under that id.
            id = com.appsflyer.R.id.text2;
            if (((TextView)ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.text2)) != null) {
                id = R.id.label_two;
                TextView labelTwoTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_two);
                if (labelTwoTextView != null) {
                    id = R.id.label_three;
                    TextView labelThreeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_three);
                    if (labelThreeTextView != null) {
                        id = R.id.label_four;
                        TextView labelFourTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_four);
                        if (labelFourTextView != null) {
                            id = R.id.textView4;
                            if (((TextView)ViewBindings.findChildViewById(rootView, R.id.textView4)) != null) {
                                id = R.id.textView5;
                                if (((TextView)ViewBindings.findChildViewById(rootView, R.id.textView5)) != null) {
                                    id = R.id.label_five;
                                    TextView labelFiveTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_five);
                                    if (labelFiveTextView != null) {
                                        id = R.id.label_six;
                                        TextView labelSixTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_six);
                                        if (labelSixTextView != null) {
                                            id = R.id.label_seven;
                                            TextView labelSevenTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_seven);
                                            if (labelSevenTextView != null) {
                                                id = R.id.label_eight;
                                                TextView labelEightTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_eight);
                                                if (labelEightTextView != null) {
                                                    // From here the ids no longer match the field names:
                                                    // text_2 through text_6 fill labelNine through
                                                    // labelThirteen.
                                                    id = R.id.text_2;
                                                    TextView labelNineTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_2);
                                                    if (labelNineTextView != null) {
                                                        id = R.id.text_3;
                                                        TextView labelTenTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_3);
                                                        if (labelTenTextView != null) {
                                                            id = R.id.text_4;
                                                            TextView labelElevenTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_4);
                                                            if (labelElevenTextView != null) {
                                                                id = R.id.text_5;
                                                                TextView labelTwelveTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_5);
                                                                if (labelTwelveTextView != null) {
                                                                    id = R.id.text_6;
                                                                    TextView labelThirteenTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_6);
                                                                    if (labelThirteenTextView != null) {
                                                                        // The root is cast to ConstraintLayout. A root of
                                                                        // any other type throws ClassCastException here
                                                                        // instead of the missing-view exception.
                                                                        return new LayoutWithdrawSumInfoContainerBinding((ConstraintLayout)rootView,
                                                                                labelOneTextView, labelTwoTextView, labelThreeTextView,
                                                                                labelFourTextView, labelFiveTextView, labelSixTextView,
                                                                                labelSevenTextView, labelEightTextView, labelNineTextView,
                                                                                labelTenTextView, labelElevenTextView, labelTwelveTextView, labelThirteenTextView);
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
        // Reached only when some lookup returned null. id still holds that view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static LayoutWithdrawSumInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawSumInfoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_withdraw_sum_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
