package agregator.taxi.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the PIN reset screen. It exposes six dot images, eleven text views, the PIN
 * group, a progress bar and an action button.
 */
public abstract class FragmentSafetyResetPinBinding extends ViewDataBinding {
 
    public static final int defaultFlag = 0;
 
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.Group pinGroup;
    @NonNull
    public final android.widget.ImageView dot1;
    @NonNull
    public final android.widget.ImageView dot2;
    @NonNull
    public final android.widget.ImageView dot3;
    @NonNull
    public final android.widget.ImageView dot4;
    @NonNull
    public final android.widget.ImageView dot5;
    @NonNull
    public final android.widget.ImageView dot6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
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
    public final android.widget.TextView text6;
    @NonNull
    public final android.widget.TextView text7;
    @NonNull
    public final android.widget.TextView text8;
    @NonNull
    public final android.widget.TextView text9;
    @NonNull
    public final android.widget.TextView text10;
    @NonNull
    public final android.widget.TextView text11;

    @Bindable
    public agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel mViewModel;

    /**
     * Arguments are positional. Swapping two ImageView or TextView arguments still compiles, but
     * the fields then point at the wrong views.
     */
    public FragmentSafetyResetPinBinding(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton actionButton,
        androidx.constraintlayout.widget.Group pinGroup,
        android.widget.ImageView dot1,
        android.widget.ImageView dot2,
        android.widget.ImageView dot3,
        android.widget.ImageView dot4,
        android.widget.ImageView dot5,
        android.widget.ImageView dot6,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
        android.widget.TextView text1,
        android.widget.TextView text2,
        android.widget.TextView text3,
        android.widget.TextView text4,
        android.widget.TextView text5,
        android.widget.TextView text6,
        android.widget.TextView text7,
        android.widget.TextView text8,
        android.widget.TextView text9,
        android.widget.TextView text10,
        android.widget.TextView text11
    ) {
        // The 4 is the number of observable slots the implementing subclass may register. It must
        // match the slot numbers used there.
        super(4, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.pinGroup = pinGroup;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
    }

    public abstract void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel viewModel);
}
