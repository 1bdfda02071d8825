package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the withdraw success screen. It uses the same sum-info container binding type
 * as the start form, so both screens expose the same container fields.
 */
public final class FragmentWithdrawSuccessBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton doneButton;
    /**
     * A nested binding, not a View. Show or hide it through its getRoot.
     */
    @NonNull
    public final agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainer;

    public FragmentWithdrawSuccessBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton doneButton, @NonNull agregator.taxi.base.databinding.LayoutWithdrawSumInfoContainerBinding sumInfoContainer) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.sumInfoContainer = sumInfoContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
