/*
 * Keeps the six-dot PIN pad in step with SafetyResetPinViewModel by turning observable changes
 * into dirty bits and applying them in one pass. setViewModel, invalidateAll and the onXChange
 * handlers only set bits in mDirtyFlags under the binding's lock and then ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the values whose bits are set,
 * re-registers each observable and writes the views. The slot numbers passed to updateRegistration
 * (0 pinInput, 1 hint, 2 pinLength as LiveData, 3 isLoading) are the localFieldId values that
 * onFieldChange switches on, so the two must change together.
 */
package agregator.taxi.base.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import agregator.taxi.base.BR;

import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds SafetyResetPinViewModel to a six-dot PIN pad. pinInput decides which dots are selected and
 * whether the delete button shows. pinLength decides whether dots 5 and 6 show. isLoading drives
 * pinGroup and progressBar, and hint fills text1.
 */
public class FragmentSafetyResetPinBindingImpl extends FragmentSafetyResetPinBinding {

    /**
     * Ids of views that have no binding expressions; mapBindings uses this map to put each such
     * view into the bindings array at the index given here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids mapped here take indexes 11 to 23. btnZero sits at 22, after keyboard at 21, not next
        // to btnOne at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 11);
        sViewsWithIds.put(R.id.key1, 12);
        sViewsWithIds.put(R.id.key2, 13);
        sViewsWithIds.put(R.id.key3, 14);
        sViewsWithIds.put(R.id.key4, 15);
        sViewsWithIds.put(R.id.key5, 16);
        sViewsWithIds.put(R.id.key6, 17);
        sViewsWithIds.put(R.id.key7, 18);
        sViewsWithIds.put(R.id.key8, 19);
        sViewsWithIds.put(R.id.key9, 20);
        sViewsWithIds.put(R.id.keyboard, 21);
        sViewsWithIds.put(R.id.key0, 22);
        sViewsWithIds.put(R.id.imageView, 23);
    }

    /**
     * dot1 to dot6 and btnZero to btnNine are runs of the same type and are forwarded by position,
     * so a swapped argument still compiles but binds the wrong view.
     */
    public FragmentSafetyResetPinBindingImpl(Object bindingComponent, View root, MaterialButton btnDelete,
            Group pinGroup, ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4,
            ImageView dot5, ImageView dot6, ConstraintLayout container, MaterialProgressBar progressBar,
            TextView text1, TextView btnZero, TextView btnOne, TextView btnTwo, TextView btnThree, TextView btnFour,
            TextView btnFive, TextView btnSix, TextView btnSeven, TextView btnEight, TextView btnNine) {
        super(bindingComponent, root, btnDelete, pinGroup, dot1, dot2, dot3, dot4, dot5,
                dot6, container, progressBar, text1, btnZero, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight,
                btnNine);
    }

