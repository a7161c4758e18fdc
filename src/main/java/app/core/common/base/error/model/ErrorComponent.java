/*
 * Adapts BaseErrors so that a subclass supplies a component name and a message table, which
 * getName and getMessages return unchanged.
 */
package app.core.common.base.error.model;

import android.util.SparseArray;

import gaia.error.BaseErrors;

/**
 * An error table named by its component.
 */
public abstract class ErrorComponent extends BaseErrors {
    public abstract String getComponentName();

    public abstract SparseArray<String> getErrorMessages();

    /**
     * Passes the resource id straight to the inherited getString, as a helper open to subclasses.
     */
    protected String resolveMessage(int resId) {
        return getString(resId);
    }

    @Override
    public String getName() {
        return getComponentName();
    }

    @Override
    public SparseArray<String> getMessages() {
        return getErrorMessages();
    }
}
