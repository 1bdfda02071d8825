package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * rootLayout doubles as the view getRoot returns. The two buttons are only stored here and never
 * configured.
 */
public final class BottomSheetAddFingerprintBinding implements
		ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final MaterialButton primaryButton;

	@NonNull
	public final MaterialButton secondaryButton;

	public BottomSheetAddFingerprintBinding(
			@NonNull final ConstraintLayout rootLayout,
			@NonNull final MaterialButton primaryButton,
			@NonNull final MaterialButton secondaryButton) {
		this.rootLayout = rootLayout;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootLayout;
	}
}
