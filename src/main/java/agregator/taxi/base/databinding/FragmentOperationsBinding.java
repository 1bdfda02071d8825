/*
 * View binding for fragment_operations: the inflate overloads inflate the layout and pass it to
 * bind, which looks up group_error, no_items, operations_list, progress_bar and tabLayout in that
 * order. The first missing id ends the lookup with a NullPointerException naming it; otherwise the
 * root is cast to ConstraintLayout and the five views are stored.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import agregator.taxi.base.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding with a ConstraintLayout root, a loading group and progress bar, the noItems
 * text, the operations list and a TabLayout.
 */
public final class FragmentOperationsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Group groupError;

	@NonNull
	public final TextView noItems;

	@NonNull
	public final RecyclerView operationsList;

	@NonNull
	public final MaterialProgressBar progressBar;

	/**
	 * TabLayout found under R.id.tabLayout.
	 */
	@NonNull
	public final TabLayout tabLayout;

	public FragmentOperationsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupError, @NonNull TextView noItems, @NonNull RecyclerView operationsList, @NonNull MaterialProgressBar progressBar, @NonNull TabLayout tabLayout) {
		this.rootView = rootView;
		this.groupError = groupError;
		this.noItems = noItems;
		this.operationsList = operationsList;
		this.progressBar = progressBar;
		this.tabLayout = tabLayout;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure path knows which id broke out of the labeled
    // block.
    int id;
    missingId: {
      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }
      id = R.id.no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }
      id = R.id.operations_list;
      RecyclerView operationsList = ViewBindings.findChildViewById(rootView, id);
      if (operationsList == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The tab layout is the last lookup, so a layout lacking several of these views reports the
      // earliest missing one, not this one.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOperationsBinding((ConstraintLayout) rootView, groupError, noItems, operationsList, progressBar, tabLayout);
    }
    // Gives the exception the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
