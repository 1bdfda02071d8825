package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.OperationDialogViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for the operation dialog. DialogOperationBindingImpl supplies the views and reacts
 * to the view model.
 */
public abstract class DialogOperationBinding extends ViewDataBinding {

    public final static int NO_FLAGS = 0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressButtonView actionButtonView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ImageView progressIconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView closeIconView;
    @NonNull
    public final TextView firstLabelView;
    @NonNull
    public final TextView firstValueView;
    @NonNull
    public final TextView secondLabelView;
    @NonNull
    public final TextView secondValueView;
    @NonNull
    public final TextView thirdLabelView;
    @NonNull
    public final TextView thirdValueView;
    @NonNull
    public final TextView footerView;

    /**
     * The Impl passes bindings slots in this parameter order, so swapping two parameters assigns
     * views to the wrong fields.
     */
    public DialogOperationBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView, ProgressButtonView actionButtonView, MaterialButton confirmButton, Group contentGroup, ImageView progressIconView, TextView messageView, TextView detailView, TextView subtitleView, ImageView closeIconView, TextView firstLabelView, TextView firstValueView, TextView secondLabelView, TextView secondValueView, TextView thirdLabelView, TextView thirdValueView, TextView footerView) {
        // The 4 matches the four observed slots, 0 to 3, that DialogOperationBindingImpl.j
        // handles.
        super(4, root, bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButtonView = actionButtonView;
        this.confirmButton = confirmButton;
        this.contentGroup = contentGroup;
        this.progressIconView = progressIconView;
        this.messageView = messageView;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.closeIconView = closeIconView;
        this.firstLabelView = firstLabelView;
        this.firstValueView = firstValueView;
        this.secondLabelView = secondLabelView;
        this.secondValueView = secondValueView;
        this.thirdLabelView = thirdLabelView;
        this.thirdValueView = thirdValueView;
        this.footerView = footerView;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable OperationDialogViewModel viewModel);
    /**
     * Assign through setViewModel so the dirty bit is raised along with it.
     */
    @Bindable
    public OperationDialogViewModel viewModel;
}
