package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding for a ConstraintLayout root with groupLoading and pbLoading, the mtvErrorLoad and
 * mtvEmpty texts, a refresh button, the messages list, a clear button and the toolbar.
 */
public final class FragmentMessagesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Group groupLoading;

	@NonNull
	public final TextView mtvErrorLoad;

	@NonNull
	public final MaterialButton mtbRefresh;

	@NonNull
	public final RecyclerView rcvMessages;

	@NonNull
	public final TextView mtvEmpty;

	@NonNull
	public final MaterialProgressBar pbLoading;

	@NonNull
	public final ImageButton clearButton;

	@NonNull
	public final MyToolbarView toolbar;

	/**
	 * Nine views bind by position. mtvErrorLoad and mtvEmpty are both TextViews, so passing them
	 * swapped compiles silently.
	 */
	public FragmentMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading, @NonNull TextView mtvErrorLoad, @NonNull MaterialButton mtbRefresh, @NonNull RecyclerView rcvMessages, @NonNull TextView mtvEmpty, @NonNull MaterialProgressBar pbLoading, @NonNull ImageButton clearButton, @NonNull MyToolbarView toolbar) {
		this.rootView = rootView;
		this.groupLoading = groupLoading;
		this.mtvErrorLoad = mtvErrorLoad;
		this.mtbRefresh = mtbRefresh;
		this.rcvMessages = rcvMessages;
		this.mtvEmpty = mtvEmpty;
		this.pbLoading = pbLoading;
		this.clearButton = clearButton;
		this.toolbar = toolbar;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
