/*
 * Binds the fragment_referral layout to four required child views found by id under a
 * ConstraintLayout root: an error group, a progress bar, a RecyclerView and a toolbar. inflate
 * creates the view and passes it to bind, which checks each view in turn and throws on the first
 * one missing. The binding only holds these references.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentReferralBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group groupError;

    @NonNull
    public final RecyclerView recyclerReferrals;

    @NonNull
    public final MaterialProgressBar progressCommon;

    @NonNull
    public final MyToolbarView toolbar;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The order is error group, progress bar, RecyclerView, then toolbar. This matches the lookup
     * order in bind.
     */
    public FragmentReferralBinding(@NonNull final ConstraintLayout rootView, @NonNull final Group groupError,
            @NonNull final MaterialProgressBar progressCommon,
            @NonNull final RecyclerView recyclerReferrals,
            @NonNull final MyToolbarView toolbar) {
        this.rootView = rootView;
        this.groupError = groupError;
        this.progressCommon = progressCommon;
        this.recyclerReferrals = recyclerReferrals;
        this.toolbar = toolbar;
    }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the root gets layout params from it. Attaching happens only in the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the error message names the view that was not found.
    int id;
    // The first null lookup breaks out of the labeled block and falls through to the throw.
    missingId: {
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.progress_common;
      MaterialProgressBar progressCommon = ViewBindings.findChildViewById(rootView, id);
      if (progressCommon == null) {
        break missingId;
      }
      id = R.id.recycler_referrals;
      RecyclerView recyclerReferrals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReferrals == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires the root of fragment_referral to be a ConstraintLayout.
      return new FragmentReferralBinding((ConstraintLayout) rootView, groupError, progressCommon, recyclerReferrals, toolbar);
    }
    // The numeric id is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
