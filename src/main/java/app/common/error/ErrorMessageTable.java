package app.common.error;

import android.util.SparseArray;

import gaia.error.BaseErrors;

/**
 * An error table named by its error domain.
 */
public abstract class ErrorMessageTable extends BaseErrors {
    public abstract String getErrorDomain();

    public abstract SparseArray<String> getErrorMessages();

    @Override
    public String getName() {
        return getErrorDomain();
    }

    @Override
    public SparseArray<String> getMessages() {
        return getErrorMessages();
    }
}
