/*
 * Declares a data-binding base for a bottom sheet with a list, content and error groups, a
 * progress bar, an icon and text labels. It also has a bindable view model whose setter the
 * generated implementation supplies. inflate and bind go through DataBindingUtil, which creates
 * the concrete binding registered for the layout.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.BalancesWhyViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetBalancesWhyBinding extends ViewDataBinding {
	public static final int ROOT_INDEX = 0;

	/**
	 * Assign through setViewModel; writing the field directly sets no dirty bit and schedules no
	 * rebind.
	 */
	@Bindable
	public BalancesWhyViewModel viewModel;

	@NonNull
	public final RecyclerView balancesList;

	@NonNull
	public final Group contentGroup;

	@NonNull
	public final Group errorGroup;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final TextView fifthLabel;

	@NonNull
	public final TextView fourthLabel;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	public final TextView sixthLabel;

	@NonNull
	public final TextView thirdLabel;

	@NonNull
	public final TextView title;

	public BottomSheetBalancesWhyBinding(final Object obj, final View root, final Group contentgroup, final Group errorgroup, final ImageView iconview, final ProgressBar progressbar, final RecyclerView recyclerview, final TextView firstLabel, final TextView secondLabel, final TextView thirdlabel, final TextView fourthLabel, final TextView fifthLabel, final TextView sixthLabel, final TextView title) {
		// One local observable slot, which the implementation fills with the content-state
		// LiveData at index 0.
		super(obj, root, 1);
		this.contentGroup = contentgroup;
		this.errorGroup = errorgroup;
		this.iconView = iconview;
		this.progressBar = progressbar;
		// The RecyclerView parameter is stored as balancesList, so the field and parameter names
		// differ here.
		this.balancesList = recyclerview;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdlabel;
		this.fourthLabel = fourthLabel;
		this.fifthLabel = fifthLabel;
		this.sixthLabel = sixthLabel;
		this.title = title;
	}

	/**
	 * Implemented by the generated subclass, which marks bit 2 dirty and requests a rebind.
	 */
	public abstract void setViewModel(@Nullable final BalancesWhyViewModel viewModel);

  @NonNull
  public static BottomSheetBalancesWhyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only takes layout params from root and is left unattached.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_balances_why, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetBalancesWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_balances_why, null, false);
  }

  public static BottomSheetBalancesWhyBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from bottom_sheet_balances_why.
    return (BottomSheetBalancesWhyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_balances_why);
  }
}
