package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the tariff-limit detail screen. The numbered field names stand as they are.
 */
public final class FragmentTariffLimitsDetailBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Each of the three groups switches visibility of its referenced views as one unit.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group1;
    @NonNull
    public final androidx.constraintlayout.widget.Group group2;
    @NonNull
    public final androidx.constraintlayout.widget.Group group3;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text3;
    @NonNull
    public final android.widget.TextView text4;
    @NonNull
    public final android.widget.TextView text5;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.widget.TextView text6;
    @NonNull
    public final android.widget.TextView text7;
    @NonNull
    public final android.widget.TextView text8;
    @NonNull
    public final android.widget.TextView text9;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final agregator.taxi.base.view.ui.view.MyToolbarView toolbar;

    /**
     * Nine TextView and three Group parameters share types, so a swapped pair still compiles and
     * silently binds the wrong view. Keep the order as declared.
     */
    public FragmentTariffLimitsDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleText, @NonNull androidx.constraintlayout.widget.Group group1, @NonNull androidx.constraintlayout.widget.Group group2, @NonNull androidx.constraintlayout.widget.Group group3, @NonNull android.widget.TextView text1, @NonNull android.widget.TextView text2, @NonNull android.widget.TextView text3, @NonNull android.widget.TextView text4, @NonNull android.widget.TextView text5, @NonNull me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, @NonNull android.widget.TextView text6, @NonNull android.widget.TextView text7, @NonNull android.widget.TextView text8, @NonNull android.widget.TextView text9, @NonNull android.view.View divider, @NonNull agregator.taxi.base.view.ui.view.MyToolbarView toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.progressBar = progressBar;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
