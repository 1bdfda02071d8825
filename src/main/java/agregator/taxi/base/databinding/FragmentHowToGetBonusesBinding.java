package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding with the root, the btnRefer button, three numbered TextViews and the toolbar.
 */
public final class FragmentHowToGetBonusesBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton btnRefer;

	@NonNull
	public final TextView textView14;

	@NonNull
	public final TextView textView15;

	@NonNull
	public final TextView textView16;

	@NonNull
	public final MyToolbarView toolbar;

	/**
	 * textView14, textView15 and textView16 share one type and bind by position only. Their
	 * argument order must match the intended fields, because a swap still compiles.
	 */
	public FragmentHowToGetBonusesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRefer, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull MyToolbarView toolbar) {
		this.rootView = rootView;
		this.btnRefer = btnRefer;
		this.textView14 = textView14;
		this.textView15 = textView15;
		this.textView16 = textView16;
		this.toolbar = toolbar;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}
