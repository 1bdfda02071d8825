/*
 * Declares a data-binding base for a bottom sheet with a progress button, four material buttons,
 * three groups, a close icon, a progress bar, a retry image button and five labels. It also has a
 * bindable view model whose setter is left abstract. inflate and bind go through DataBindingUtil
 * and ViewDataBinding.bind, which produce the concrete binding registered for this layout.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.bonus.BonusesExchangeViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class BottomSheetBonusesExchangeBinding extends
		ViewDataBinding {
	public static final int ROOT_INDEX = 0;

	/**
	 * Set it through setViewModel, the abstract hook a subclass implements; assigning the field
	 * here does nothing else.
	 */
	@Bindable
	public BonusesExchangeViewModel viewModel;

	@NonNull
	public final ProgressButtonView progressButton;

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	@NonNull
	public final MaterialButton thirdButton;

	@NonNull
	public final MaterialButton fourthButton;

	@NonNull
	public final Group firstGroup;

	@NonNull
	public final Group secondGroup;

	@NonNull
	public final Group thirdGroup;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final MaterialProgressBar progressBar;

	@NonNull
	public final ImageButton retryButton;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	public final TextView thirdLabel;

	@NonNull
	public final TextView fourthLabel;

	@NonNull
	public final TextView fifthLabel;

	public BottomSheetBonusesExchangeBinding(final Object obj, final View root, final ProgressButtonView progressButton, final MaterialButton firstButton, final MaterialButton secondButton, final MaterialButton thirdButton, final MaterialButton fourthButton, final Group firstGroup, final Group secondGroup, final Group thirdGroup, final ImageView closeIcon, final MaterialProgressBar progressBar, final ImageButton retryButton, final TextView firstLabel, final TextView secondLabel, final TextView thirdLabel, final TextView fourthLabel, final TextView fifthLabel) {
		// Reserves nine local observable slots, so the concrete subclass can register observables
		// only at indices 0 to 8.
		super(obj, root, 9);
		// Each argument is stored under the field of the same name, so callers must pass views in
		// exactly this order.
		this.progressButton = progressButton;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.firstGroup = firstGroup;
		this.secondGroup = secondGroup;
		this.thirdGroup = thirdGroup;
		this.closeIcon = closeIcon;
		this.progressBar = progressBar;
		this.retryButton = retryButton;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
		this.fifthLabel = fifthLabel;
	}

	/**
	 * Left to the generated subclass, which decides how a new model is recorded and rebound.
	 */
	public abstract void setViewModel(@Nullable final BonusesExchangeViewModel bonusesExchangeViewModel);

  @NonNull
  public static BottomSheetBonusesExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root is inflated unattached and takes only layout params from
    // root.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_bonuses_exchange, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetBonusesExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_bonuses_exchange, null, false);
  }

  public static BottomSheetBonusesExchangeBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent; the cast assumes the view came from this layout.
    return (BottomSheetBonusesExchangeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_bonuses_exchange);
  }
}
