package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only view is the root ConstraintLayout, which getRoot returns as is.
 */
public final class FragmentFeedbackSuccessBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public FragmentFeedbackSuccessBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
