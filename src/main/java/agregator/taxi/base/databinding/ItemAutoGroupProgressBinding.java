package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Item binding with a RecyclerView and a CircleIndicator2. This class does not link the two, so
 * any connection between them is made by the code that uses this binding.
 */
public final class ItemAutoGroupProgressBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator2 pageIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    public ItemAutoGroupProgressBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull me.relex.circleindicator.CircleIndicator2 pageIndicator, @NonNull androidx.recyclerview.widget.RecyclerView itemList) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
