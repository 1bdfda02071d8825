package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Single-text item for a bonus ticket. ticketText is the only view exposed besides the root.
 */
public final class ItemBonusesTicketBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView ticketText;

    public ItemBonusesTicketBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView ticketText) {
        this.rootView = rootView;
        this.ticketText = ticketText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
