/*
 * Keeps the bonuses lottery screen in step with its view model. Observables taken from the view
 * model are registered in numbered slots, and a change in any of them sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the values whose bits are set, and writes them into the views, so a view is touched only
 * when one of its inputs, the view model itself or an invalidate-all changed. The countdown flows
 * become two-digit text, and the content state chooses which parts are shown. The lottery data
 * supplies the balance and ticket texts and decides whether firstButton is enabled.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;
import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.data.model.bonus.LotteryData;
import agregator.taxi.base.view.ui.view.MyToolbarView;
import agregator.taxi.base.common.DateUtils;
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Each observed value owns one slot number and one dirty bit, and onFieldChange, the onChange
 * handlers and executeBindings must all agree on both; a slot used with different numbers in two
 * places would update the wrong view or none.
 */
public class FragmentBonusesLotteryBindingImpl extends FragmentBonusesLotteryBinding {

    /**
     * Maps layout view ids to their slots in the bindings array for views found by id; this table
     * fills slots 14 to 44.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.timerImageView, 15);
        sViewsWithIds.put(R.id.win_TextView, 16);
        sViewsWithIds.put(R.id.win_subTextView, 17);
        sViewsWithIds.put(R.id.winImageView, 18);
        sViewsWithIds.put(R.id.lotteryCounterGuideline_v, 19);
        sViewsWithIds.put(R.id.lotteryTicketsGuideline_v, 20);
        sViewsWithIds.put(R.id.how_button, 21);
        sViewsWithIds.put(R.id.amountGuideline_h, 22);
        sViewsWithIds.put(R.id.welcome_subTextView, 23);
        sViewsWithIds.put(R.id.lotteryCounterGuideline_h, 24);
        sViewsWithIds.put(R.id.lotteryTicketsGuideline_h_, 25);
        sViewsWithIds.put(R.id.lotteryTicketsGuideline_h, 26);
        sViewsWithIds.put(R.id.guideline_25, 27);
        sViewsWithIds.put(R.id.lotteryAmountTextView, 28);
        sViewsWithIds.put(R.id.labelAmountTextView, 29);
        sViewsWithIds.put(R.id.labelTTextView, 30);
        sViewsWithIds.put(R.id.counterTextView, 31);
        sViewsWithIds.put(R.id.daysTextView, 32);
        sViewsWithIds.put(R.id.labelD_TextView, 33);
        sViewsWithIds.put(R.id.hoursTextView, 34);
        sViewsWithIds.put(R.id.labelH_TextView, 35);
        sViewsWithIds.put(R.id.minutesTextView, 36);
        sViewsWithIds.put(R.id.labelM_TextView, 37);
        sViewsWithIds.put(R.id.secondsTextView, 38);
        sViewsWithIds.put(R.id.labelS_TextView, 39);
        sViewsWithIds.put(R.id.hint_TextView_, 40);
        sViewsWithIds.put(R.id.how_TextView, 41);
        sViewsWithIds.put(R.id.subTitle_TextView, 42);
        sViewsWithIds.put(R.id.button, 43);
        sViewsWithIds.put(R.id.backButton, 44);
    }

    /**
     * Bit map of pending work: 0x1 timer running, 0x2 seconds, 0x4 minutes, 0x8 content state,
     * 0x10 hours, 0x20 days, 0x40 lottery active, 0x80 error message, 0x100 lottery data, 0x200
     * view model replaced, 0x400 rebind everything; 0x800 and 0x1000 are only set locally inside
     * executeBindings. Every update mask includes 0x600, so a new view model or invalidateAll
     * refreshes every view. The constructor overwrites the initial -1 with 0x400.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;

    public FragmentBonusesLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is one past the highest slot, 45 (balance), used in the casts below. A smaller count
        // would leave out balance.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 46, null, sViewsWithIds));
    }

    /**
     * Receives the views in slot order; each cast must match the type of the view actually found
     * at that slot, or construction fails with ClassCastException.
     */
    private FragmentBonusesLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[40],
                (MaterialButton) bindings[21],
                (MaterialButton) bindings[41],
                (TextView) bindings[11],
                (Group) bindings[12],
                (Group) bindings[8],
                (MaterialProgressBar) bindings[10],
                (ImageButton) bindings[44],
                (TextView) bindings[2],
                (TextView) bindings[17],
                (TextView) bindings[42],
                (TextView) bindings[32],
                (TextView) bindings[35],
                (TextView) bindings[37],
                (TextView) bindings[34],
                (TextView) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (MyToolbarView) bindings[14],
                (TextView) bindings[45]
        );
        // Clears the tags of the bound views once they have been located and mapped.
        this.firstButton.setTag(null);
        this.columnAmountTextView.setTag(null);
        this.columnGroup.setTag(null);
        this.daysGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // scrollView is held by this subclass because executeBindings hides it whenever the
        // content state is anything but CONTENT.
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.hintTextView_.setTag(null);
        this.counterTextView.setTag(null);
        this.minutesTextView.setTag(null);
        this.lotteryTicketsTextView.setTag(null);
        this.daysTextView.setTag(null);
        this.hoursTextView.setTag(null);
        this.labelTTextView.setTag(null);
        this.secondsTextView.setTag(null);
        // Stores this binding on the root view as a keyed tag.
        root.setTag(2131296604, this);
        synchronized (this) {
            // 0x400 is the rebind-all bit, so the first pass fills every view from the view model,
            // or with defaults while no view model is set.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Slot 2, the minutes flow: a whole-value change (BR._all) marks bit 0x4 and returns true; any
     * other field id is ignored and returns false.
     */
    public final boolean onChangeViewModelCounterText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the seconds flow: marks bit 0x2 on BR._all and returns false for any other field id.
     */
    public final boolean onChangeViewModelTicketText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a change that arrives during
        // this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With a null view model every observable below is null, so each value falls back to its
        // default: false, null text or a zero balance.
        BonusesLotteryViewModel viewModel = this.mViewModel;
        int hasAmount;
        String amountText;
        String ticketsText;
        String errorMessage;
        boolean isEmpty;
        boolean isLoading;
        boolean isNotContent;
        boolean isError;
        String minutesText;
        boolean hintVisible;
        String daysText;
        String hoursText;
        String secondsText;
        // 0x7ff covers bits 0x1 through 0x400; if none of them is set, every value keeps its
        // default and no update block below runs.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // Timer running state (slot 0) is re-read on its own change, a new view model or
            // invalidate-all, and drives daysGroup visibility.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableBoolean hintVisibleField;
                if (viewModel != null) {
                    hintVisibleField = viewModel.getTimerRunning();
                } else {
                    hintVisibleField = null;
                }
                // Replaces whatever observable was watched in slot 0 with this one, so a new view
                // model's field takes over from the old one; a null removes the watch.
                updateRegistration(0, hintVisibleField);
                if (hintVisibleField != null) {
                    hintVisible = hintVisibleField.get();
                } else {
                    hintVisible = false;
                }
            } else {
                hintVisible = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    MutableStateFlow<Long> seconds = viewModel.getSeconds();
                    // Each pass through this branch builds a new mapped StateFlow from seconds,
                    // scoped to the view model. Its current value is read at once.
                    // The layout maps the counter to a two-digit string; the counter flow itself is observed.
                    flow = seconds;
                } else {
                    flow = null;
                }
                // Registers the seconds flow itself in slot 1, so later emissions mark bit 0x2;
                // its current value is read at once and formatted with the two-digit format from
                // DateUtils.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);
                if (flow != null) {
                    secondsText = DateUtils.INSTANCE.getTwoDigitFormat().format(flow.getValue());
                } else {
                    secondsText = null;
                }
            } else {
                secondsText = null;
            }
            // Minutes flow in slot 2; the formatted text is written into labelTTextView further
            // down.
            if ((dirtyFlags & 0x604L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    MutableStateFlow<Long> minutes = viewModel.getMinutes();
                    // The layout maps the counter to a two-digit string; the counter flow itself is observed.
                    flow = minutes;
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow);
                if (flow != null) {
                    minutesText = DateUtils.INSTANCE.getTwoDigitFormat().format(flow.getValue());
                } else {
                    minutesText = null;
                }
            } else {
                minutesText = null;
            }
            // Content state LiveData in slot 3; a single value feeds four visibility flags.
            if ((dirtyFlags & 0x608L) != 0L) {
                MutableLiveData<ContentState> stateLiveData;
                if (viewModel != null) {
                    stateLiveData = viewModel.getContentState();
                } else {
                    stateLiveData = null;
                }
                updateLiveDataRegistration(3, stateLiveData);
                ContentState state;
                if (stateLiveData != null) {
                    state = stateLiveData.getValue();
                } else {
                    state = null;
                }
                // A null state counts as not content, so scrollView stays gone until the LiveData
                // holds CONTENT, while the error, loading and empty flags all stay false.
                isNotContent = state != ContentState.CONTENT;
                isLoading = state == ContentState.LOADING;
                isEmpty = state == ContentState.EMPTY;
                isError = state == ContentState.ERROR;
            } else {
                isError = false;
                isNotContent = false;
                isLoading = false;
                isEmpty = false;
            }
            // Hours flow in slot 4, formatted like the seconds.
            if ((dirtyFlags & 0x610L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    MutableStateFlow<Long> hours = viewModel.getHours();
                    // The layout maps the counter to a two-digit string; the counter flow itself is observed.
                    flow = hours;
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow);
                if (flow != null) {
                    hoursText = DateUtils.INSTANCE.getTwoDigitFormat().format(flow.getValue());
                } else {
                    hoursText = null;
                }
            } else {
                hoursText = null;
            }
            // Days flow in slot 5, formatted like the seconds.
            if ((dirtyFlags & 0x620L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    MutableStateFlow<Long> days = viewModel.getDays();
                    // The layout maps the counter to a two-digit string; the counter flow itself is observed.
                    flow = days;
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, flow);
                if (flow != null) {
                    daysText = DateUtils.INSTANCE.getTwoDigitFormat().format(flow.getValue());
                } else {
                    daysText = null;
                }
            } else {
                daysText = null;
            }
            // Error message field in slot 7, shown in columnAmountTextView.
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField errorMessageField;
                if (viewModel != null) {
                    errorMessageField = viewModel.getErrorMessage();
                } else {
                    errorMessageField = null;
                }
                updateRegistration(7, errorMessageField);
                if (errorMessageField != null) {
                    errorMessage = (String) errorMessageField.get();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            // 0x740 joins the lottery data, lottery active, view model and invalidate bits: a
            // lottery-active change alone must still re-read the balance, because the button
            // depends on both values.
            long lotteryFlags = dirtyFlags & 0x740L;
            if (lotteryFlags != 0L) {
                MutableLiveData<LotteryData> lotteryLiveData;
                if (viewModel != null) {
                    lotteryLiveData = viewModel.getLotteryData();
                } else {
                    lotteryLiveData = null;
                }
                updateLiveDataRegistration(8, lotteryLiveData);
                LotteryData data;
                if (lotteryLiveData != null) {
                    data = lotteryLiveData.getValue();
                } else {
                    data = null;
                }
                int amount;
                if (data != null) {
                    // A missing LotteryData counts as a zero balance.
                    amount = data.getTotalBonusesBalance();
                } else {
                    amount = 0;
                }
                if (amount > 0) {
                    hasAmount = 1;
                } else {
                    hasAmount = 0;
                }
                // Records the balance check as a local bit so that lottery active is read below
                // only for a positive balance: a balance of 150 sets 0x1000, while a balance of 0,
                // a negative balance or no data sets 0x800.
                if (lotteryFlags != 0L) {
                    // 0x1000 requests the lottery-active flag, 0x800 skips it
                    if (hasAmount != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0x700 leaves out 0x40, so the two texts are rebuilt for new data, a new view
                // model or invalidate-all but not when only lottery active changed; with no data
                // both read "0".
                long textFlags = dirtyFlags & 0x700L;
                amountText = textFlags != 0L ? String.valueOf(amount) : null;
                if (textFlags != 0L) {
                    ticketsText = String.valueOf(data != null ? data.getTicketsTotal() : 0);
                } else {
                    ticketsText = null;
                }
            } else {
                ticketsText = null;
                amountText = null;
                hasAmount = 0;
            }
        } else {
            ticketsText = null;
            hoursText = null;
            daysText = null;
            hintVisible = false;
            minutesText = null;
            secondsText = null;
            isError = false;
            isNotContent = false;
            isLoading = false;
            isEmpty = false;
            errorMessage = null;
            amountText = null;
            hasAmount = 0;
        }
        boolean lotteryActive;
        // Lottery active (slot 6) is read and registered only when the balance is positive; with a
        // zero balance the slot is not re-registered in this pass and the value stays false.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableBoolean lotteryActiveField;
            if (viewModel != null) {
                lotteryActiveField = viewModel.getLotteryActive();
            } else {
                lotteryActiveField = null;
            }
            updateRegistration(6, lotteryActiveField);
            if (lotteryActiveField != null) {
                lotteryActive = lotteryActiveField.get();
            } else {
                lotteryActive = false;
            }
        } else {
            lotteryActive = false;
        }
        long lotteryFlags = dirtyFlags & 0x740L;
        // The button is enabled only when a lottery input is dirty, the balance is positive and
        // lotteryActive is true: balance 150 with active true enables it, while balance 0 disables
        // it whatever active holds.
        if (lotteryFlags == 0L || hasAmount == 0) {
            lotteryActive = false;
        }
        // firstButton is written only when a lottery input changed, so other updates leave its
        // enabled state as it was.
        if (lotteryFlags != 0L) {
            ViewBindingAdapters.bindEnabled(this.firstButton, lotteryActive);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.columnAmountTextView, errorMessage);
        }
        // Content state drives four views together: columnGroup is visible on ERROR, scrollView is
        // gone unless CONTENT, hintTextView_ is visible on LOADING and minutesTextView is visible
        // on EMPTY.
        if ((dirtyFlags & 0x608L) != 0L) {
            ViewBindingAdapters.bindVisible(this.columnGroup, isError);
            ViewBindingAdapters.bindGone(this.scrollView, isNotContent);
            ViewBindingAdapters.bindVisible(this.hintTextView_, isLoading);
            ViewBindingAdapters.bindVisible(this.minutesTextView, isEmpty);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // daysGroup is shown while the timer-running field is true and hidden when it is false
            // or missing.
            ViewBindingAdapters.bindVisible(this.daysGroup, hintVisible);
        }
        // The balance goes into counterTextView and the ticket count into lotteryTicketsTextView.
        if ((0x700L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.counterTextView, amountText);
            TextViewBindingAdapter.setText(this.lotteryTicketsTextView, ticketsText);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.daysTextView, daysText);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.hoursTextView, hoursText);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // The minutes text is written into labelTTextView.
            TextViewBindingAdapter.setText(this.labelTTextView, minutesText);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.secondsTextView, secondsText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports whether any bit is still waiting for executeBindings, reading it under the same
        // lock that writes the bits.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHintVisible(fieldId);
            case 1:
                return onChangeViewModelTicketText(fieldId);
            case 2:
                return onChangeViewModelCounterText(fieldId);
            case 3:
                return onChangeViewModelState(fieldId);
            case 4:
                return onChangeViewModelSubtitle(fieldId);
            case 5:
                return onChangeViewModelAmount(fieldId);
            case 6:
                return onChangeViewModelIsWon(fieldId);
            case 7:
                return onChangeViewModelMessage(fieldId);
            case 8:
                // Slot 8, the lottery data LiveData, marks 0x100 on a whole-value change.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable BonusesLotteryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Slot 3, content state: marks bit 0x8 on BR._all.
     */
    public final boolean onChangeViewModelState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, error message: marks bit 0x80 on BR._all.
     */
    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, lottery active: marks bit 0x40, which re-runs the lottery block and the firstButton
     * update but not the texts.
     */
    public final boolean onChangeViewModelIsWon(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, timer running: marks bit 0x1 on BR._all.
     */
    public final boolean onChangeViewModelHintVisible(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the days flow: marks bit 0x20 on BR._all.
     */
    public final boolean onChangeViewModelAmount(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, the hours flow: marks bit 0x10 on BR._all.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BonusesLotteryViewModel) variable);
            return true;
        }
        return false;
    }
}
