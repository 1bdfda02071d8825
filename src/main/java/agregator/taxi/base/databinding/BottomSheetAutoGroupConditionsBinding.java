/*
 * Declares a data-binding base for a bottom sheet layout. It has public fields for nineteen child
 * views plus a bindable view model, and leaves the view model setter abstract for the generated
 * implementation. The static inflate and bind helpers go through DataBindingUtil and
 * ViewDataBinding.bind, which create the concrete binding registered for the layout. That
 * implementation observes the view model's content state to switch the error, loading and scroll
 * views.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import agregator.taxi.base.viewmodel.autogroup.AutoGroupConditionsViewModel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class BottomSheetAutoGroupConditionsBinding extends ViewDataBinding {

	/**
	 * Zero, the only local observable slot index available given the count of one passed to the
	 * superclass below.
	 */
	public static final int LIVE_DATA_INDEX = 0;

	/**
	 * Read by the implementation's executeBindings; assign it through setViewModel so a dirty bit
	 * is raised and a rebind is scheduled, since writing the field directly does neither.
	 */
	@Bindable
	public AutoGroupConditionsViewModel viewModel;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final Group contentGroup;

	@NonNull
	public final Group error;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final ImageView firstIcon;

	@NonNull
	public final ImageView secondIcon;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	public final TextView thirdLabel;

	@NonNull
	public final TextView fourthLabel;

	@NonNull
	public final TextView sixthLabel;

	@NonNull
	public final TextView seventhLabel;

	@NonNull
	public final TextView eighthLabel;

	@NonNull
	public final MaterialProgressBar loading;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final TextView ninthLabel;

	@NonNull
	public final TextView tenthLabel;

	@NonNull
	public final TextView timeRangeText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	/**
	 * Parameter order differs from field order. errorView, contentView, progressBar and
	 * sheetContainer are stored as error, contentGroup, loading and scrollView.
	 */
	public BottomSheetAutoGroupConditionsBinding(Object obj, View view,
													TextView subtitleText, TextView firstLabel,
													Group errorView,
													Group contentView, ImageView firstIcon,
													ImageView secondIcon,
													TextView secondLabel,
													TextView thirdLabel,
													TextView fourthLabel,
													TextView sixthLabel,
													TextView seventhLabel,
													TextView eighthLabel,
													MaterialProgressBar progressBar,
													TextView ninthLabel,
													TextView tenthLabel,
													ImageButton closeButton,
													TextView timeRangeText,
													NestedScrollView sheetContainer,
													TextView titleText
	) {
		// The count of one makes ViewDataBinding allocate a single local observable slot; the
		// implementation registers the content-state LiveData in slot 0, so observing more values
		// needs this count raised.
		super(
				obj, view, 1
		);

		this.subtitleText = subtitleText;
		this.firstLabel = firstLabel;
		this.error = errorView;
		this.contentGroup = contentView;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
		this.sixthLabel = sixthLabel;
		this.seventhLabel = seventhLabel;
		this.eighthLabel = eighthLabel;
		this.loading = progressBar;
		this.ninthLabel = ninthLabel;
		this.tenthLabel = tenthLabel;
		this.closeButton = closeButton;
		this.timeRangeText = timeRangeText;
		this.scrollView = sheetContainer;
		this.titleText = titleText;
	}

	/**
	 * Implemented by the generated subclass, which stores the model, marks it dirty and requests a
	 * rebind.
	 */
	public abstract void setViewModel(@Nullable final AutoGroupConditionsViewModel autoGroupConditionsViewModel);

  @NonNull
  public static BottomSheetAutoGroupConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil resolves the layout to its generated binding class; with attachToRoot false
    // the root only borrows layout params.
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_auto_group_conditions, root, attachToRoot);
  }

  @NonNull
  public static BottomSheetAutoGroupConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_auto_group_conditions, null, false);
  }

  public static BottomSheetAutoGroupConditionsBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent; the cast assumes the view was inflated from this
    // layout.
    return (BottomSheetAutoGroupConditionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_auto_group_conditions);
  }
}
