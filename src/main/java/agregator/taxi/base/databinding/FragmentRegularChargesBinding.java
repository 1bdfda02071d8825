/*
 * Binds the fragment_regular_charges layout to its required children under a ConstraintLayout
 * root: a charges RecyclerView, a progress bar, an error group, a no-charges TextView and a
 * toolbar. bind looks up each one and throws naming the first missing view. inflate passes the new
 * root through bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds only view references. Which of them are visible is decided by whoever uses the binding.
 */
public final class FragmentRegularChargesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group groupError;

    @NonNull
    public final RecyclerView charges;

    @NonNull
    public final MaterialProgressBar chargesProgressBar;

    @NonNull
    public final TextView noCharges;

    @NonNull
    public final MyToolbarView toolbar;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order is charges, progress bar, error group, empty text, toolbar. It differs
     * from the field declaration order but matches bind.
     */
    public FragmentRegularChargesBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView charges,
            @NonNull final MaterialProgressBar chargesProgressBar,
            @NonNull final Group groupError,
            @NonNull final TextView noCharges,
            @NonNull final MyToolbarView toolbar) {
        this.rootView = rootView;
        this.charges = charges;
        this.chargesProgressBar = chargesProgressBar;
        this.groupError = groupError;
        this.noCharges = noCharges;
        this.toolbar = toolbar;
    }

  @NonNull
  public static FragmentRegularChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, and is then added below only when requested.
    View root = inflater.inflate(R.layout.fragment_regular_charges, parent, false);
    // With attachToParent true, a null parent leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up in order, and the first missing one leads to the throw after
   * the labeled block.
   */
  @NonNull
  public static FragmentRegularChargesBinding bind(@NonNull View rootView) {
    // Remembers the id currently being looked up, so the message can name the missing view.
    int id;
    missingId: {
      id = R.id.charges;
      RecyclerView charges = ViewBindings.findChildViewById(rootView, id);
      if (charges == null) {
        break missingId;
      }
      id = R.id.charges_progress_bar;
      MaterialProgressBar chargesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chargesProgressBar == null) {
        break missingId;
      }
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.no_charges;
      TextView noCharges = ViewBindings.findChildViewById(rootView, id);
      if (noCharges == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MyToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, otherwise the cast fails.
      return new FragmentRegularChargesBinding((ConstraintLayout) rootView, charges, chargesProgressBar, groupError, noCharges, toolbar);
    }
    // The id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
