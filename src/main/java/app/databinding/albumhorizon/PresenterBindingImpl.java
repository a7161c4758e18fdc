/*
 * Concrete PresenterBinding for a layout whose only mapped view is a root FrameLayout. It stores
 * an AlbumItemViewModel but binds no expressions, so a bind pass only clears the dirty flags. With
 * zero registration slots, no observable change is tracked.
 */
package app.databinding.albumhorizon;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.DataBindingBR;
import hik.service.thermalalbum.presentation.AlbumItemViewModel;

public class PresenterBindingImpl extends PresenterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags;
    private final FrameLayout rootLayout;

    public PresenterBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 1, sIncludes,
                                sViewsWithIds));
    }

    private PresenterBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        // The -1 is overwritten by invalidateAll's 2 at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean retVal = true;
        if (DataBindingBR.presenter != variableId) {
            retVal = false;
        } else {
            setPresenter((AlbumItemViewModel) variable);
        }
        return retVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Consuming the flags is the only effect of the pass; afterwards hasPendingBindings
            // returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2. No bit is ever tested, so any nonzero value simply marks a pass as
            // pending.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Stores the presenter without marking anything dirty, notifying observers or requesting a
     * rebind.
     */
    public void setPresenter(final AlbumItemViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: no field is registered, so no change can mark this binding dirty.
        return false;
    }
}
