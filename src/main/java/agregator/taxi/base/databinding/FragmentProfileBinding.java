/*
 * Binds the fragment_profile layout by looking up each child view by id and keeping it in a final
 * field. The layout has a ConstraintLayout root with three buttons, several text views, a content
 * group, a progress bar, a scroll view and eleven ProfileItemView entries. inflate always goes
 * through bind, so a missing view fails in one place with the id that was not found. It holds no
 * state beyond the view references.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProfileItemView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentProfileBinding implements ViewBinding {

    /**
     * This is the root view passed to bind. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final MaterialButton changeParkButton;

    @NonNull
    public final TextView parkText;

    @NonNull
    public final ProfileItemView eighthItem;

    @NonNull
    public final ProfileItemView eleventhItem;

    @NonNull
    public final ProfileItemView fifthItem;

    @NonNull
    public final ProfileItemView firstItem;

    @NonNull
    public final ProfileItemView fourthItem;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ProfileItemView ninthItem;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProfileItemView secondItem;

    @NonNull
    public final ProfileItemView seventhItem;

    @NonNull
    public final ProfileItemView sixthItem;

    @NonNull
    public final ProfileItemView tenthItem;

    @NonNull
    public final ProfileItemView thirdItem;

    @NonNull
    public final MaterialButton logoutButton;

    /**
     * Returns the ConstraintLayout root that was passed to bind, typed as View for the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order here differs from the field declaration order. Callers must pass views
     * in this order, the same order used in bind.
     */
    public FragmentProfileBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton deleteButton,
            @NonNull final MaterialButton changeParkButton,
            @NonNull final MaterialButton logoutButton,
            @NonNull final Group contentGroup,
            @NonNull final TextView nameText,
            @NonNull final MaterialProgressBar progressBar,
            @NonNull final NestedScrollView scrollView,
            @NonNull final TextView parkText,
            @NonNull final TextView phoneText,
            @NonNull final TextView versionText,
            @NonNull final ProfileItemView firstItem,
            @NonNull final ProfileItemView secondItem,
            @NonNull final ProfileItemView thirdItem,
            @NonNull final ProfileItemView fourthItem,
            @NonNull final ProfileItemView fifthItem,
            @NonNull final ProfileItemView sixthItem,
            @NonNull final ProfileItemView seventhItem,
            @NonNull final ProfileItemView eighthItem,
            @NonNull final ProfileItemView ninthItem,
            @NonNull final ProfileItemView tenthItem,
            @NonNull final ProfileItemView eleventhItem) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.changeParkButton = changeParkButton;
        this.logoutButton = logoutButton;
        this.contentGroup = contentGroup;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.parkText = parkText;
        this.phoneText = phoneText;
        this.versionText = versionText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.ninthItem = ninthItem;
        this.tenthItem = tenthItem;
        this.eleventhItem = eleventhItem;
    }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching is done separately,
    // just below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated view goes through bind, so the same missing-view checks apply.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block at the first null. Only when all 22 views are
    // found is a binding returned from inside it.
    missingId: {
      // Lookups run in this fixed order. If both delete_button and logout_button were missing,
      // delete_button would be the one reported.
      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      // changeParkButton is read from the view with id edit_button.
      id = R.id.edit_button;
      MaterialButton changeParkButton = ViewBindings.findChildViewById(rootView, id);
      if (changeParkButton == null) {
        break missingId;
      }
      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // parkText is read from the view with id email_text.
      id = R.id.email_text;
      TextView parkText = ViewBindings.findChildViewById(rootView, id);
      if (parkText == null) {
        break missingId;
      }
      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      // versionText is read from the view with id balance_text.
      id = R.id.balance_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      // The eleven item views are looked up in order from first_item to eleventh_item, and each is
      // required.
      id = R.id.first_item;
      ProfileItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      id = R.id.second_item;
      ProfileItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      id = R.id.third_item;
      ProfileItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      id = R.id.fourth_item;
      ProfileItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      id = R.id.fifth_item;
      ProfileItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }
      id = R.id.sixth_item;
      ProfileItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }
      id = R.id.seventh_item;
      ProfileItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }
      id = R.id.eighth_item;
      ProfileItemView eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }
      id = R.id.ninth_item;
      ProfileItemView ninthItem = ViewBindings.findChildViewById(rootView, id);
      if (ninthItem == null) {
        break missingId;
      }
      id = R.id.tenth_item;
      ProfileItemView tenthItem = ViewBindings.findChildViewById(rootView, id);
      if (tenthItem == null) {
        break missingId;
      }
      id = R.id.eleventh_item;
      ProfileItemView eleventhItem = ViewBindings.findChildViewById(rootView, id);
      if (eleventhItem == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, deleteButton, changeParkButton, logoutButton, contentGroup, nameText, progressBar, scrollView, parkText, phoneText, versionText, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem, eleventhItem);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
