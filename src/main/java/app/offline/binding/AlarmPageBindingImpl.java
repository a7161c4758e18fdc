/*
 * Binds an AlarmViewModel to the alarm page: its name goes to one TextView, and its observable
 * time and status fields go to two more, with status shown in statusText. Setters and field-change
 * callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites just the views whose masks match. The time and
 * status fields are observed through local slots 0 and 1, which are re-registered whenever the
 * model may have changed.
 */
package app.offline.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.LayoutTypes;
import app.databinding.ResourceIds;
import hik.business.yyrj.offlinethermal.presentation.alarm.AlarmViewModel;
import hik.pm.widget.pageindicator.PageIndicatorsView;

public class AlarmPageBindingImpl extends AlarmPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 only until the constructor's invalidateAll replaces it with 8, the full-rebind
     * bit, so the first pass fills every text.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView timeText;
    private final TextView nameText;

    static {
        sViewsWithIds.put(ResourceIds.backIv, 4);
        sViewsWithIds.put(ResourceIds.viewPager, 5);
        sViewsWithIds.put(ResourceIds.pageindicator, 6);
        sViewsWithIds.put(ResourceIds.registeredIv, 7);
        sViewsWithIds.put(ResourceIds.deleteIv, 8);
    }

    public AlarmPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AlarmPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[4], (TextView) bindings[1],
                (ImageView) bindings[8], (PageIndicatorsView) bindings[6], (ImageView) bindings[7],
                (ViewPager) bindings[5]);
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case LayoutTypes.LAYOUT_ONLINE_FRAGMENT_RE:
                setAlarm((AlarmViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setAlarm(AlarmViewModel alarm) {
        this.alarm = alarm;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(LayoutTypes.LAYOUT_ONLINE_FRAGMENT_RE);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the time field and slot 1 the status field, as the updateRegistration calls
        // show. So the slot 0 handler sets bit 1, which drives timeText, and the slot 1 handler
        // sets bit 2, which drives statusText.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((ObservableField) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStatusChanged(ObservableField<String> field, int fieldId) {
        // Only a change reported with fieldId equal to LayoutTypes.LAYOUT_NONE marks a bit and
        // returns true to ask for a rebind; other ids return false.
        if (fieldId != LayoutTypes.LAYOUT_NONE) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != LayoutTypes.LAYOUT_NONE) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String nameGet1Text;
        String timeGet1Text;
        String statusGet1Text = null;
        long dirtyFlags2;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a bit set by a callback while this pass
            // runs is kept for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null model blanks all three texts, because every getter below is skipped and null is
        // written.
        AlarmViewModel alarm2 = this.alarm;
        // bits: 1 = time field, 2 = status field, 4 = alarm model, 8 = full rebind
        if ((15 & dirtyFlags2) != 0) {
            // The name depends on the model alone, through bits 4 or 8 (mask 12). Example: a time
            // change sets only bit 1, so 12 & 1 is 0 and nameText is left untouched.
            if ((12 & dirtyFlags2) != 0) {
                if (alarm2 != null) {
                    nameGet1Text = alarm2.getName();
                } else {
                    nameGet1Text = null;
                }
            } else {
                nameGet1Text = null;
            }
            if ((dirtyFlags2 & 13) != 0) {
                ObservableField<String> timeField;
                if (alarm2 != null) {
                    timeField = alarm2.getTime();
                } else {
                    timeField = null;
                }
                // Re-registering slot 0 moves the observer to the current model's time field; with
                // a null field the earlier registration is dropped.
                updateRegistration(0, timeField);
                if (timeField != null) {
                    timeGet1Text = timeField.get();
                } else {
                    timeGet1Text = null;
                }
            } else {
                timeGet1Text = null;
            }
            if ((14 & dirtyFlags2) != 0) {
                ObservableField<String> statusField;
                if (alarm2 != null) {
                    statusField = alarm2.getStatus();
                } else {
                    statusField = null;
                }
                updateRegistration(1, statusField);
                if (statusField != null) {
                    statusGet1Text = statusField.get();
                }
            }
        } else {
            nameGet1Text = null;
            timeGet1Text = null;
        }
        // Each view is written only under the same mask that computed its text (14 status, 13
        // time, 12 name), so a null left by a skipped branch never reaches a view. Example: flags
        // 2 give 14 & 2 = 2, 13 & 2 = 0 and 12 & 2 = 0, so only statusText is set.
        if ((dirtyFlags2 & 14) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusGet1Text);
        }
        if ((dirtyFlags2 & 13) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeGet1Text);
        }
        if ((dirtyFlags2 & 12) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameGet1Text);
        }
    }
}
