package agregator.taxi.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding with a root ConstraintLayout, yes and no buttons, and the imgCar image.
 */
public final class FragmentFeedbackStartBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnNo;

	@NonNull
	public final MaterialButton btnYes;

	@NonNull
	public final ImageView imgCar;

	/**
	 * btnNo comes before btnYes. Both are MaterialButtons, so swapped arguments still compile.
	 */
	public FragmentFeedbackStartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes, @NonNull ImageView imgCar) {
		this.rootView = rootView;
		this.btnNo = btnNo;
		this.btnYes = btnYes;
		this.imgCar = imgCar;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
