/*
 * Holds direct references to the views of the channel selection layout, with no model and no
 * rebinding. bind looks up the required views under the root in a fixed order and fails on the
 * first one that is absent. inflate builds the view tree and then calls bind, so both paths end in
 * the same checks.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentAuthSelectChannelBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Group groupError;

  @NonNull
  public final MaterialProgressBar progressContent;

  @NonNull
  public final RecyclerView recyclerChannels;

  public FragmentAuthSelectChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull Group groupError,
      @NonNull MaterialProgressBar progressContent, @NonNull RecyclerView recyclerChannels) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.groupError = groupError;
    this.progressContent = progressContent;
    this.recyclerChannels = recyclerChannels;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so bind gets the inflated root rather
    // than the parent. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_auth_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSelectChannelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so after a break it names the missing one. For
    // example, with no group_error in the layout the exception names that id, and the later
    // lookups never run.
    missingId: {
      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.progress_content;
      MaterialProgressBar progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }
      id = R.id.recycler_channels;
      RecyclerView recyclerChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }
      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAuthSelectChannelBinding((ConstraintLayout) rootView, primaryButton, groupError, progressContent, recyclerChannels);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
