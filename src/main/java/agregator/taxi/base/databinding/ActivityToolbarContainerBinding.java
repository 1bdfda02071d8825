/*
 * Inflates a layout whose root is a ConstraintLayout and returns a binding only after two child
 * views are found by id. The first child is only checked for presence, while the second is kept as
 * the toolbar.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ActivityToolbarContainerBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final MyToolbarView toolbar;

	public ActivityToolbarContainerBinding(
			@NonNull final ConstraintLayout rootLayout,
			@NonNull final MyToolbarView toolbar) {
		this.rootLayout = rootLayout;
		this.toolbar = toolbar;
	}

	@NonNull
	public static ActivityToolbarContainerBinding inflate(
			@NonNull final LayoutInflater layoutInflater) {
		final MyToolbarView toolbar;

		// No parent is given, so the root takes no layout params from a container and is not
		// attached.
		View inflate = layoutInflater.inflate(2131492909,
				null, false
		);

		// id reported in the exception when a required child view is absent
		int missingId = R.id.container;

		FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(
				inflate, R.id.container);

		if (frameLayout != null) {
			// Switching the reported id here means a missing toolbar names its own id, while a
			// missing first child names the id looked up just above.
			missingId = 2131297492;

			toolbar = (MyToolbarView) ViewBindings.findChildViewById(
					inflate,
					2131297492);

			if (toolbar != null) {
				return new ActivityToolbarContainerBinding(
						(ConstraintLayout) inflate, toolbar);
			}
		}
		throw new NullPointerException(
				("Missing required view with ID: ".concat(
						inflate.getResources().getResourceName(missingId))));
	}

	@NonNull
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
