package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holding the root, two TextViews and a toolbar.
 */
public final class FragmentFaqQuestionBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView answer;

	@NonNull
	public final MyToolbarView toolbar;

	@NonNull
	public final TextView question;

	/**
	 * answer and question share the TextView type, so swapping their arguments compiles but binds
	 * each field to the other view.
	 */
	public FragmentFaqQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer, @NonNull MyToolbarView toolbar, @NonNull TextView question) {
		this.rootView = rootView;
		this.answer = answer;
		this.toolbar = toolbar;
		this.question = question;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
