package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding with a ConstraintLayout root, a LinearLayout container, a Group named loading and
 * the progress bar pbProgress.
 */
public final class FragmentContainerServicesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final Group loading;

	@NonNull
	public final MaterialProgressBar pbProgress;

	/**
	 * Each argument is stored as is, so the caller must supply all four views non-null.
	 */
	public FragmentContainerServicesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull Group loading, @NonNull MaterialProgressBar pbProgress) {
		this.rootView = rootView;
		this.container = container;
		this.loading = loading;
		this.pbProgress = pbProgress;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
