package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Referral banner item. Only the root and the invite button are exposed.
 */
public final class ItemBalanceReferralBannerBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.button.MaterialButton inviteButton;

    public ItemBalanceReferralBannerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton inviteButton) {
        this.rootView = rootView;
        this.inviteButton = inviteButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
