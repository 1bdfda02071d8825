/*
 * Drives the PIN-creation screen from AuthCreatePinViewModel. The entered pin fills the six dots
 * and shows the submit button, the hint observable sets the hint text, and isLoading switches
 * between the group and the progress bar. The model's maximum PIN length and the loading state
 * together decide whether dots 5 and 6 are visible. Each observable sets one bit in mDirtyFlags
 * through onFieldChange, and executeBindings recomputes only the blocks whose bits are set,
 * re-registering listeners on the current model. Extra branch bits 0x40 to 0x200 are set during a
 * pass to decide whether the loading flag must be read for dots 5 and 6.
 */
package agregator.taxi.base.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.viewmodel.auth.AuthCreatePinViewModel;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentAuthCreatePinBindingImpl extends FragmentAuthCreatePinBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view resource ids to slots 11 to 23 of the array mapBindings fills, for views it
    // locates by id.
    sViewsWithIds.put(2131297297, 11);
    sViewsWithIds.put(2131297328, 12);
    sViewsWithIds.put(2131297329, 13);
    sViewsWithIds.put(2131297330, 14);
    sViewsWithIds.put(2131297331, 15);
    sViewsWithIds.put(2131297332, 16);
    sViewsWithIds.put(2131297333, 17);
    sViewsWithIds.put(2131297334, 18);
    sViewsWithIds.put(2131297335, 19);
    sViewsWithIds.put(2131297336, 20);
    sViewsWithIds.put(2131297291, 21);
    sViewsWithIds.put(2131297327, 22);
    sViewsWithIds.put(2131296766, 23);
  }

  public FragmentAuthCreatePinBindingImpl(Object _bindingComponent, View _root,
      MaterialButton submitButton, Group group, ImageView pinDot1, ImageView pinDot2,
      ImageView pinDot3, ImageView pinDot4, ImageView pinDot5, ImageView pinDot6,
      ConstraintLayout pinLayout, MaterialProgressBar progressBar, TextView hintText,
      TextView subtitleText, TextView digitLabel0, TextView digitLabel1, TextView digitLabel2,
      TextView digitLabel3, TextView digitLabel4, TextView digitLabel5, TextView digitLabel6,
      TextView digitLabel7, TextView digitLabel8, TextView digitLabel9) {
    // Passes already-found views straight to the base class, with no tag clearing and no initial
    // rebind.
    super(_bindingComponent, _root, submitButton, group, pinDot1, pinDot2, pinDot3, pinDot4,
        pinDot5, pinDot6, pinLayout, progressBar, hintText, subtitleText, digitLabel0,
        digitLabel1, digitLabel2, digitLabel3, digitLabel4, digitLabel5, digitLabel6,
        digitLabel7, digitLabel8, digitLabel9);
  }

    public FragmentAuthCreatePinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 24 slots from the inflated tree; the private constructor takes slots
        // 1 to 22 by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // The mapper builds this binding from (component, root): the views come from the tagged layout.
    private FragmentAuthCreatePinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialButton) bindings[1], (Group) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[9], (MaterialProgressBar) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22]);
        // Clears the markers mapBindings used, leaving each view's tag free for other code.
        this.submitButton.setTag(null);
        this.group.setTag(null);
        this.pinDot1.setTag(null);
        this.pinDot2.setTag(null);
        this.pinDot3.setTag(null);
        this.pinDot4.setTag(null);
        this.pinDot5.setTag(null);
        this.pinDot6.setTag(null);
        this.pinLayout.setTag(null);
        this.progressBar.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.digitLabel0.setTag(null);
        this.digitLabel1.setTag(null);
        this.digitLabel2.setTag(null);
        this.digitLabel3.setTag(null);
        this.digitLabel4.setTag(null);
        this.digitLabel5.setTag(null);
        this.digitLabel6.setTag(null);
        this.digitLabel7.setTag(null);
        this.digitLabel8.setTag(null);
        this.digitLabel9.setTag(null);
        // Attaches this binding to the root view, so later lookups on that root can find it.
        setRootTag(root);
        // Sets the first-pass bit and schedules the initial executeBindings.
        invalidateAll();
    }


  /**
   * 0x20 is in every block mask below, so the next pass recomputes every view and listener.
   */
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any bit, including the first-pass bit, is still set.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable AuthCreatePinViewModel ViewModel) {
    // Bit 0x10 is in every block mask, so all four observables are re-read and re-registered on
    // the new model. A null model gives an empty pin, a null hint, a length of 0 and not loading.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls: 0 pin, 1 hint, 2 pinLength, 3 isLoading. Only
    // fieldId 0, a change of the whole observable, marks a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPin(fieldId);
      case 1 :
        return onChangeViewModelHint(fieldId);
      case 2 :
        return onChangeViewModelPinLength(fieldId);
      case 3 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onChangeViewModelPin(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelHint(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelPinLength(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change during this pass sets a new bit and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthCreatePinViewModel viewModel = mViewModel;
    ObservableBoolean viewModelIsLoading = null;
    boolean pinLengthAtLeast6;
    boolean pinLengthAtLeast4;
    boolean pinLengthAtLeast3;
    String viewModelHintGet;
    boolean maxLengthAtLeast6;
    boolean maxLengthAtLeast5;
    boolean viewModelIsLoadingValue;
    boolean pinLengthAtLeast2;
    boolean pinLengthAtLeast5;
    boolean pinLengthAtLeast1;

    if ((dirtyFlags & 0x3fL) != 0) {
        // 0x31 is the pin bit plus the model and first-pass bits.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField viewModelPin;
            if (viewModel != null) {
                // read viewModel.pin
                viewModelPin = viewModel.getPin();
            } else {
                viewModelPin = null;
            }
            updateRegistration(0, viewModelPin);
            String viewModelPinGet;
            if (viewModelPin != null) {
                viewModelPinGet = (String) viewModelPin.get();
            } else {
                viewModelPinGet = null;
            }
            // A null pin counts as length 0. For example, the pin "123" gives length 3, so the
            // first three at-least flags are true and flags 4 to 6 are false.
            int enteredLength;
            if (viewModelPinGet != null) {
                enteredLength = viewModelPinGet.length();
            } else {
                enteredLength = 0;
            }
            pinLengthAtLeast6 = enteredLength >= 6;
            pinLengthAtLeast2 = enteredLength >= 2;
            pinLengthAtLeast5 = enteredLength >= 5;
            pinLengthAtLeast1 = enteredLength >= 1;
            pinLengthAtLeast4 = enteredLength >= 4;
            pinLengthAtLeast3 = enteredLength >= 3;
        } else {
            pinLengthAtLeast3 = false;
            pinLengthAtLeast4 = false;
            pinLengthAtLeast6 = false;
            pinLengthAtLeast2 = false;
            pinLengthAtLeast5 = false;
            pinLengthAtLeast1 = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField viewModelHint;
            if (viewModel != null) {
                // read viewModel.hint
                viewModelHint = viewModel.getHint();
            } else {
                viewModelHint = null;
            }
            updateRegistration(1, viewModelHint);
            if (viewModelHint != null) {
                viewModelHintGet = (String) viewModelHint.get();
            } else {
                viewModelHintGet = null;
            }
        } else {
            viewModelHintGet = null;
        }
        // 0x3c covers pinLength, isLoading, the model and the first pass. Dots 5 and 6 depend on
        // both the length and loading, so a loading change alone also reaches this block.
        long pinLengthDirty = dirtyFlags & 0x3cL;
        if (pinLengthDirty != 0) {
            MutableLiveData<Integer> viewModelPinLength;
            if (viewModel != null) {
                // read viewModel.pinLength
                viewModelPinLength = viewModel.getPinLength();
            } else {
                viewModelPinLength = null;
            }
            updateLiveDataRegistration(2, viewModelPinLength);
            // safeUnbox turns a null LiveData value into 0, so an unset length leaves both extra
            // dots hidden.
            int maxLength = ViewDataBinding.safeUnbox(viewModelPinLength != null ? viewModelPinLength.getValue() : null);
            maxLengthAtLeast6 = maxLength >= 6;
            maxLengthAtLeast5 = maxLength >= 5;
            if (pinLengthDirty != 0) {
                // Records the branch for the length-6 test: 0x200 when the maximum is at least 6,
                // 0x100 otherwise. These bits live only in this pass's local copy.
                dirtyFlags |= maxLengthAtLeast6 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                // The same for length 5: 0x80 when the maximum is at least 5, 0x40 otherwise. For
                // a maximum of 4 the pass gets 0x100 and 0x40 and never reaches the loading read
                // below.
                dirtyFlags |= maxLengthAtLeast5 ? 0x80L : 0x40L;
            }
        } else {
            maxLengthAtLeast5 = false;
            maxLengthAtLeast6 = false;
        }
        // 0x38 is the isLoading bit plus the model and first-pass bits.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            } else {
                viewModelIsLoading = null;
            }
            updateRegistration(3, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                viewModelIsLoadingValue = viewModelIsLoading.get();
            } else {
                viewModelIsLoadingValue = false;
            }
        } else {
            viewModelIsLoadingValue = false;
        }
    } else {
        viewModelHintGet = null;
        pinLengthAtLeast3 = false;
        pinLengthAtLeast4 = false;
        maxLengthAtLeast5 = false;
        pinLengthAtLeast2 = false;
        viewModelIsLoadingValue = false;
        maxLengthAtLeast6 = false;
        pinLengthAtLeast5 = false;
        pinLengthAtLeast6 = false;
        pinLengthAtLeast1 = false;
    }

    boolean notLoading;
    // 0x280 means a maximum of at least 5 or at least 6, the only case where notLoading matters.
    // Reading isLoading again covers passes where only pinLength changed: there the 0x38 block did
    // not run, so its value would still be false. For example, if pinLength is set to 6 while
    // loading, notLoading becomes false and both dots stay hidden.
    if ((dirtyFlags & 0x280L) != 0) {
        if (viewModel != null) {
            viewModelIsLoading = viewModel.isLoading();
        }
        // Registering the same observable again in slot 3 keeps one listener on it.
        updateRegistration(3, viewModelIsLoading);
        if (viewModelIsLoading != null) {
            viewModelIsLoadingValue = viewModelIsLoading.get();
        }
        notLoading = !viewModelIsLoadingValue;
    } else {
        // With a maximum under 5, notLoading stays false, which hides dots 5 and 6 whatever the
        // loading state.
        notLoading = false;
    }
    long pinLengthDirty = dirtyFlags & 0x3cL;
    boolean showPinDot5;
    boolean showPinDot6;
    if (pinLengthDirty != 0) {
        // the fifth and sixth dots are shown only when the pin length allows them and nothing is loading
        showPinDot5 = maxLengthAtLeast5 ? notLoading : false;
        showPinDot6 = maxLengthAtLeast6 ? notLoading : false;
    } else {
        showPinDot5 = false;
        showPinDot6 = false;
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The submit button shows from the first character, and dot n is filled once n characters
        // are entered. A 2-character pin, for example, fills dots 1 and 2.
        ViewBindingAdapters.setVisible(this.submitButton, pinLengthAtLeast1);
        ViewBindingAdapters.setFilled(this.pinDot1, pinLengthAtLeast1);
        ViewBindingAdapters.setFilled(this.pinDot2, pinLengthAtLeast2);
        ViewBindingAdapters.setFilled(this.pinDot3, pinLengthAtLeast3);
        ViewBindingAdapters.setFilled(this.pinDot4, pinLengthAtLeast4);
        ViewBindingAdapters.setFilled(this.pinDot5, pinLengthAtLeast5);
        ViewBindingAdapters.setFilled(this.pinDot6, pinLengthAtLeast6);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // Both views take the same loading value, passed to setGone for the group and to
        // setVisible for the progress bar.
        ViewBindingAdapters.setGone(this.group, viewModelIsLoadingValue);
        ViewBindingAdapters.setVisible(this.progressBar, viewModelIsLoadingValue);
    }
    if (pinLengthDirty != 0) {
        // This runs after the fill updates above, so in a pass that touches both, dots 5 and 6 get
        // a fill state and then a visibility.
        ViewBindingAdapters.setVisible(this.pinDot5, showPinDot5);
        ViewBindingAdapters.setVisible(this.pinDot6, showPinDot6);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Only the hint text is bound to the model; this class never sets the subtitle or the
        // digit labels.
        TextViewBindingAdapter.setText(this.hintText, viewModelHintGet);
    }
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): viewModel.pin
      flag 1 (0x2L): viewModel.hint
      flag 2 (0x4L): viewModel.pinLength
      flag 3 (0x8L): viewModel.isLoading
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.getPinLength().getValue() < 5
      flag 7 (0x80L): viewModel.getPinLength().getValue() >= 5
      flag 8 (0x100L): viewModel.getPinLength().getValue() < 6
      flag 9 (0x200L): viewModel.getPinLength().getValue() >= 6
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AuthCreatePinViewModel) variable);
            return true;
        }
        return false;
    }
}
