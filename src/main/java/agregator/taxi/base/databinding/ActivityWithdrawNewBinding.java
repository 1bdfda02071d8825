package agregator.taxi.base.databinding;

import agregator.taxi.base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root view of the withdraw screen: the container that hosts its fragments.
 */
public final class ActivityWithdrawNewBinding implements
		ViewBinding {

	// getRoot returned null, so the activity had no content view: the root is now kept.
	@NonNull
	public final FragmentContainerView rootView;

	public ActivityWithdrawNewBinding(@NonNull FragmentContainerView rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_withdraw_new, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityWithdrawNewBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		return new ActivityWithdrawNewBinding((FragmentContainerView) rootView);
	}
}
