/*
 * Keeps the phone-check screen in step with AuthPhoneCheckViewModel. Changes to the model's
 * loading, content-state, agreement-flag and agreed observables each set one bit in mDirtyFlags,
 * and executeBindings later reads those bits to refresh only the affected views. Listeners are
 * registered on the model's observables inside executeBindings, so swapping the model through
 * setViewModel moves them to the new one. The check box is two-way: the inverse listener writes
 * user clicks into the agreed flag, and executeBindings writes the flag back to the box.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.PhoneMaskTextInputLayout;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthPhoneCheckViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class FragmentAuthCheckPhoneFragmentBindingImpl extends FragmentAuthCheckPhoneFragmentBinding {

  /**
   * Maps view resource ids to slots 6 to 12 of the array that mapBindings fills; mapBindings finds
   * the other slots from the layout itself.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131296828, 6);
    sViewsWithIds.put(2131297297, 7);
    sViewsWithIds.put(2131297404, 8);
    sViewsWithIds.put(2131297271, 9);
    sViewsWithIds.put(2131296827, 10);
    sViewsWithIds.put(2131297342, 11);
    sViewsWithIds.put(2131296766, 12);
  }
  // writes the check box state back into viewModel.agreed
  public final InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Reads the box as the user left it. If no model or no agreed flag is set, the change is not
      // stored anywhere.
      boolean checked = checkBox.isChecked();
      AuthPhoneCheckViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableBoolean viewModelAgreed = viewModel.getAgreeChecked();
        if (viewModelAgreed != null) {
          viewModelAgreed.set(checked);
        }
      }
    }
  };

  public FragmentAuthCheckPhoneFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns 13 slots, which the private constructor
    // casts to the view fields by position.
    this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 13, null, sViewsWithIds));
  }
  private FragmentAuthCheckPhoneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order is fixed by the layout; for example, the check box is slot 1 and the continue
    // button slot 3. A view of a different type in a slot would throw ClassCastException here.
    super(bindingComponent, root
        , (MaterialCheckBox) bindings[1]
        , (Group) bindings[4]
        , (PhoneMaskTextInputLayout) bindings[10]
        , (ConstraintLayout) bindings[6]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[2]
        , (MaterialTextView) bindings[11]
        , (ProgressButtonView) bindings[3]
        );
    // Clearing the tags removes the markers mapBindings used, leaving each view's tag free for
    // other code.
    this.checkBox.setTag(null);
    this.group.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.messageText.setTag(null);
    this.continueButton.setTag(null);
    // Stores this binding on the root under a resource-id key, so a later lookup on the same root
    // can find it.
    root.setTag(2131296604, this);
    synchronized(this) {
        // 0x20 is part of every block mask in executeBindings (0x31, 0x32, 0x34, 0x38), so the
        // first pass sets every view. It also overwrites the all-ones value the field initializer
        // gave.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit, including the 0x20 first-pass bit, means a pass is still owed.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable AuthPhoneCheckViewModel ViewModel) {
    // Bit 0x10 is in every block mask, so the next pass re-reads all four observables from the new
    // model and moves each listener slot to them. A null model turns every value false.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 loading, 1 state, 2 agreement flag,
    // 3 agreed. A fieldId of 0 means the whole observable changed, and returning true asks for a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading(fieldId);
      case 1 :
        return onChangeViewModelState(fieldId);
      case 2 :
        return onChangeViewModelFlag(fieldId);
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
  public final boolean onChangeViewModelLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelFlag(int fieldId) {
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
      // Taking and clearing the bits under the lock means a change arriving during this pass sets
      // a fresh bit and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthPhoneCheckViewModel viewModel = mViewModel;
    boolean viewModelLoadingValue;
    boolean stateIsLoading;
    boolean viewModelFlagValue;
    boolean viewModelAgreedValue;
    boolean stateNotContent;

    // 0x3f covers flags 0 to 5. Each inner mask is that property's bit plus 0x10 and 0x20; for
    // example, 0x31 is the mask for loading.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.isLoading();
            } else {
                viewModelLoading = null;
            }
            // Points slot 0 at the current loading observable; passing null drops the earlier
            // listener, as when the model is cleared.
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingValue = viewModelLoading.get();
            } else {
                viewModelLoadingValue = false;
            }
        } else {
            viewModelLoadingValue = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            MutableLiveData<ContentState> viewModelState;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getContentState();
            } else {
                viewModelState = null;
            }
            // LiveData has its own registration call, and its changes still arrive through
            // onFieldChange as slot 1.
            updateLiveDataRegistration(1, viewModelState);
            ContentState contentState;
            if (viewModelState != null) {
                contentState = viewModelState.getValue();
            } else {
                contentState = null;
            }
            // A null state counts as not content, so with no value yet stateNotContent is true and
            // stateIsLoading false. LOADING makes both true, and CONTENT makes both false.
            stateNotContent = contentState != ContentState.CONTENT;
            stateIsLoading = contentState == ContentState.LOADING;
        } else {
            stateIsLoading = false;
            stateNotContent = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableBoolean viewModelFlag;
            if (viewModel != null) {
                // read viewModel.flag
                viewModelFlag = viewModel.getShowAgreement();
            } else {
                viewModelFlag = null;
            }
            updateRegistration(2, viewModelFlag);
            if (viewModelFlag != null) {
                viewModelFlagValue = viewModelFlag.get();
            } else {
                viewModelFlagValue = false;
            }
        } else {
            viewModelFlagValue = false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableBoolean viewModelAgreed;
            if (viewModel != null) {
                // read viewModel.agreed
                viewModelAgreed = viewModel.getAgreeChecked();
            } else {
                viewModelAgreed = null;
            }
            updateRegistration(3, viewModelAgreed);
            if (viewModelAgreed != null) {
                viewModelAgreedValue = viewModelAgreed.get();
            } else {
                viewModelAgreedValue = false;
            }
        } else {
            viewModelAgreedValue = false;
        }
    } else {
        stateNotContent = false;
        viewModelLoadingValue = false;
        viewModelFlagValue = false;
        stateIsLoading = false;
        viewModelAgreedValue = false;
    }
    if ((dirtyFlags & 0x38L) != 0) {
        CompoundButton button = this.checkBox;
        // Comparing first avoids setChecked calls that would fire the inverse listener and write
        // the same value back into the model.
        if (button.isChecked() != viewModelAgreedValue) {
            button.setChecked(viewModelAgreedValue);
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Runs only on passes with bit 0x20, so the inverse listener is attached after creation or
        // invalidateAll. The null argument means no plain checked-change listener is added.
        CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Both adapters read the same state value: the group takes the not-content flag and the
        // progress bar the loading flag.
        ViewBindingAdapters.setGone(this.group, stateNotContent);
        ViewBindingAdapters.setVisible(this.progressBar, stateIsLoading);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        ViewBindingAdapters.setVisible(this.messageText, viewModelFlagValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The continue button follows viewModel.loading, and gets false when no model is set.
        ViewBindingAdapters.setLoading(this.continueButton, viewModelLoadingValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.state
      flag 2 (0x4L): viewModel.flag
      flag 3 (0x8L): viewModel.agreed
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20, which still covers every block, so no view is
            // skipped.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the checkViewModel id is handled; any other id returns false. A value of the wrong
        // type throws ClassCastException in the cast.
        if (BR.checkViewModel == variableId) {
            setViewModel((AuthPhoneCheckViewModel) variable);
            return true;
        }
        return false;
    }
}
