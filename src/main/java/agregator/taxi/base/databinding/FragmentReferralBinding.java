package agregator.taxi.base.databinding;

import agregator.taxi.base.view.ui.view.MyToolbarView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Plain view binding for the referral list: list, progress bar, empty-state group and toolbar. It
 * has no expressions or observers.
 */
public final class FragmentReferralBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final MyToolbarView toolbar;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Constructor order differs from field order. Every parameter has a distinct type, so a
     * misplaced argument fails to compile.
     */
    public FragmentReferralBinding(@NonNull final ConstraintLayout rootView, @NonNull final Group emptyGroup,
            @NonNull final MaterialProgressBar progressBar,
            @NonNull final RecyclerView listView,
            @NonNull final MyToolbarView toolbar) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.progressBar = progressBar;
        this.listView = listView;
        this.toolbar = toolbar;
    }
}
