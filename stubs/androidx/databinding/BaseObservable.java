// Stand-in for the Android data-binding runtime (databinding-runtime), which no registry serves.
package androidx.databinding;

/** An Observable that keeps its callbacks in a PropertyChangeRegistry made on first use. */
public class BaseObservable implements Observable {
    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry().add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry().remove(callback);
    }

    /** Field id 0 (BR._all) tells every listener that all properties may have changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        registry().notifyCallbacks(this, fieldId, null);
    }

    private synchronized PropertyChangeRegistry registry() {
        if (callbacks == null) {
            callbacks = new PropertyChangeRegistry();
        }
        return callbacks;
    }
}
