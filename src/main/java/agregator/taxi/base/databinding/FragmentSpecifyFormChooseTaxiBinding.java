package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout, the taxi list and the toolbar. getRoot returns rootView.
 */
public final class FragmentSpecifyFormChooseTaxiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView taxiList;
    @NonNull
    public final MyToolbarView toolbar;

    public FragmentSpecifyFormChooseTaxiBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView taxiList, @NonNull MyToolbarView toolbar) {
        this.rootView = rootView;
        this.taxiList = taxiList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
