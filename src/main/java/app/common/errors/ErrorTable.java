package app.common.errors;

import gaia.error.BaseErrors;

/**
 * An error table named by its table name.
 */
public abstract class ErrorTable extends BaseErrors {
    public abstract String getTableName();

    /**
     * BaseErrors reports the table name as its name; the messages are left to subclasses.
     */
    @Override
    public String getName() {
        return getTableName();
    }
}
