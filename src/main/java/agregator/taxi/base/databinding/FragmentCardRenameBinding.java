package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.view.ui.view.ProgressButtonView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding holding the root ConstraintLayout and three child views. All four fields are final
 * and annotated non-null.
 */
public final class FragmentCardRenameBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ProgressButtonView btnDone;

	@NonNull
	public final TextInputEditText etName;

	@NonNull
	public final MyToolbarView toolbar;

	public FragmentCardRenameBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButtonView btnDone, @NonNull TextInputEditText etName, @NonNull MyToolbarView toolbar) {
		this.rootView = rootView;
		this.btnDone = btnDone;
		this.etName = etName;
		this.toolbar = toolbar;
	}

	/**
	 * Returns the same rootView passed to the constructor, typed as View.
	 */
	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
