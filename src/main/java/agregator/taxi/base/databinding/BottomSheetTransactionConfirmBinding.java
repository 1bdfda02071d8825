package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the transaction confirm sheet. No adapter is set on itemsList here. Fields are
 * final and assigned only in the constructor, without null checks.
 */
public final class BottomSheetTransactionConfirmBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final RecyclerView itemsList;

    public BottomSheetTransactionConfirmBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton cancelButton,
            @NonNull RecyclerView itemsList
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.itemsList = itemsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
