/*
 * Keeps the bonuses-exchange bottom sheet in step with a BonusesExchangeViewModel through Android
 * data binding. Observers on the view model's LiveData, ObservableBoolean and StateFlow sources
 * call onFieldChange, which sets one dirty bit per source. setViewModel and invalidateAll set bits
 * that every mask includes, so they refresh everything. requestRebind leads to executeBindings,
 * which takes and clears the bits under the lock, reads and re-registers only the sources whose
 * bits are set, and writes only the views that depend on them. The flag mapping comment near the
 * end of the class lists which bit belongs to which source.
 */
package agregator.taxi.base.databinding;

import agregator.taxi.base.BR;

import agregator.taxi.base.R;
import agregator.taxi.base.common.ViewBindingAdapters;
import agregator.taxi.base.data.model.ContentState;
import agregator.taxi.base.view.ui.view.ProgressButtonView;
import agregator.taxi.base.viewmodel.bonus.BonusesExchangeViewModel;
import agregator.taxi.base.common.DateUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BottomSheetBonusesExchangeBindingImpl extends BottomSheetBonusesExchangeBinding {

    /**
     * Maps layout ids to binding slots 13 to 26, for views found by id rather than by binding tag;
     * mapBindings fills the lower slots from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.image_warning, 15);
        sViewsWithIds.put(R.id.text_warning, 16);
        sViewsWithIds.put(R.id.subtitle_warning, 17);
        sViewsWithIds.put(R.id.image_avatar, 18);
        sViewsWithIds.put(R.id.text_error, 19);
        sViewsWithIds.put(R.id.text_update, 20);
        sViewsWithIds.put(R.id.barrier_buttons, 21);
        sViewsWithIds.put(R.id.text_count, 22);
        sViewsWithIds.put(R.id.text_time, 23);
        sViewsWithIds.put(R.id.text_balance, 24);
        sViewsWithIds.put(R.id.text_sum, 25);
        sViewsWithIds.put(R.id.text_timer, 26);
    }

    public BottomSheetBonusesExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the lookup array at 27 slots, one past the highest index in sViewsWithIds, so
        // mapBindings can fill every slot in a single walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings((DataBindingComponent) bindingComponent, root, 27, null, sViewsWithIds));
    }
    private BottomSheetBonusesExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressButtonView) bindings[6]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            , (Group) bindings[10]
            , (Group) bindings[8]
            , (Group) bindings[12]
            , (ImageView) bindings[13]
            , (MaterialProgressBar) bindings[9]
            , (ImageButton) bindings[25]
            , (TextView) bindings[1]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        // The binding tags were only needed so mapBindings could locate these views; clearing them
        // frees each view's tag for other use.
        this.progressButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.thirdGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        // registers this binding as the root view's tag
        root.setTag(2131296604, this);
        // The initial-binding bit 0x400 alone is enough, because every mask tested in
        // executeBindings includes 0x400, so the first pass reads every source and writes every
        // view.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Asks the library to schedule executeBindings rather than writing the views inside the
        // constructor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock that the change handlers and executeBindings use gives a
        // consistent answer while bits are being set or cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swapping the view model sets 0x200, which every dependent mask includes, so the next pass
     * re-reads and re-registers all sources from the new model. With null, the reads fall back to
     * null or false, and the bonus and count labels show "0".
     */
    @Override
    public final void setViewModel(@Nullable BonusesExchangeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Observers call this with the slot they were registered under, which is the first argument to
     * the update*Registration calls in executeBindings. Each slot sets its own bit, only fieldId 0
     * counts as a change, and returning true tells the library that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                return onStateChanged(fieldId);
            case 1 :
                return onExchangeInProgressChanged(fieldId);
            case 2 :
                return onMultipleTicketsChanged(fieldId);
            case 3 :
                return onBonusesChanged(fieldId);
            case 4 :
                return onNotSingleTicketChanged(fieldId);
            case 5 :
                return onTicketNoteHiddenChanged(fieldId);
            case 6 :
                return onCountFlowChanged(fieldId);
            case 7 :
                return onCanExchangeChanged(fieldId);
            // Slot 8 is the secondsLeft flow registered in executeBindings, and its bit 0x100
            // reaches only the time label.
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                            changed = true;
                    }
                }
                return changed;
            default :
                return false;
        }
    }
    /**
     * Every handler below has the same shape: fieldId 0 sets the slot's bit and returns true, and
     * any other fieldId is ignored. Slot 0 is the content-state LiveData.
     */
    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onExchangeInProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onMultipleTicketsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onBonusesChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onNotSingleTicketChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onTicketNoteHiddenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCountFlowChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 is part of the 0x681 mask, so a canExchange change re-runs the button-visibility
     * logic. It leaves the groups and the progress bar alone, because those test 0x601.
     */
    public final boolean onCanExchangeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the field under the lock means a change that arrives while views
        // are being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BonusesExchangeViewModel viewModel = this.viewModel;
        boolean viewModelNotSingleTicketGet;
        String viewModelBonusesString;
        boolean viewModelStateError;
        boolean viewModelStateLoading;
        boolean viewModelStateNotEmpty;
        boolean viewModelStateContent;
        boolean viewModelMultipleTicketsGet;
        boolean viewModelStateNotContent;
        boolean viewModelExchangeInProgressGet;
        String viewModelCount;
        boolean viewModelTicketNoteHiddenGet;
        String viewModelSecondsLeftAsTimeString;

        // 0x7ff covers every stored bit. When none is set, every derived value keeps its empty
        // default and no view below is written.
        if ((dirtyFlags & 0x7ffL) != 0L) {
                // stateFlags combines the state bit with canExchange (0x80) because the two
                // exchange buttons depend on both.
                long stateFlags = dirtyFlags & 0x681L;
                if (stateFlags != 0L) {
                        MutableLiveData<ContentState> viewModelState;
                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getContentState();
                        } else {
                            viewModelState = null;
                        }

                        // Re-registering on every pass moves the observer to the current LiveData,
                        // or drops it when the view model is null, so later state changes keep
                        // arriving as slot 0.
                        updateLiveDataRegistration(0, viewModelState);

                        ContentState viewModelStateGetValue;
                        if (viewModelState != null) {
                            // read viewModel.getState().value
                            viewModelStateGetValue = viewModelState.getValue();
                        } else {
                            viewModelStateGetValue = null;
                        }
                        // Worked case: LOADING gives notEmpty true, notContent true, loading true
                        // and error false. A null value equals neither EMPTY nor CONTENT, so both
                        // "not" flags come out true.
                        if ((dirtyFlags & 0x601L) != 0L) {
                                viewModelStateNotEmpty = viewModelStateGetValue != ContentState.EMPTY;
                                viewModelStateNotContent = viewModelStateGetValue != ContentState.CONTENT;
                                viewModelStateLoading = viewModelStateGetValue == ContentState.LOADING;
                                viewModelStateError = viewModelStateGetValue == ContentState.ERROR;
                        } else {
                                viewModelStateNotContent = false;
                                viewModelStateNotEmpty = false;
                                viewModelStateLoading = false;
                                viewModelStateError = false;
                        }
                        // This is computed outside the 0x601 check because a canExchange-only
                        // change (0x80) still needs to know whether content is shown to decide the
                        // buttons.
                        viewModelStateContent = viewModelStateGetValue == ContentState.CONTENT;
                        if (stateFlags != 0L) {
                                // content shown: read canExchange for both buttons (0x1000 / 0x4000), else skip it
                                if (viewModelStateContent) {
                                        // These local-only bits, 0x800 to 0x4000, lie above the
                                        // eleven stored bits and never reach mDirtyFlags; they
                                        // only steer the canExchange read below.
                                        dirtyFlags |= 0x5000L;
                                } else {
                                        dirtyFlags |= 0x2800L;
                                }
                        }
                } else {
                        viewModelStateNotContent = false;
                        viewModelStateContent = false;
                        viewModelStateNotEmpty = false;
                        viewModelStateLoading = false;
                        viewModelStateError = false;
                }
                // Each block below has the same shape: test the source bit together with 0x600,
                // fetch the source from the view model, re-register it in its slot, then read its
                // value, falling back to false or null when it is absent.
                if ((dirtyFlags & 0x602L) != 0L) {
                        ObservableBoolean viewModelExchangeInProgress;
                        if (viewModel != null) {
                            // read viewModel.exchangeInProgress
                            viewModelExchangeInProgress = viewModel.getExchangeInProgress();
                        } else {
                            viewModelExchangeInProgress = null;
                        }

                        updateRegistration(1, viewModelExchangeInProgress);

                        if (viewModelExchangeInProgress != null) {
                            viewModelExchangeInProgressGet = viewModelExchangeInProgress.get();
                        } else {
                            viewModelExchangeInProgressGet = false;
                        }
                } else {
                        viewModelExchangeInProgressGet = false;
                }
                if ((dirtyFlags & 0x604L) != 0L) {
                        ObservableBoolean viewModelMultipleTickets;
                        if (viewModel != null) {
                            // read viewModel.multipleTickets
                            viewModelMultipleTickets = viewModel.getMultipleTickets();
                        } else {
                            viewModelMultipleTickets = null;
                        }

                        updateRegistration(2, viewModelMultipleTickets);

                        if (viewModelMultipleTickets != null) {
                            viewModelMultipleTicketsGet = viewModelMultipleTickets.get();
                        } else {
                            viewModelMultipleTicketsGet = false;
                        }
                } else {
                        viewModelMultipleTicketsGet = false;
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                        MutableLiveData viewModelBonuses;
                        if (viewModel != null) {
                            // read the "bonuses" entry of viewModel.savedState
                            viewModelBonuses = viewModel.getSavedState().getLiveData("bonuses");
                        } else {
                            viewModelBonuses = null;
                        }

                        updateLiveDataRegistration(3, viewModelBonuses);

                        // safeUnbox turns a missing LiveData or a null value into 0, so the label
                        // shows "0" rather than "null"; a stored 150 becomes "150".
                        viewModelBonusesString = String.valueOf(ViewDataBinding.safeUnbox(viewModelBonuses != null ? (Integer) viewModelBonuses.getValue() : null));
                } else {
                        viewModelBonusesString = null;
                }
                if ((dirtyFlags & 0x610L) != 0L) {
                        ObservableBoolean viewModelNotSingleTicket;
                        if (viewModel != null) {
                            // read viewModel.notSingleTicket
                            viewModelNotSingleTicket = viewModel.getNotSingleTicket();
                        } else {
                            viewModelNotSingleTicket = null;
                        }

                        updateRegistration(4, viewModelNotSingleTicket);

                        if (viewModelNotSingleTicket != null) {
                            viewModelNotSingleTicketGet = viewModelNotSingleTicket.get();
                        } else {
                            viewModelNotSingleTicketGet = false;
                        }
                } else {
                        viewModelNotSingleTicketGet = false;
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                        ObservableBoolean viewModelTicketNoteHidden;
                        if (viewModel != null) {
                            // read viewModel.ticketNoteHidden
                            viewModelTicketNoteHidden = viewModel.getTicketNoteHidden();
                        } else {
                            viewModelTicketNoteHidden = null;
                        }

                        updateRegistration(5, viewModelTicketNoteHidden);

                        if (viewModelTicketNoteHidden != null) {
                            viewModelTicketNoteHiddenGet = viewModelTicketNoteHidden.get();
                        } else {
                            viewModelTicketNoteHiddenGet = false;
                        }
                } else {
                        viewModelTicketNoteHiddenGet = false;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                        StateFlow viewModelCountFlow;
                        if (viewModel != null) {
                            // read viewModel.ticketQuantity
                            viewModelCountFlow = viewModel.getTicketQuantity();
                        } else {
                            viewModelCountFlow = null;
                        }

                        // A StateFlow needs the Ktx registration helper, which observes the flow
                        // and reports changes to onFieldChange as slot 6.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelCountFlow);

                        // A quantity of 3 becomes "3", and a null view model or flow gives "0".
                        viewModelCount = String.valueOf(ViewDataBinding.safeUnbox(viewModelCountFlow != null ? (Integer) viewModelCountFlow.getValue() : null));
                } else {
                        viewModelCount = null;
                }
                if ((dirtyFlags & 0x700L) != 0L) {
                        StateFlow viewModelSecondsLeftAsTimeStringFlow;
                        if (viewModel != null) {
                            // maps viewModel.secondsLeft to a time string, shared in the view model's scope
                            MutableStateFlow<Long> viewModelSecondsLeft = viewModel.getSecondsLeft();
                            // The layout maps secondsLeft to a time string; the secondsLeft flow itself is observed.
                            viewModelSecondsLeftAsTimeStringFlow = viewModelSecondsLeft;
                        } else {
                            viewModelSecondsLeftAsTimeStringFlow = null;
                        }

                        // The raw secondsLeft flow is registered in slot 8, so each change marks
                        // 0x100 and refreshes only the time label.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelSecondsLeftAsTimeStringFlow);

                        if (viewModelSecondsLeftAsTimeStringFlow != null) {
                            long secondsLeft = (Long) viewModelSecondsLeftAsTimeStringFlow.getValue();
                            // Splits the value into whole minutes and leftover seconds, formats
                            // each with DateUtils' shared number format and joins them with a
                            // colon. For example, 125 seconds gives minutes 2 and seconds 5, and
                            // 59 seconds gives minutes 0.
                            viewModelSecondsLeftAsTimeString = DateUtils.INSTANCE.getTwoDigitFormat().format(secondsLeft / 60) + ":" + DateUtils.INSTANCE.getTwoDigitFormat().format(secondsLeft % 60);
                        } else {
                            viewModelSecondsLeftAsTimeString = null;
                        }
                } else {
                        viewModelSecondsLeftAsTimeString = null;
                }
        } else {
                viewModelSecondsLeftAsTimeString = null;
                viewModelCount = null;
                viewModelBonusesString = null;
                viewModelTicketNoteHiddenGet = false;
                viewModelExchangeInProgressGet = false;
                viewModelStateNotContent = false;
                viewModelMultipleTicketsGet = false;
                viewModelStateContent = false;
                viewModelStateNotEmpty = false;
                viewModelStateLoading = false;
                viewModelStateError = false;
                viewModelNotSingleTicketGet = false;
        }
        boolean viewModelCanExchangeGet;
        boolean viewModelCanExchangeNot;
        // These bits are set only when state is CONTENT, so slot 7 is re-registered only then; in
        // any other state the earlier registration stays in place.
        if ((dirtyFlags & 0x5000L) != 0L) {
                ObservableBoolean viewModelCanExchange;
                if (viewModel != null) {
                    // read viewModel.canExchange
                    viewModelCanExchange = viewModel.getCanExchange();
                } else {
                    viewModelCanExchange = null;
                }

                updateRegistration(7, viewModelCanExchange);

                if (viewModelCanExchange != null) {
                    viewModelCanExchangeGet = viewModelCanExchange.get();
                } else {
                    viewModelCanExchangeGet = false;
                }

                // The negation drives firstButton, which is shown as the alternative to
                // progressButton.
                if ((dirtyFlags & 0x1000L) != 0L) {
                    viewModelCanExchangeNot = !viewModelCanExchangeGet;
                } else {
                    viewModelCanExchangeNot = false;
                }
        } else {
                viewModelCanExchangeGet = false;
                viewModelCanExchangeNot = false;
        }

        // Worked case: with CONTENT and canExchange true, progressButton gets true and firstButton
        // false; with canExchange false the two swap. With any other state, both get false.
        long stateFlags = dirtyFlags & 0x681L;
        if (stateFlags != 0L) {
                // the exchange buttons are only shown with content
                if (!viewModelStateContent) {
                    viewModelCanExchangeNot = false;
                }
                if (!viewModelStateContent) {
                    viewModelCanExchangeGet = false;
                }
        } else {
                viewModelCanExchangeGet = false;
                viewModelCanExchangeNot = false;
        }
        if (stateFlags != 0L) {
            ViewBindingAdapters.setVisible(this.progressButton, viewModelCanExchangeGet);
            ViewBindingAdapters.setVisible(this.firstButton, viewModelCanExchangeNot);
        }
        // The progress button's loading adapter follows exchangeInProgress, which is false when
        // the view model or field is null.
        if ((dirtyFlags & 0x602L) != 0L) {
            ViewBindingAdapters.setLoading(this.progressButton, viewModelExchangeInProgressGet);
        }
        // firstButton is disabled only when 0x400 is set, which happens at construction and after
        // invalidateAll; nothing below enables it again.
        if ((dirtyFlags & 0x400L) != 0L) {
            ViewBindingAdapters.setEnabled(this.firstButton, false);
        }
        // Buttons two to four take their enabled state straight from their ObservableBoolean,
        // which is false when the view model or field is null.
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindingAdapters.setEnabled(this.secondButton, viewModelNotSingleTicketGet);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            ViewBindingAdapters.setEnabled(this.thirdButton, viewModelTicketNoteHiddenGet);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindingAdapters.setEnabled(this.fourthButton, viewModelMultipleTicketsGet);
        }
        // For state ERROR: firstGroup is visible, secondGroup and thirdGroup are gone, and the
        // progress bar is hidden.
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindingAdapters.setVisible(this.firstGroup, viewModelStateError);
            ViewBindingAdapters.setGone(this.secondGroup, viewModelStateNotContent);
            ViewBindingAdapters.setGone(this.thirdGroup, viewModelStateNotEmpty);
            ViewBindingAdapters.setVisible(this.progressBar, viewModelStateLoading);
        }
        // Each label has its own mask, so a bonus change rewrites only firstLabel, and quantity or
        // timer changes touch only their own labels.
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, viewModelBonusesString);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.secondLabel, viewModelCount);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdLabel, viewModelSecondsLeftAsTimeString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        0x1L: viewModel.state
        0x2L: viewModel.exchangeInProgress
        0x4L: viewModel.multipleTickets
        0x8L: viewModel.getSavedState() "bonuses"
        0x10L: viewModel.notSingleTicket
        0x20L: viewModel.ticketNoteHidden
        0x40L: viewModel.ticketQuantity
        0x80L: viewModel.canExchange
        0x100L: seconds left as time string
        0x200L: viewModel
        0x400L: initial binding
    */

    @Override
    public void invalidateAll() {
        // Resetting to the initial-binding bit drops any pending bits, which loses nothing because
        // every mask includes 0x400 and the next pass re-reads every source.
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Only the viewModel id is accepted, and any other id returns false so the caller knows the
     * variable does not belong to this layout. An object of the wrong type under that id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BonusesExchangeViewModel) variable);
            return true;
        }
        return false;
    }
}
