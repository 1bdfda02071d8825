/*
 * Binds a SafetyAddEmailViewModel to an email form. The viewModel's email text is kept in two-way
 * sync with emailEdit, its emailConfirmation string sets the error on emailLayout, and its
 * inProgress flag drives progressButton. Pending work lives in dirtyFlags: one bit for each
 * observed field, one for a new viewModel and one for a full refresh. onFieldChange and
 * setViewModel set bits; executeBindings takes them and updates only the views whose masks match.
 * Construction and invalidateAll set only the refresh bit 0x10. Every mask in executeBindings
 * includes that bit, so the first pass reads and binds everything.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSafetyAddEmailBindingImpl extends FragmentSafetyAddEmailBinding  {

    /**
     * Maps resource ids to slots in the array that mapBindings fills, for views found by id rather
     * than by tag. Slots 4 to 8 come from here, and the constructor reads only slot 7, as the
     * MaterialButton.
     */
    @Nullable 
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296959, 4);
        sViewsWithIds.put(2131297297, 5);
        sViewsWithIds.put(2131297271, 6);
        sViewsWithIds.put(2131296518, 7);
        sViewsWithIds.put(2131296766, 8);
    }
 

    /**
     * Guarded by synchronized(this) wherever it is read or written; the flag mapping below gives
     * each bit's meaning. The constructor replaces the initial -1 with 0x10 before the first pass.
     */
    public long dirtyFlags = -1;

    public FragmentSafetyAddEmailBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, 
                                     @NonNull final View root) {
        // mapBindings walks root and fills a 9-slot array: tagged views go in slots 0 to 3, with
        // root at 0, and id-mapped views go in slots 4 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentSafetyAddEmailBindingImpl(DataBindingComponent bindingComponent, 
                                     View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[7], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (ConstraintLayout) bindings[0], (ProgressButtonView) bindings[3]);
        // Clears the binding tags that mapBindings used to find these views, so their tags are
        // free again once the views are located.
        this.emailEdit.setTag(null);this.emailLayout.setTag(null);this.rootLayout.setTag(null);this.progressButton.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296604, this);
        // Only the refresh bit is set. requestRebind then schedules the first executeBindings,
        // which reads every field because all masks include 0x10.
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override 
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // inProgress, 1 is email, 2 is emailConfirmation. fieldId 0 means the whole observable
        // changed, which is what ObservableField.set and ObservableBoolean.set report. Any other
        // fieldId is ignored. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInProgress(fieldId);
            case 1 :
                return onChangeEmail(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets bit 0x1, which only masks 0x19 and 0x1f test, so only progressButton is refreshed.
     */
    public final boolean onChangeInProgress(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, tested by mask 0x1a. Typing into emailEdit also lands here through
     * emailListener.
     */
    public final boolean onChangeEmail(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x8, which each per-field mask (0x19, 0x1a, 0x1c) includes. All three fields are
     * therefore re-read from the new viewModel and their registrations move to it. With null, the
     * views get false and null.
     */
    @Override
    public final void setViewModel(@Nullable agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * True while any bit is set, for example from construction (0x10) until the first
     * executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the field under the lock. A change arriving while views are being
        // updated then sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SafetyAddEmailViewModel viewModel = this.viewModel;
        boolean viewModelInProgressGet = false;
        String viewModelEmailGet = null;
        String viewModelEmailConfirmationGet = null;

        // 0x1f covers all five bits; each inner mask is a field's own bit plus 0x8 and 0x10.
        // Example: only email changed, so dirtyFlags is 0x2. Masks 0x19 and 0x1c miss and 0x1a
        // hits, so only email is read and only emailEdit's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelInProgress = null;
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Points slot 0 at the current ObservableBoolean and drops any listener on the
                // previous one. Passing null just unregisters.
                updateRegistration(0, viewModelInProgress);
                if (viewModelInProgress != null) {
                    // read viewModel.getInProgress().get()
                    viewModelInProgressGet = viewModelInProgress.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateRegistration(1, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.getEmail().get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelEmailConfirmation = null;
                if (viewModel != null) {
                    // read viewModel.emailConfirmation
                    viewModelEmailConfirmation = viewModel.getEmailConfirmation();
                }
                updateRegistration(2, viewModelEmailConfirmation);
                if (viewModelEmailConfirmation != null) {
                    // read viewModel.getEmailConfirmation().get()
                    viewModelEmailConfirmationGet = viewModelEmailConfirmation.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Two-way round trip: a keystroke sets email through emailListener, which sets bit 0x2
            // and comes back here. TextViewBindingAdapter.setText leaves the view alone when the
            // text is equal, so the cursor stays put and the loop ends.
            TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGet);
        }
        // The watcher is attached only under the refresh bit, meaning after construction or
        // invalidateAll, not on each viewModel change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The error text for emailLayout comes from the viewModel's emailConfirmation field,
            // read above under the same mask 0x1c.
            ViewBindingAdapters.observeError(this.emailLayout, viewModelEmailConfirmationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The flag is false when the viewModel or its inProgress field is null.
            ViewBindingAdapters.observeProgressEnabled(this.progressButton, viewModelInProgressGet);
        }
    }
    // Listener Stub Implementations
    public final InverseBindingListener emailListener = new InverseBindingListener() {
        // Runs when emailEdit's text changes and copies the text into viewModel.getEmail(). It
        // does nothing if the viewModel or that field is null at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail().get()
            //         is viewModel.getEmail().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            // viewModel.getEmail() != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel viewModel = FragmentSafetyAddEmailBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.inProgress
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.emailConfirmation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x10 rather than adding to them. Nothing is lost, because
        // every mask includes 0x10: the next pass rebinds all views and reattaches the watcher.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, so a caller can tell this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel) variable);
            return true;
        }
        return false;
    }
}
