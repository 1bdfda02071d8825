package agregator.taxi.base.databinding;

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
 * View binding with a ConstraintLayout root, a loading group and progress bar, the mtvErrorLoad
 * text, the operations list and a TabLayout.
 */
public final class FragmentOperationsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Group groupLoading;

	@NonNull
	public final TextView mtvErrorLoad;

	@NonNull
	public final RecyclerView rcvOperations;

	@NonNull
	public final MaterialProgressBar pbLoading;

	@NonNull
	public final TabLayout tabs;

	/**
	 * Six views bind by position. Each has a distinct type, so a swapped argument fails to
	 * compile.
	 */
	public FragmentOperationsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading, @NonNull TextView mtvErrorLoad, @NonNull RecyclerView rcvOperations, @NonNull MaterialProgressBar pbLoading, @NonNull TabLayout tabs) {
		this.rootView = rootView;
		this.groupLoading = groupLoading;
		this.mtvErrorLoad = mtvErrorLoad;
		this.rcvOperations = rcvOperations;
		this.pbLoading = pbLoading;
		this.tabs = tabs;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