    /**
     * mapBindings walks root and fills an array of 24 slots, indexes 0 to 23, which covers the
     * highest index used in the id map; the private constructor then takes the views out by index.
     */
    public FragmentSafetyResetPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    // The mapper builds this binding from (component, root): the views come from the tagged layout.
    private FragmentSafetyResetPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 to 10 are the tagged views; text1 comes from index 11, the titleView slot, and
        // btnZero from index 22, the key0 slot.
        this(bindingComponent, root, (MaterialButton) bindings[1], (Group) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[9], (MaterialProgressBar) bindings[10], (TextView) bindings[11], (TextView) bindings[22], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20]);
        // mapBindings has already found these views, so their layout tags are cleared here;
        // setRootTag then ties the root view to this binding.
        this.btnDelete.setTag(null);
        this.pinGroup.setTag(null);
        this.dot1.setTag(null);
        this.dot2.setTag(null);
        this.dot3.setTag(null);
        this.dot4.setTag(null);
        this.dot5.setTag(null);
        this.dot6.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.text1.setTag(null);
        this.btnZero.setTag(null);
        this.btnOne.setTag(null);
        this.btnTwo.setTag(null);
        this.btnThree.setTag(null);
        this.btnFour.setTag(null);
        this.btnFive.setTag(null);
        this.btnSix.setTag(null);
        this.btnSeven.setTag(null);
        this.btnEight.setTag(null);
        this.btnNine.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x20, so the first executeBindings reads every value and
        // writes every view.
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        // Any bit still in mDirtyFlags is a change that executeBindings has not yet applied; the
        // lock is the same one the setters take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration; only fieldId
        // 0, a whole-object change, sets a bit, and any other fieldId returns false and leaves the
        // flags alone.
        switch (localFieldId) {
            case 0 :
                ObservableField pinInputField = (ObservableField) object;
                return onPinInputChange(fieldId);
            case 1 :
                ObservableField hintField = (ObservableField) object;
                return onHintChange(fieldId);
            case 2 :
                // pinLength is registered through updateLiveDataRegistration, but its changes
                // still arrive here as slot 2.
                LiveData pinLengthData = (LiveData) object;
                return onPinLengthChange(fieldId);
            case 3 :
                ObservableBoolean isLoadingField = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            // Bit 0x8 makes executeBindings redo pinGroup and progressBar, and
                            // because mask 0x3c includes it, also the visibility of dots 5 and 6.
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Bit 0x1 falls inside mask 0x31, which refreshes the selected state of dots 1 to 6 and the
     * delete button.
     */
    public final boolean onPinInputChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0x32, so a hint change rewrites text1 and nothing else.
     */
    public final boolean onHintChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x3c but not in 0x38, so it reaches dots 5 and 6 without rewriting
     * pinGroup or progressBar.
     */
    public final boolean onPinLengthChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SafetyResetPinViewModel ViewModel) {
        // Bit 0x10 is in every read mask, so a new model makes executeBindings reread all four
        // observables and move each registration onto the new model's objects; requestRebind
        // schedules that pass instead of running it now.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SafetyResetPinViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsLoading = null;
        boolean inputAtLeast1;
        boolean inputAtLeast2;
        boolean inputAtLeast3;
        boolean inputAtLeast4;
        boolean inputAtLeast5;
        boolean inputAtLeast6;
        String viewModelHintGet;
        boolean pinLengthAtLeast5;
        boolean pinLengthAtLeast6;
        boolean viewModelIsLoadingGet;

        // 0x3f covers the six stored bits (four observables, model, full refresh); bits 0x40 to
        // 0x200 are never stored in mDirtyFlags and are only added to the local copy below.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> viewModelPinInput;
                if (viewModel != null) {
                    // read viewModel.pinInput
                    viewModelPinInput = viewModel.getPinInput();
                } else {
                    viewModelPinInput = null;
                }
                // Registering even a null field drops the listener from whatever object slot 0
                // held before, so an old model's pinInput stops marking this binding dirty.
                updateRegistration(0, viewModelPinInput);
                String viewModelPinInputGet;
                if (viewModelPinInput != null) {
                    // read viewModel.getPinInput().get()
                    viewModelPinInputGet = viewModelPinInput.get();
                } else {
                    viewModelPinInputGet = null;
                }
                int inputLength;
                if (viewModelPinInputGet != null) {
                    // read viewModel.getPinInput().get().length()
                    inputLength = viewModelPinInputGet.length();
                } else {
                    inputLength = 0;
                }
                // A null model, field or text counts as length 0. Example: the text "1234" gives
                // length 4, so inputAtLeast1 to inputAtLeast4 are true and 5 and 6 are false; dots
                // 1 to 4 show as selected and the delete button shows.
                inputAtLeast6 = inputLength >= 6;
                inputAtLeast2 = inputLength >= 2;
                inputAtLeast5 = inputLength >= 5;
                inputAtLeast1 = inputLength >= 1;
                inputAtLeast4 = inputLength >= 4;
                inputAtLeast3 = inputLength >= 3;
            } else {
                // When bits 0x31 are absent these stay false, but they are never written, because
                // the view block uses the same mask.
                inputAtLeast3 = false;
                inputAtLeast4 = false;
                inputAtLeast6 = false;
                inputAtLeast2 = false;
                inputAtLeast5 = false;
                inputAtLeast1 = false;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField<String> viewModelHint;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                } else {
                    viewModelHint = null;
                }
                updateRegistration(1, viewModelHint);
                if (viewModelHint != null) {
                    // read viewModel.getHint().get()
                    viewModelHintGet = viewModelHint.get();
                } else {
                    viewModelHintGet = null;
                }
            } else {
                viewModelHintGet = null;
            }
            long pinLengthFlags = dirtyFlags & 0x3cL;
            if (pinLengthFlags != 0L) {
                MutableLiveData<Integer> viewModelPinLength;
                if (viewModel != null) {
                    // read viewModel.pinLength
                    viewModelPinLength = viewModel.getPinLength();
                } else {
                    viewModelPinLength = null;
                }
                updateLiveDataRegistration(2, viewModelPinLength);
                // safeUnbox turns a null LiveData value into 0, so with no model or no pinLength
                // value both thresholds are false and dots 5 and 6 stay hidden.
                int pinLength = ViewDataBinding.safeUnbox(viewModelPinLength != null ? viewModelPinLength.getValue() : null);
                pinLengthAtLeast6 = pinLength >= 6;
                pinLengthAtLeast5 = pinLength >= 5;
                if (pinLengthFlags != 0L) {
                    // The branch bits record, in the local copy only, which side of each threshold
                    // the length fell on, so the notLoading step below runs only when a dot could
                    // show. Example: pinLength 5 adds 0x100 and 0x80.
                    dirtyFlags |= pinLengthAtLeast6 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x3cL) != 0L) {
                    dirtyFlags |= pinLengthAtLeast5 ? 0x80L : 0x40L;
                }
            } else {
                pinLengthAtLeast5 = false;
                pinLengthAtLeast6 = false;
            }
            // isLoading is read here only for mask 0x38; a pass started by pinLength alone (bit
            // 0x4) skips this, and viewModelIsLoadingGet stays false until the branch below reads
            // it again.
            if ((dirtyFlags & 0x38L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateRegistration(3, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                } else {
                    viewModelIsLoadingGet = false;
                }
            } else {
                viewModelIsLoadingGet = false;
            }
        } else {
            viewModelHintGet = null;
            inputAtLeast3 = false;
            inputAtLeast4 = false;
            pinLengthAtLeast5 = false;
            inputAtLeast2 = false;
            viewModelIsLoadingGet = false;
            pinLengthAtLeast6 = false;
            inputAtLeast5 = false;
            inputAtLeast6 = false;
            inputAtLeast1 = false;
        }
        boolean notLoading;
        // 0x280 means pinLength reached 5 or 6, the only cases where a dot's visibility depends on
        // loading, so isLoading is read again here for passes where the 0x38 block did not run.
        // Example: with pinLength 4 this is skipped and notLoading stays false, which has no
        // effect because both AtLeast flags are false.
        if ((dirtyFlags & 0x280L) != 0L) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.getLoading();
            }
            updateRegistration(3, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            // read !viewModel.isLoading().get()
            notLoading = !viewModelIsLoadingGet;
        } else {
            notLoading = false;
        }
        long pinLengthFlags = 0x3cL & dirtyFlags;
        boolean showPinDot5;
        boolean showPinDot6;
        if (pinLengthFlags != 0L) {
            // Example: pinLength 5 and not loading make dot5 visible and dot6 hidden; while
            // loading, both are hidden whatever the length.
            showPinDot5 = pinLengthAtLeast5 ? notLoading : false;
            showPinDot6 = pinLengthAtLeast6 ? notLoading : false;
        } else {
            showPinDot6 = false;
            showPinDot5 = false;
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0L) {
            // The delete button shows once one digit is entered, and each dot is selected once the
            // input reaches its position.
            ViewBindingAdapters.setVisible(this.btnDelete, inputAtLeast1);
            ViewBindingAdapters.setSelected(this.dot1, inputAtLeast1);
            ViewBindingAdapters.setSelected(this.dot2, inputAtLeast2);
            ViewBindingAdapters.setSelected(this.dot3, inputAtLeast3);
            ViewBindingAdapters.setSelected(this.dot4, inputAtLeast4);
            ViewBindingAdapters.setSelected(this.dot5, inputAtLeast5);
            ViewBindingAdapters.setSelected(this.dot6, inputAtLeast6);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // pinGroup and progressBar take opposite sides of isLoading: while loading, the group
            // is hidden and the bar is visible.
            ViewBindingAdapters.setHidden(this.pinGroup, viewModelIsLoadingGet);
            ViewBindingAdapters.setVisible(this.progressBar, viewModelIsLoadingGet);
        }
        if (pinLengthFlags != 0L) {
            // dot5 and dot6 get a selected state from the input length and a visibility from
            // pinLength and loading; when bits 0x31 and 0x3c are both set, both are written in the
            // same pass.
            ViewBindingAdapters.setVisible(this.dot5, showPinDot5);
            ViewBindingAdapters.setVisible(this.dot6, showPinDot6);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // A null hint, from a missing model or field, is passed to setText as null.
            TextViewBindingAdapter.setText(this.text1, viewModelHintGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinInput
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): viewModel.pinLength
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getPinLength() < 5
        flag 7 (0x80L): viewModel.getPinLength() >= 5
        flag 8 (0x100L): viewModel.getPinLength() < 6
        flag 9 (0x200L): viewModel.getPinLength() >= 6
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed: 0x20 alone is in every mask, so dropping other
        // pending bits loses nothing.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, and a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SafetyResetPinViewModel) variable);
            return true;
        }
        return false;
    }
}
