/*
 * Drives the Telegram code request screen from AuthRequestTelegramViewModel. Four observed values,
 * isLoading, codeError, codeInput and the content state LiveData, use local slots 0 to 3 and dirty
 * bits 0x1 to 0x8. The model itself uses bit 0x10 and a full rebind uses 0x20. Change callbacks
 * and setViewModel only set bits under the lock and request a rebind. executeBindings then reads
 * just the values whose own bit, 0x10 or 0x20 is set and updates the matching views. Text typed
 * into editCode flows the other way, through codeInputandroidTextAtt into codeInput.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.auth.AuthRequestTelegramViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds AuthRequestTelegramViewModel to the screen. isLoading goes to requestAgainButton and codeError
 * to inputLayout. editCode is two-way with the text field, and signInResult drives the content,
 * error and progress views.
 */
public class FragmentAuthRequestTelegramBindingImpl extends FragmentAuthRequestTelegramBinding {

    /**
     * Each entry puts a view found by id into a slot of the 16-entry bindings array. Slots 8 to 15
     * are filled this way, among them the buttons at 13 and 14 and the text views at 11 and 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296959, 8);
        sViewsWithIds.put(2131297297, 9);
        sViewsWithIds.put(2131296788, 10);
        sViewsWithIds.put(2131297271, 11);
        sViewsWithIds.put(2131297356, 12);
        sViewsWithIds.put(2131296510, 13);
        sViewsWithIds.put(2131296517, 14);
        sViewsWithIds.put(2131296766, 15);
    }
    // Writes the edited text back into viewModel.codeInput
    public final InverseBindingListener codeInputandroidTextAtt = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on each text change once the watcher is attached. Setting codeInput raises bit
            // 0x4, and the next pass calls setText with the same text, which
            // TextViewBindingAdapter leaves untouched, so the round trip does not loop.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            AuthRequestTelegramViewModel viewModel = mViewModel;
            // With no model, or a model whose editCode is null, the edited text is dropped.
            if (viewModel != null) {
                ObservableField<String> viewModelCodeInput = viewModel.getCodeInput();
                if (viewModelCodeInput != null) {
                    viewModelCodeInput.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentAuthRequestTelegramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16-slot array before the private constructor casts its entries
        // into the view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentAuthRequestTelegramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[14]
            , (TextInputEditText) bindings[2]
            , (Group) bindings[4]
            , (Group) bindings[6]
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialProgressBar) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ProgressButtonView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.editCode.setTag(null);
        this.contentGroup.setTag(null);
        this.errorGroup.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 7 is bound with LayoutErrorViewBinding only when the layout has a view there; a
        // null slot is skipped.
        Object errorLayout = bindings[7];
        if (errorLayout != null) {
            LayoutErrorViewBinding.bind((View) errorLayout);
        }
        this.progressBar.setTag(null);
        this.requestAgainButton.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131296604, this);
        synchronized(this) {
                // Only the full-rebind bit is set, and every mask in executeBindings includes it,
                // so the first pass reads all four values and attaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AuthRequestTelegramViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x31, 0x32, 0x34 and 0x38 masks, so a new model, or null,
            // makes the next pass re-read every value and move each registration. The text watcher
            // is not attached again, since 0x20 stays clear.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // isLoading, 1 codeError, 2 codeInput, 3 content state. Only fieldId 0 sets a bit;
        // anything else returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading(fieldId);
            case 1 :
                return onChangeViewModelSubtitle(fieldId);
            case 2 :
                return onChangeViewModelCodeInput(fieldId);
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
    /**
     * Reached for slot 0, the isLoading observable, and sets bit 0x1.
     */
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 1, which executeBindings registers to the model's codeError, and sets bit
     * 0x2.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 2, the codeInput field, and sets bit 0x4, also when the change came from
     * the text watcher.
     */
    public final boolean onChangeViewModelCodeInput(int fieldId) {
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
        // Copying and clearing under the lock keeps changes that arrive during the pass; they set
        // new bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthRequestTelegramViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        String viewModelSubtitleGet = null;
        String viewModelCodeInputGet = null;
        boolean signInResultIsError = false;
        boolean signInResultIsLoading = false;
        boolean signInResultIsNotContent = false;

        // 0x3f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is isLoading 0x1 plus model 0x10 plus full rebind 0x20. The masks 0x32, 0x34
            // and 0x38 follow the same pattern for codeError, codeInput and the content state.
            if ((dirtyFlags & 0x31L) != 0) {
                    // With a null model the registration in slot 0 is dropped and false goes to
                    // setLoading.
                    ObservableBoolean viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                    updateRegistration(0, viewModelIsLoading);
                    if (viewModelIsLoading != null) {
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // Slot 1 is registered to codeError, whose value becomes the inputLayout
                    // error; a null model or field passes null.
                    ObservableField<String> viewModelSubtitle = (viewModel != null) ? viewModel.getCodeError() : null;
                    updateRegistration(1, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<String> viewModelCodeInput = (viewModel != null) ? viewModel.getCodeInput() : null;
                    updateRegistration(2, viewModelCodeInput);
                    if (viewModelCodeInput != null) {
                        viewModelCodeInputGet = viewModelCodeInput.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    MutableLiveData<ContentState> viewModelSignInResult = (viewModel != null) ? viewModel.getContentState() : null;
                    // A LiveData registration only delivers changes once a lifecycle owner is set
                    // on the binding, but the current value is read here either way.
                    updateLiveDataRegistration(3, viewModelSignInResult);
                    // A null LiveData or an unset value gives a null state, which makes
                    // isNotContent true and the other two flags false. Example: LOADING passes
                    // true to setHidden(contentGroup), false for errorGroup and true for
                    // progressBar.
                    ContentState signInResultState = (viewModelSignInResult != null) ? viewModelSignInResult.getValue() : null;
                    signInResultIsError = signInResultState == ContentState.ERROR;
                    signInResultIsLoading = signInResultState == ContentState.LOADING;
                    signInResultIsNotContent = signInResultState != ContentState.CONTENT;
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // Pushes codeInput into the field; null is passed when there is no model or no field.
            TextViewBindingAdapter.setText(this.editCode, viewModelCodeInputGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The inverse listener is attached only when 0x20 is set, not on each editCode
            // change.
            TextViewBindingAdapter.setTextWatcher(this.editCode, null, null, null, codeInputandroidTextAtt);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters.setHidden(this.contentGroup, signInResultIsNotContent);
            ViewBindingAdapters.setVisible(this.errorGroup, signInResultIsError);
            ViewBindingAdapters.setVisible(this.progressBar, signInResultIsLoading);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The value here comes from codeError and is null when the model or the field is null.
            ViewBindingAdapters.setError(this.inputLayout, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setLoading(this.requestAgainButton, viewModelIsLoadingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.codeError
        flag 2 (0x4L): viewModel.codeInput
        flag 3 (0x8L): viewModel.signInResult
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same single bit as the constructor, so a full rebind also sets the text
            // watcher again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.requestViewModel is accepted, and a value of another type fails the cast with
        // ClassCastException. Other ids return false and change nothing.
        if (BR.requestViewModel == variableId) {
            setViewModel((AuthRequestTelegramViewModel) variable);
            return true;
        }
        return false;
    }
}
