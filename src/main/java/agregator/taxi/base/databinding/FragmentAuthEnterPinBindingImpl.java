/*
 * Drives the enter-PIN views from an AuthEnterPinViewModel. Five observables are registered in
 * slots 0 to 4: pin text, recovering, the pinLength live data, loading and rateLimited. A change
 * in one sets its bit in dirtyFlags, while setViewModel sets 0x20 and invalidateAll sets 0x40.
 * executeBindings takes the bits, reads only the observables whose masks they hit, records
 * intermediate conditions as extra local bits from 0x80 to 0x4000, and then writes selection,
 * visibility and hidden state to the dots, buttons, progress bars and title.
 */
package agregator.taxi.base.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import agregator.taxi.base.BR;

import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.viewmodel.auth.AuthEnterPinViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentAuthEnterPinBindingImpl extends FragmentAuthEnterPinBinding {

    /**
     * Pairs extra layout view ids with their slots in the array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    /**
     * Bits: 0x1 pin, 0x2 recovering, 0x4 pinLength, 0x8 loading, 0x10 rateLimited, 0x20 view
     * model, 0x40 full rebind. Higher bits exist only in the local copy during executeBindings.
     * Each access holds the lock on this.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131297297, 13);
        sparseIntArray.put(2131297271, 14);
        sparseIntArray.put(2131297328, 15);
        sparseIntArray.put(2131297329, 16);
        sparseIntArray.put(2131297330, 17);
        sparseIntArray.put(2131297331, 18);
        sparseIntArray.put(2131297332, 19);
        sparseIntArray.put(2131297333, 20);
        sparseIntArray.put(2131297334, 21);
        sparseIntArray.put(2131297335, 22);
        sparseIntArray.put(2131297336, 23);
        sparseIntArray.put(2131297327, 24);
        sparseIntArray.put(2131296766, 25);
    }

    /**
     * This constructor only hands the views to the base class. Unlike the private constructor
     * below, it clears no tags and schedules no rebind.
     */
    public FragmentAuthEnterPinBindingImpl(Object component, View root,
                                           MaterialButton backButton,
                                           MaterialButton nextButton,
                                           Group infoGroup,
                                           ImageView pinDot1,
                                           ImageView pinDot2,
                                           ImageView pinDot3,
                                           ImageView pinDot4,
                                           ImageView pinDot5,
                                           ImageView pinDot6,
                                           ImageView pinDot7,
                                           ConstraintLayout messageLayout,
                                           ProgressBar progressBar,
                                           MaterialProgressBar materialProgressBar,
                                           TextView titleText,
                                           TextView subtitleText,
                                           TextView phoneText,
                                           TextView timerText,
                                           TextView resendText,
                                           TextView hintText,
                                           TextView pinLabel1,
                                           TextView pinLabel2,
                                           TextView pinLabel3,
                                           TextView pinLabel4,
                                           TextView errorText,
            MaterialButton btnDelete,
            MaterialButton btnLogout,
            ImageView imgBackgroundBottom,
            TextView tvForgotPin,
            TextView tvKey0,
            TextView tvKey1,
            TextView tvKey2,
            TextView tvKey3,
            TextView tvKey4,
            TextView tvKey5,
            TextView tvKey6,
            TextView tvKey7,
            TextView tvKey8,
            TextView tvKey9) {
        super(component, root,
                backButton,
                nextButton,
                infoGroup,
                pinDot1, pinDot2, pinDot3, pinDot4, pinDot5, pinDot6, pinDot7,
                messageLayout,
                progressBar,
                materialProgressBar,
                titleText, subtitleText, phoneText, timerText, resendText, hintText,
                pinLabel1, pinLabel2, pinLabel3, pinLabel4, errorText, btnDelete, btnLogout, imgBackgroundBottom, tvForgotPin, tvKey0, tvKey1, tvKey2, tvKey3, tvKey4, tvKey5, tvKey6, tvKey7, tvKey8, tvKey9);
    }

    public FragmentAuthEnterPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into a 40-slot array, from binding tags plus
        // the ids in viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, viewIdIndexes));
    }

    // The mapper builds this binding from (component, root): the views come from the tagged layout.
    private FragmentAuthEnterPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 24 and 26 to 39 are cast in constructor order, so a view of the wrong type
        // fails here with a ClassCastException.
        this(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (Group) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ConstraintLayout) bindings[11], (ProgressBar) bindings[12], (MaterialProgressBar) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (MaterialButton) bindings[26], (MaterialButton) bindings[27], (ImageView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39]);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.infoGroup.setTag(null);
        this.pinDot1.setTag(null);
        this.pinDot2.setTag(null);
        this.pinDot3.setTag(null);
        this.pinDot4.setTag(null);
        this.pinDot5.setTag(null);
        this.pinDot6.setTag(null);
        this.pinDot7.setTag(null);
        this.messageLayout.setTag(null);
        this.progressBar.setTag(null);
        this.materialProgressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.phoneText.setTag(null);
        this.timerText.setTag(null);
        this.resendText.setTag(null);
        this.hintText.setTag(null);
        this.pinLabel1.setTag(null);
        this.pinLabel2.setTag(null);
        this.pinLabel3.setTag(null);
        this.pinLabel4.setTag(null);
        this.errorText.setTag(null);
        this.btnDelete.setTag(null);
        this.btnLogout.setTag(null);
        this.imgBackgroundBottom.setTag(null);
        this.tvForgotPin.setTag(null);
        this.tvKey0.setTag(null);
        this.tvKey1.setTag(null);
        this.tvKey2.setTag(null);
        this.tvKey3.setTag(null);
        this.tvKey4.setTag(null);
        this.tvKey5.setTag(null);
        this.tvKey6.setTag(null);
        this.tvKey7.setTag(null);
        this.tvKey8.setTag(null);
        this.tvKey9.setTag(null);
        // setRootTag links this binding to root, and invalidateAll then schedules the first full
        // pass with bit 0x40.
        setRootTag(root);
        invalidateAll();
    }


    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every top-level mask (0x61, 0x62, 0x6C, 0x68, 0x7A), so this bit alone
            // re-reads all five observables.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;

        boolean pinLen1 = false, pinLen2 = false, pinLen3 = false, pinLen4 = false, pinLen5 = false, pinLen6 = false;

        boolean recoveringValue = false;
        boolean loadingValue = false;
        boolean rateLimitedValue = false;

        boolean ge5 = false, ge6 = false;

        boolean showResend = false;

        // snapshot dirtyFlags
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps bits set by a concurrent
            // change for the next pass.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }

        AuthEnterPinViewModel vm = viewModel;

        // --- PIN logic (pin.length >= N)
        if ((j & 0x61L) != 0L) {
            // 0x61 is 0x40|0x20|0x1. A null model or text counts as length 0, which leaves every
            // pinLen flag false. For example, "1234" sets pinLen1 through pinLen4 to true and
            // leaves pinLen5 and pinLen6 false.
            ObservableField<String> pinField = vm != null ? vm.getPin() : null;
            updateRegistration(0, pinField);

            String pinStr = pinField != null ? pinField.get() : null;
            int len = pinStr != null ? pinStr.length() : 0;

            pinLen6 = len >= 6;
            pinLen5 = len >= 5;
            pinLen4 = len >= 4;
            pinLen3 = len >= 3;
            pinLen2 = len >= 2;
            pinLen1 = len >= 1;
        }

        // --- recovering
        if ((j & 0x62L) != 0L) {
            // Slot 1; a null model or field yields false.
            ObservableBoolean recoveringField = vm != null ? vm.getRecovering() : null;
            updateRegistration(1, recoveringField);
            recoveringValue = (recoveringField != null) && recoveringField.get();
        }

        // --- pinLength >= constants (6 and 5)
        if ((j & 0x6CL) != 0L) {
            MutableLiveData<Integer> pinLenLive = vm != null ? vm.getPinLength() : null;
            // Slot 2 watches a LiveData rather than an Observable. safeUnbox turns a missing value
            // into 0, so both ge flags become false.
            updateLiveDataRegistration(2, pinLenLive);

            Integer val = (pinLenLive != null) ? pinLenLive.getValue() : null;
            int pinLenInt = ViewDataBinding.safeUnbox(val);

            ge6 = pinLenInt >= 6;
            ge5 = pinLenInt >= 5;

            // The results are recorded as 0x400 (length at least 6) or 0x200, and 0x100 (at least
            // 5) or 0x80; later steps test these bits. Mask 0x6C includes the loading bit 0x8, so
            // a loading change also recomputes them.
            if ((j & 0x6CL) != 0L) {
                if (ge6) j |= 0x400L; else j |= 0x200L;
                if ((j & 0x6CL) != 0L) {
                    if (ge5) j |= 0x100L; else j |= 0x80L;
                }
            }
        }

        // --- loading
        if ((j & 0x68L) != 0L) {
            // Slot 3; a null model or field yields false.
            ObservableBoolean loadingField = vm != null ? vm.getLoading() : null;
            updateRegistration(3, loadingField);
            loadingValue = (loadingField != null) && loadingField.get();
        }

        // --- rateLimited + derived flags
        if ((j & 0x7AL) != 0L) {
            // 0x7A also includes the recovering and loading bits, because the values derived here
            // feed both the next button and the title.
            ObservableBoolean rateLimitedField = vm != null ? vm.getRateLimited() : null;
            updateRegistration(4, rateLimitedField);
            rateLimitedValue = (rateLimitedField != null) && rateLimitedField.get();

            if ((j & 0x78L) != 0L) {
                // 0x1000 records that the model is rate limited, and 0x800 that it is not.
                if (rateLimitedValue) j |= 0x1000L; else j |= 0x800L;
            }

            if ((j & 0x72L) != 0L) {
                // showResend is the negation of rateLimited, recorded as 0x4000 when true and
                // 0x2000 when false.
                showResend = !rateLimitedValue;
                if ((j & 0x72L) != 0L) {
                    if (showResend) j |= 0x4000L; else j |= 0x2000L;
                }
            }
        }

        // recovering is read again when it is needed for the next button
        boolean titleState = true;
        if ((j & 0x4000L) != 0L) {
            // This read is needed because a rateLimited change alone (0x10) misses mask 0x62, so
            // the first read was skipped. With 0x4000 set, the next-button condition still gets a
            // fresh recovering value.
            ObservableBoolean recoveringField = vm != null ? vm.getRecovering() : null;
            updateRegistration(1, recoveringField);
            recoveringValue = (recoveringField != null) && recoveringField.get();
        }

        // loading is read again when it is needed for the title or the last two dots
        boolean dot7Active = false;
        // 0xD00 is 0x800|0x400|0x100: not rate limited, length at least 6, or length at least 5.
        // dot7Active becomes the negation of loading only when a length bit from 0x500 is set.
        if ((j & 0xD00L) != 0L) {
            ObservableBoolean loadingField = vm != null ? vm.getLoading() : null;
            updateRegistration(3, loadingField);
            loadingValue = (loadingField != null) && loadingField.get();
            if ((j & 0x500L) != 0L) {
                dot7Active = !loadingValue;
            }
        }

        boolean dot6Active;
        // Example: pinLength 5 and not loading sets 0x100 and 0x200, so dot7Active starts true.
        // dot6Active takes that value, and then the missing ge6 clears dot7Active, so pinDot6
        // shows and pinDot7 hides. With loading true, both end false.
        if ((j & 0x6CL) != 0L) {
            dot6Active = ge5 ? dot7Active : false;
            if (!ge6) {
                dot7Active = false;
            }
        } else {
            dot7Active = false;
            dot6Active = false;
        }

        // This yields rateLimited or loading: a rate-limited model keeps the initial true, and
        // otherwise loading decides.
        if ((j & 0x78L) != 0L) {
            if (!rateLimitedValue) {
                titleState = loadingValue;
            }
        } else {
            titleState = false;
        }

        // True only when the 0x72 bits are set, the model is not rate limited and it is
        // recovering.
        boolean nextButtonState = (j & 0x72L) != 0L && showResend && recoveringValue;

        // 1) PIN dots & backButton (0x61L)
        if ((j & 0x61L) != 0L) {
            // pinDot2 through pinDot7 are selected from length 1 through length 6 respectively,
            // and the back button shows from length 1.
            boolean dot1Visible = pinLen1;
            boolean dot2Visible = pinLen1;
            boolean dot3Visible = pinLen2;
            boolean dot4Visible = pinLen3;
            boolean dot5Visible = pinLen4;
            boolean dot6Visible = pinLen5;
            boolean dot7Visible = pinLen6;

            ViewBindingAdapters.setVisible(backButton, dot1Visible);
            ViewBindingAdapters.setSelected(pinDot2, dot2Visible);
            ViewBindingAdapters.setSelected(pinDot3, dot3Visible);
            ViewBindingAdapters.setSelected(pinDot4, dot4Visible);
            ViewBindingAdapters.setSelected(pinDot5, dot5Visible);
            ViewBindingAdapters.setSelected(pinDot6, dot6Visible);
            ViewBindingAdapters.setSelected(pinDot7, dot7Visible);
        }

        // 2) nextButton driven by !rateLimited && recovering (0x72L)
        if ((j & 0x72L) != 0L) {
            ViewBindingAdapters.setHidden(nextButton, nextButtonState);
        }

        // 3) infoGroup & materialProgressBar driven by loading (0x68L)
        if ((j & 0x68L) != 0L) {
            ViewBindingAdapters.setHidden(infoGroup, loadingValue);
            ViewBindingAdapters.setVisible(materialProgressBar, loadingValue);
        }

        // 4) pinDot6 / pinDot7 driven by pinLength and loading (0x6CL)
        if ((j & 0x6CL) != 0L) {
            // Visibility here is separate from the selection set above, so a dot can be selected
            // yet hidden while loading.
            ViewBindingAdapters.setVisible(pinDot6, dot6Active);
            ViewBindingAdapters.setVisible(pinDot7, dot7Active);
        }

        // 5) progressBar driven by recovering (0x62L)
        if ((j & 0x62L) != 0L) {
            ViewBindingAdapters.setVisible(progressBar, recoveringValue);
        }

        // 6) titleText driven by rateLimited || loading (0x78L)
        if ((j & 0x78L) != 0L) {
            ViewBindingAdapters.setHidden(titleText, titleState);
        }
    }

    @Override
    public final void setViewModel(@Nullable AuthEnterPinViewModel viewModel) {
        // Bit 0x20 is in every top-level mask, so the next pass re-reads and re-registers all five
        // observables from the new model. notifyPropertyChanged(1) informs listeners of property
        // id 1.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x40 alone, counts as pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int changedFlags) {

        // Each slot maps to the bit that executeBindings tests: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to
        // 0x8 and 4 to 0x10. Only property id 0, the whole-object change, counts; any other id
        // returns false and marks nothing.
        switch (fieldId) {
            case 0:
                return onPhoneChanged(changedFlags);
            case 1:
                return onLoadingChanged(changedFlags);
            case 2:
                return onTimerChanged(changedFlags);
            case 3:
                return onErrorChanged(changedFlags);
            case 4:
                // Slot 4 is rateLimited. Its bit 0x10 reaches masks 0x7A, 0x78 and 0x72, which
                // refresh the title and the next button.
                if (changedFlags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Handles slot 2, the pinLength live data. Bit 0x4 re-derives the length bits and the
     * visibility of the last two dots.
     */
    public final boolean onTimerChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, recovering. Bit 0x2 refreshes progressBar and, through mask 0x72,
     * nextButton.
     */
    public final boolean onLoadingChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, loading. Bit 0x8 lies in masks 0x68, 0x6C and 0x78, so the info group,
     * material progress bar, last two dots and title all refresh.
     */
    public final boolean onErrorChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;

                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the pin text. Bit 0x1 re-evaluates the dot selections and the back button.
     */
    public final boolean onPhoneChanged(int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((AuthEnterPinViewModel) variable);
            return true;
        }
        return false;
    }
}
