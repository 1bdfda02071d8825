/*
 * Binds the support layout: a toolbar and six TextViews named by position. inflate creates the
 * layout detached and passes its root to bind. bind finds each child by ID in order and either
 * builds the binding or throws, naming the first missing ID.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the support screen.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyToolbarView toolbar;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView secondItem;

  @NonNull
  public final TextView thirdItem;

  @NonNull
  public final TextView fourthItem;

  @NonNull
  public final TextView fifthItem;

  @NonNull
  public final TextView sixthItem;

  /**
   * Assigns views as given with no checks. bind passes the six items in order, and since all share
   * the TextView type, a swapped argument would still compile.
   */
  public FragmentSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyToolbarView toolbar,
      @NonNull TextView firstItem,
      @NonNull TextView secondItem,
      @NonNull TextView thirdItem,
      @NonNull TextView fourthItem,
      @NonNull TextView fifthItem,
      @NonNull TextView sixthItem) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so parent only lends layout params. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Checks stop at the first miss. For example, if third_item and sixth_item are both absent,
      // only third_item is reported.
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.first_item;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      id = R.id.second_item;
      TextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      id = R.id.third_item;
      TextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      id = R.id.fourth_item;
      TextView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      id = R.id.fifth_item;
      TextView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }
      id = R.id.sixth_item;
      TextView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new FragmentSupportBinding((ConstraintLayout) rootView, toolbar, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, thrown as
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
