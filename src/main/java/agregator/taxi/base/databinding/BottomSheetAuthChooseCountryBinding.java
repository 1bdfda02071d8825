package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The three separators are typed as plain View, so any view kind in the layout fits them. rootView
 * is what getRoot returns.
 */
public final class BottomSheetAuthChooseCountryBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final View separator1;

	@NonNull
	public final View separator2;

	@NonNull
	public final View separator3;

	public BottomSheetAuthChooseCountryBinding(
			@NonNull final ConstraintLayout rootView,
			@NonNull final ImageView imageView,
			@NonNull final View separator1,
			@NonNull final View separator2,
			@NonNull final View separator3) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.separator1 = separator1;
		this.separator2 = separator2;
		this.separator3 = separator3;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
