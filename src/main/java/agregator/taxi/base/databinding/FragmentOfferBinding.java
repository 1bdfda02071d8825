/*
 * View binding for fragment_offer whose root is a FrameLayout rather than a ConstraintLayout.
 * inflate produces the view and bind looks up sixteen children by id, starting with the inner
 * container and ending with the content and error groups; a missing one stops the search with a
 * NullPointerException that names it. getRoot is typed FrameLayout, so callers get the root
 * without a cast.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the offer screen (fragment_offer): the fields the offer screen's fragment, observer
 * and click listener read.
 */
public final class FragmentOfferBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * ConstraintLayout found among the root's descendants under R.id.container; it is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Each input comes as a TextInputLayout and its TextInputEditText, held in separate fields from
   * separate lookups.
   */
  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  /**
   * Wrapper layout of issueDate, found under R.id.issue_date_input_layout.
   */
  @NonNull
  public final TextInputLayout issueDateInputLayout;

  @NonNull
  public final TextInputEditText issueDate;

  @NonNull
  public final TextView driverLicense;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton accept;

  /**
   * Declared as android.widget.ProgressBar; a view under R.id.progress_bar that is not one fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both groups are Group, so contentGroup and errorGroup must keep their constructor positions;
   * swapping them compiles but crosses the two.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group errorGroup;

  /**
   * Seventeen positional parameters, several of one type (three TextViews, three TextInputLayouts,
   * three TextInputEditTexts, two Groups); the call at the end of bind fixes their order.
   */
  public FragmentOfferBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull ImageButton closeButton,
      @NonNull TextView titleText,
      @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout thirdInputLayout,
      @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout issueDateInputLayout,
      @NonNull TextInputEditText issueDate,
      @NonNull TextView driverLicense,
      @NonNull CheckBox checkBox,
      @NonNull TextView footerText,
      @NonNull MaterialButton accept,
      @NonNull ProgressBar progressBar,
      @NonNull Group contentGroup,
      @NonNull Group errorGroup) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.secondInputLayout = secondInputLayout;
    this.secondInput = secondInput;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdInput = thirdInput;
    this.issueDateInputLayout = issueDateInputLayout;
    this.issueDate = issueDate;
    this.driverLicense = driverLicense;
    this.checkBox = checkBox;
    this.footerText = footerText;
    this.accept = accept;
    this.progressBar = progressBar;
    this.contentGroup = contentGroup;
    this.errorGroup = errorGroup;
  }

  /**
   * Returns the FrameLayout type, narrower than the View the interface requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; addView below does when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can name a missing view.
    int id;
    missingId: {
      id = R.id.container;
      // container is resolved first, so its absence is reported before any other missing view.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }
      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }
      id = R.id.third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }
      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }
      id = R.id.issue_date_input_layout;
      TextInputLayout issueDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueDateInputLayout == null) {
        break missingId;
      }
      id = R.id.issue_date;
      TextInputEditText issueDate = ViewBindings.findChildViewById(rootView, id);
      if (issueDate == null) {
        break missingId;
      }
      id = R.id.driver_license;
      TextView driverLicense = ViewBindings.findChildViewById(rootView, id);
      if (driverLicense == null) {
        break missingId;
      }
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.accept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException before the binding exists.
      return new FragmentOfferBinding((FrameLayout) rootView, container, closeButton, titleText, secondInputLayout, secondInput, thirdInputLayout, thirdInput, issueDateInputLayout, issueDate, driverLicense, checkBox, footerText, accept, progressBar, contentGroup, errorGroup);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
