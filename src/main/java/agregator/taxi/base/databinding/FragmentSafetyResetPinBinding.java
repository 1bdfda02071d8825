/*
 * Abstract base for the binding of R.layout.fragment_safety_reset_pin. It stores non-null
 * references to the layout's delete button, a group, six dot image views, a container, a progress
 * bar, a text view and ten digit text views, along with the SafetyResetPinViewModel variable.
 * getVm and setVm expose that variable under a second name, reading mViewModel and writing through
 * the abstract setViewModel. The static inflate and bind methods obtain the concrete binding
 * through DataBindingUtil.
 */
package agregator.taxi.base.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import agregator.taxi.base.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSafetyResetPinBinding extends ViewDataBinding {
 
    public static final int defaultFlag = 0;
 
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDelete;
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
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView btnZero;
    @NonNull
    public final android.widget.TextView btnOne;
    @NonNull
    public final android.widget.TextView btnTwo;
    @NonNull
    public final android.widget.TextView btnThree;
    @NonNull
    public final android.widget.TextView btnFour;
    @NonNull
    public final android.widget.TextView btnFive;
    @NonNull
    public final android.widget.TextView btnSix;
    @NonNull
    public final android.widget.TextView btnSeven;
    @NonNull
    public final android.widget.TextView btnEight;
    @NonNull
    public final android.widget.TextView btnNine;

    /**
     * Holds whatever was last passed to setViewModel, and so to setVm as well; it is null until
     * then.
     */
    @Bindable
    public agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel mViewModel;

    public FragmentSafetyResetPinBinding(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton btnDelete,
        androidx.constraintlayout.widget.Group pinGroup,
        android.widget.ImageView dot1,
        android.widget.ImageView dot2,
        android.widget.ImageView dot3,
        android.widget.ImageView dot4,
        android.widget.ImageView dot5,
        android.widget.ImageView dot6,
        androidx.constraintlayout.widget.ConstraintLayout container,
        me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
        android.widget.TextView text1,
        android.widget.TextView btnZero,
        android.widget.TextView btnOne,
        android.widget.TextView btnTwo,
        android.widget.TextView btnThree,
        android.widget.TextView btnFour,
        android.widget.TextView btnFive,
        android.widget.TextView btnSix,
        android.widget.TextView btnSeven,
        android.widget.TextView btnEight,
        android.widget.TextView btnNine
    ) {
        // 4 sizes the array of observable-field slots the implementation may register with
        // updateRegistration.
        super(_bindingComponent, _root, 4);
        // Each parameter goes into the field of the same name. The digit and dot views are only
        // stored here; nothing in this class reads them.
        this.btnDelete = btnDelete;
        this.pinGroup = pinGroup;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
        this.container = container;
        this.progressBar = progressBar;
        this.text1 = text1;
        this.btnZero = btnZero;
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.btnFour = btnFour;
        this.btnFive = btnFive;
        this.btnSix = btnSix;
        this.btnSeven = btnSeven;
        this.btnEight = btnEight;
        this.btnNine = btnNine;
    }

    /**
     * Both setViewModel and setVm end here, so the implementation's dirty bits and rebind apply
     * either way.
     */
    public abstract void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel viewModel);

    // The fragment sets the layout variable as binding.vm.
    @Nullable
    public agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel getVm() {
        // Returns the field directly, so it reflects the last set, whichever setter was used.
        return mViewModel;
    }

    public void setVm(@Nullable agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel vm) {
        // Delegates instead of assigning mViewModel, so rebinding runs just as it does for a
        // direct setViewModel call.
        setViewModel(vm);
    }

  @NonNull
  public static FragmentSafetyResetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. A non-null root also
    // supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_reset_pin, root, attachToRoot);
  }

  @NonNull
  public static FragmentSafetyResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_safety_reset_pin, null, false);
  }

  public static FragmentSafetyResetPinBinding bind(@NonNull View view) {
    // view must be the root of fragment_safety_reset_pin for the cast to succeed.
    return (FragmentSafetyResetPinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_safety_reset_pin);
  }
}
