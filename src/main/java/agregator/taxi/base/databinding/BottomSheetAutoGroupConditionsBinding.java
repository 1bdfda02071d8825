package agregator.taxi.base.databinding;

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

/**
 * Data-binding base for this sheet. It exposes the views and a bindable view model; the Impl sets
 * error, loading and scrollView from the model's content state.
 */
public abstract class BottomSheetAutoGroupConditionsBinding extends ViewDataBinding {

	public static final int LIVE_DATA_INDEX = 0;

	/**
	 * Set it through setViewModel. Writing the field directly leaves the Impl's dirty flags
	 * unchanged.
	 */
	@Bindable
	public AutoGroupConditionsViewModel viewModel;

	@NonNull
	public final ImageButton btnClose;

	@NonNull
	public final Group content;

	@NonNull
	public final Group error;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final ImageView iconAutogroup;

	@NonNull
	public final ImageView iconFeedback;

	@NonNull
	public final TextView label1;

	@NonNull
	public final TextView label2;

	@NonNull
	public final TextView label3;

	@NonNull
	public final TextView label4;

	@NonNull
	public final TextView label5;

	@NonNull
	public final TextView label6;

	@NonNull
	public final MaterialProgressBar loading;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final TextView subline1;

	@NonNull
	public final TextView subline2;

	@NonNull
	public final TextView subline3;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView title;

	/**
	 * Parameter order differs from field order. errorView, contentView, progressBar and
	 * sheetContainer are stored as error, content, loading and scrollView.
	 */
	public BottomSheetAutoGroupConditionsBinding(Object obj, View view,
													TextView subtitle, TextView firstLabel,
													Group errorView,
													Group contentView, ImageView iconAutogroup,
													ImageView iconFeedback,
													TextView label1,
													TextView label2,
													TextView label3,
													TextView label4,
													TextView label5,
													TextView label6,
													MaterialProgressBar progressBar,
													TextView subline1,
													TextView subline2,
													ImageButton btnClose,
													TextView subline3,
													NestedScrollView sheetContainer,
													TextView title
	) {
		super(
				1, view, obj
		);

		this.subtitle = subtitle;
		this.firstLabel = firstLabel;
		this.error = errorView;
		this.content = contentView;
		this.iconAutogroup = iconAutogroup;
		this.iconFeedback = iconFeedback;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
		this.label5 = label5;
		this.label6 = label6;
		this.loading = progressBar;
		this.subline1 = subline1;
		this.subline2 = subline2;
		this.btnClose = btnClose;
		this.subline3 = subline3;
		this.scrollView = sheetContainer;
		this.title = title;
	}

	/**
	 * Null is accepted. The Impl then treats the content state as absent.
	 */
	public abstract void setViewModel(@Nullable final AutoGroupConditionsViewModel autoGroupConditionsViewModel);
}
