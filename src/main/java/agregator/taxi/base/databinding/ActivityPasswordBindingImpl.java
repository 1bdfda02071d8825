/*
 * Keeps the PIN screen's views in step with PasswordViewModel. Observable changes and setViewModel
 * set bits in mDirtyFlags and schedule a rebind. executeBindings then snapshots and clears those
 * bits, reads only the observables whose bits are set, registers for their future changes, and
 * pushes booleans into the views through ViewBindingAdapters. Extra bits set during the pass
 * record which branch applies: 0x100 or 0x200 for non-empty or empty input, 0x400 or 0x800 and
 * 0x40 or 0x80 for pin length below or at least 6 and 5, and 0x1000 or 0x2000 for a final
 * biometric value of false or true.
 */
package agregator.taxi.base.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.viewmodel.password.PasswordViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {
  /**
   * mapBindings places each view whose id appears here into the given slot of its 25-element
   * array.
   */
  @Nullable
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    viewIdToIndex.put(2131297297, 11);
    viewIdToIndex.put(2131297271, 12);
    viewIdToIndex.put(2131297328, 13);
    viewIdToIndex.put(2131297329, 14);
    viewIdToIndex.put(2131297330, 15);
    viewIdToIndex.put(2131297331, 16);
    viewIdToIndex.put(2131297332, 17);
    viewIdToIndex.put(2131297333, 18);
    viewIdToIndex.put(2131297334, 19);
    viewIdToIndex.put(2131297335, 20);
    viewIdToIndex.put(2131297336, 21);
    viewIdToIndex.put(2131297291, 22);
    viewIdToIndex.put(2131297327, 23);
    viewIdToIndex.put(2131296766, 24);
  }

  // dirty flag bits: 0x1 pinInput, 0x2 pinLength, 0x4 lock, 0x8 biometricAvailable, 0x10 viewModel
  public long mDirtyFlags;

  /**
   * Receives every view directly; the two-argument constructor reaches it through the private one
   * after mapBindings has found the views.
   */
  public ActivityPasswordBindingImpl(Object bindingComponent, View root,
      MaterialButton deleteButton, MaterialButton biometricButton, Group pinDotsGroup,
      ImageView pinDot1, ImageView pinDot2, ImageView pinDot3, ImageView pinDot4,
      ImageView pinDot5, ImageView pinDot6, ConstraintLayout contentLayout,
      MaterialProgressBar progressBar, TextView digitLabel0, TextView digitLabel7,
      TextView digitLabel9, TextView digitLabel8, TextView digitLabel1, TextView digitLabel2,
      TextView digitLabel3, TextView digitLabel4, TextView digitLabel5, TextView digitLabel6,
      TextView resetPinText) {
    super(bindingComponent, root, deleteButton, biometricButton, pinDotsGroup, pinDot1, pinDot2,
        pinDot3, pinDot4, pinDot5, pinDot6, contentLayout, progressBar, digitLabel0,
        digitLabel7, digitLabel9, digitLabel8, digitLabel1, digitLabel2, digitLabel3, digitLabel4, digitLabel5,
        digitLabel6, resetPinText);
  }

    public ActivityPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into a 25-slot array, using the layout's tags and
        // viewIdToIndex, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdToIndex));
    }

    // The mapper builds this binding from (component, root): the views come from the tagged layout.
    private ActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not read here, and slots 1 to 22 fill the fields in the superclass
        // constructor's order, so swapping two TextView slots would bind the wrong label without
        // any error.
        this(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (Group) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ConstraintLayout) bindings[10], (MaterialProgressBar) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22]);
        // Clearing the tags that marked these views for mapBindings frees each view's tag for
        // other use once the view is held in a field.
        this.deleteButton.setTag(null);
        this.biometricButton.setTag(null);
        this.pinDotsGroup.setTag(null);
        this.pinDot1.setTag(null);
        this.pinDot2.setTag(null);
        this.pinDot3.setTag(null);
        this.pinDot4.setTag(null);
        this.pinDot5.setTag(null);
        this.pinDot6.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.digitLabel0.setTag(null);
        this.digitLabel7.setTag(null);
        this.digitLabel9.setTag(null);
        this.digitLabel8.setTag(null);
        this.digitLabel1.setTag(null);
        this.digitLabel2.setTag(null);
        this.digitLabel3.setTag(null);
        this.digitLabel4.setTag(null);
        this.digitLabel5.setTag(null);
        this.digitLabel6.setTag(null);
        this.resetPinText.setTag(null);
        // Stores this binding as the root's tag so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }


  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 is part of every mask executeBindings tests, so this one
        // bit forces a full pass.
        mDirtyFlags = 0x20L;
    }
    // Schedules executeBindings instead of running it now, so several invalidations before the
    // next pass are handled together.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including the all bit from invalidateAll, means executeBindings has not
      // yet consumed a change.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable PasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    // Property-change listeners are told right away, while the views update only in the scheduled
    // pass.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 pin input, 1 pin
    // length, 2 loading, 3 biometric availability. fieldId 0 means the whole observable changed;
    // any other id returns false, and only a true return asks for a rebind.
    switch (localFieldId) {
        case 0 : {
            ObservableField fieldObservable = (ObservableField) object;
            return onChangeFieldObservable(fieldId);
        }
        case 1 : {
            LiveData liveData = (LiveData) object;
            return onChangeLiveData(fieldId);
        }
        case 2 : {
            ObservableBoolean lockObservable = (ObservableBoolean) object;
            return onChangeLockObservable(fieldId);
        }
        // Handled inline but in the same way as the helpers, with bit 0x8 for biometric
        // availability.
        case 3 : {
            ObservableBoolean biometricAvailableObservable = (ObservableBoolean) object;
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x8L;
              }
              return true;
            }
            return false;
        }
    }
    // An unknown slot is ignored.
    return false;
  }

  /**
   * Pin length changes set bit 0x2; of the masks applied to views, only 0x36, for dots 5 and 6,
   * contains it.
   */
  public final boolean onChangeLiveData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x4; the loading observable feeds the dots group, the progress bar, dots 5 and 6 and the
   * biometric button.
   */
  public final boolean onChangeLockObservable(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }

  /**
   * Sets 0x1; pin input drives the dot states, the delete button and the biometric button.
   */
  public final boolean onChangeFieldObservable(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once, so the whole pass works on one model even if setViewModel runs in the meantime.
    PasswordViewModel viewModel = mViewModel;
    int pinLengthAtLeast5;
    boolean pinInputAtLeast4;
    int pinInputEmpty;
    int pinLengthAtLeast6;
    ObservableBoolean viewModelLock;
    boolean viewModelLockValue;
    boolean pinInputAtLeast6;
    boolean pinInputAtLeast2;
    boolean pinInputAtLeast5;
    boolean pinInputAtLeast3;
    boolean pinInputAtLeast1;

    // Only bits 0x1 to 0x20 are ever stored in mDirtyFlags, so when none of them is set every
    // value below keeps its default and no view is touched.
    if ((0x3fL & dirtyFlags) != 0L) {
        // 0x3d is pinInput, lock, biometric, viewModel and all; the biometric button depends on all
        // of them through the input length.
        long pinInputDirty = dirtyFlags & 0x3dL;
        // Starts at 1 and is cleared below when the length is under 5, or when pin length is not
        // read at all.
        pinLengthAtLeast5 = 1;
        if (pinInputDirty != 0L) {
            ObservableField viewModelPinInput;
            if (viewModel != null) {
                viewModelPinInput = viewModel.getPinInput();
            } else {
                viewModelPinInput = null;
            }
            // Re-registers slot 0 on the current pin input so that its next change reaches
            // onFieldChange; passing null drops the old registration.
            updateRegistration(0, viewModelPinInput);
            String viewModelPinInputGetValue;
            if (viewModelPinInput != null) {
                viewModelPinInputGetValue = (String) viewModelPinInput.get();
            } else {
                viewModelPinInputGetValue = null;
            }
            int viewModelPinInputLength;
            if (viewModelPinInputGetValue != null) {
                viewModelPinInputLength = viewModelPinInputGetValue.length();
            } else {
                // A null model, field or string all count as length 0, the same as an empty PIN.
                viewModelPinInputLength = 0;
            }
            // The PIN dots and the delete button depend only on pinInput, viewModel or all
            // (0x31).
            if ((dirtyFlags & 0x31L) != 0L) {
                // Example: length 3 makes dots 1 to 3 true and dots 4 to 6 false.
                pinInputAtLeast6 = (viewModelPinInputLength) >= (6);
                pinInputAtLeast2 = (viewModelPinInputLength) >= (2);
                pinInputAtLeast5 = (viewModelPinInputLength) >= (5);
                pinInputAtLeast1 = (viewModelPinInputLength) >= (1);
                pinInputAtLeast4 = (viewModelPinInputLength) >= (4);
                pinInputAtLeast3 = (viewModelPinInputLength) >= (3);
            } else {
                pinInputAtLeast4 = false;
                pinInputAtLeast6 = false;
                pinInputAtLeast2 = false;
                pinInputAtLeast5 = false;
                pinInputAtLeast1 = false;
                pinInputAtLeast3 = false;
            }
            // Example: "" gives 1 and sets branch bit 0x200, while "12" gives 0 and sets 0x100.
            if (viewModelPinInputLength == 0) {
                pinInputEmpty = 1;
            } else {
                pinInputEmpty = 0;
            }
            if (pinInputDirty != 0L) {
                if (pinInputEmpty != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            pinInputAtLeast4 = false;
            pinInputEmpty = 0;
            pinInputAtLeast6 = false;
            pinInputAtLeast2 = false;
            pinInputAtLeast5 = false;
            pinInputAtLeast1 = false;
            pinInputAtLeast3 = false;
        }
        // 0x36 is pin length, lock, viewModel and all; the lock is included because dots 5 and 6
        // also depend on loading.
        long pinLengthDirty = dirtyFlags & 0x36L;
        if (pinLengthDirty != 0L) {
            MutableLiveData<Integer> viewModelPinLength;
            if (viewModel != null) {
                viewModelPinLength = viewModel.getPinLength();
            } else {
                viewModelPinLength = null;
            }
            // LiveData uses its own registration call, which observes through the binding's
            // lifecycle owner when one is set.
            updateLiveDataRegistration(1, viewModelPinLength);
            // safeUnbox turns a missing value into 0, so an unset pinLength shows neither dot 5
            // nor dot 6.
            int pinLengthValue = ViewDataBinding.safeUnbox(viewModelPinLength != null ? viewModelPinLength.getValue() : null);
            if (pinLengthValue >= 6) {
                pinLengthAtLeast6 = 1;
            } else {
                pinLengthAtLeast6 = 0;
            }
            // Example: pinLength 5 keeps pinLengthAtLeast5 at 1 and sets pinLengthAtLeast6 to 0,
            // giving bits 0x400 and 0x80.
            if (pinLengthValue < 5) {
                pinLengthAtLeast5 = 0;
            }
            if (pinLengthDirty != 0L) {
                dirtyFlags |= pinLengthAtLeast6 != 0 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x36L) != 0L) {
                dirtyFlags |= pinLengthAtLeast5 != 0 ? 0x80L : 0x40L;
            }
        } else {
            pinLengthAtLeast6 = 0;
            pinLengthAtLeast5 = 0;
        }
        // 0x34 is lock, viewModel and all; the loading flag read here feeds the dots group and the
        // progress bar.
        if ((dirtyFlags & 0x34L) != 0L) {
            if (viewModel != null) {
                // The view model holds this lock flag as loading.
                viewModelLock = viewModel.getLoading();
            } else {
                viewModelLock = null;
            }
            updateRegistration(2, viewModelLock);
            if (viewModelLock != null) {
                viewModelLockValue = viewModelLock.get();
            } else {
                viewModelLockValue = false;
            }
        } else {
            viewModelLock = null;
            viewModelLockValue = false;
        }
    } else {
        viewModelLock = null;
        pinInputAtLeast4 = false;
        pinLengthAtLeast6 = 0;
        pinInputEmpty = 0;
        viewModelLockValue = false;
        pinInputAtLeast6 = false;
        pinLengthAtLeast5 = 0;
        pinInputAtLeast2 = false;
        pinInputAtLeast5 = false;
        pinInputAtLeast1 = false;
        pinInputAtLeast3 = false;
    }
    boolean notLocked;
    // 0x880 means pin length is at least 5 or at least 6, so a dot may show and loading is read
    // again; this also covers a pass where only 0x2 was set and the block above skipped the lock.
    if ((dirtyFlags & 0x880L) != 0L) {
        if (viewModel != null) {
            viewModelLock = viewModel.getLoading();
        }
        updateRegistration(2, viewModelLock);
        if (viewModelLock != null) {
            viewModelLockValue = viewModelLock.get();
        }
        notLocked = !viewModelLockValue;
    } else {
        // With pin length under 5 neither dot 5 nor dot 6 can show, so the lock does not matter
        // here.
        notLocked = false;
    }
    boolean viewModelBiometricAvailableGetValue;
    // Biometric availability is read and observed only while the input is empty (0x200), since the
    // button cannot show otherwise.
    if ((dirtyFlags & 0x200L) != 0L) {
        ObservableBoolean viewModelBiometricAvailable;
        if (viewModel != null) {
            viewModelBiometricAvailable = viewModel.getBiometricAvailable();
        } else {
            viewModelBiometricAvailable = null;
        }
        updateRegistration(3, viewModelBiometricAvailable);
        if (viewModelBiometricAvailable != null) {
            viewModelBiometricAvailableGetValue = viewModelBiometricAvailable.get();
        } else {
            viewModelBiometricAvailableGetValue = false;
        }
    } else {
        viewModelBiometricAvailableGetValue = false;
    }
    boolean showPinDot5;
    boolean showPinDot6;
    if ((dirtyFlags & 0x36L) != 0L) {
        // Example: pinLength 6 while unlocked shows both dots, pinLength 5 shows only dot 5, and
        // the locked state shows neither.
        showPinDot5 = pinLengthAtLeast5 != 0 ? notLocked : false;
        showPinDot6 = pinLengthAtLeast6 != 0 ? notLocked : false;
    } else {
        showPinDot6 = false;
        showPinDot5 = false;
    }
    long pinInputDirty = dirtyFlags & 0x3dL;
    if (pinInputDirty != 0L) {
        // Non-empty input forces the biometric value to false, so the biometric button hides as soon
        // as a character is typed.
        if (pinInputEmpty == 0) {
            viewModelBiometricAvailableGetValue = false;
        }
        if (pinInputDirty != 0L) {
            if (viewModelBiometricAvailableGetValue) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
    } else {
        viewModelBiometricAvailableGetValue = false;
    }
    // Set only for empty input with biometrics available; only then is the lock needed for the
    // biometric button.
    if ((dirtyFlags & 0x2000L) != 0L) {
        if (viewModel != null) {
            viewModelLock = viewModel.getLoading();
        }
        updateRegistration(2, viewModelLock);
        if (viewModelLock != null) {
            viewModelLockValue = viewModelLock.get();
        }
        notLocked = !viewModelLockValue;
    }
    long biometricButtonDirty = dirtyFlags & 0x3dL;
    // shown only for an empty PIN with biometrics available and no lock
    boolean showBiometricButton = biometricButtonDirty != 0L ? !viewModelBiometricAvailableGetValue ? false : notLocked : false;
    if ((dirtyFlags & 0x31L) != 0L) {
        // Delete appears once at least one character is entered.
        ViewBindingAdapters.setVisible(this.deleteButton, pinInputAtLeast1);
        ViewBindingAdapters.setActive(this.pinDot1, pinInputAtLeast1);
        ViewBindingAdapters.setActive(this.pinDot2, pinInputAtLeast2);
        ViewBindingAdapters.setActive(this.pinDot3, pinInputAtLeast3);
        ViewBindingAdapters.setActive(this.pinDot4, pinInputAtLeast4);
        ViewBindingAdapters.setActive(this.pinDot5, pinInputAtLeast5);
        ViewBindingAdapters.setActive(this.pinDot6, pinInputAtLeast6);
    }
    if (biometricButtonDirty != 0L) {
        ViewBindingAdapters.setVisible(this.biometricButton, showBiometricButton);
    }
    // The dots group and the progress bar receive the same loading value, through setHidden and
    // setVisible respectively.
    if ((0x34L & dirtyFlags) != 0L) {
        ViewBindingAdapters.setHidden(this.pinDotsGroup, viewModelLockValue);
        ViewBindingAdapters.setVisible(this.progressBar, viewModelLockValue);
    }
    // Dots 5 and 6 get visibility from pin length and the lock together, while all six dots get
    // their active state from the typed length above.
    if ((dirtyFlags & 0x36L) != 0L) {
        ViewBindingAdapters.setVisible(this.pinDot5, showPinDot5);
        ViewBindingAdapters.setVisible(this.pinDot6, showPinDot6);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled; a value that is not a PasswordViewModel fails the cast
        // with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PasswordViewModel) variable);
            return true;
        }
        // false tells the caller that this layout has no variable with that id.
        return false;
    }
}
