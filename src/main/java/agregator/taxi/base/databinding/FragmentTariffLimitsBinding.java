package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the tariff-limits list: a RecyclerView, a progress bar, a content Group, an
 * empty-state text and a toolbar.
 */
public final class FragmentTariffLimitsBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    /**
     * Visibility set on a ConstraintLayout Group is applied to every view it references. Setting a
     * member's visibility directly is overridden by the group at the next layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    public FragmentTariffLimitsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, @NonNull androidx.constraintlayout.widget.Group contentGroup, @NonNull android.widget.TextView emptyText, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.contentGroup = contentGroup;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
