// Stand-in for the Android data-binding runtime (databinding-adapters), which no registry serves.
package androidx.databinding.adapters;

import android.widget.SeekBar;

/** Setters the bindings call on SeekBars. */
public class SeekBarBindingAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (view.getProgress() != progress) {
            view.setProgress(progress);
        }
    }
}
