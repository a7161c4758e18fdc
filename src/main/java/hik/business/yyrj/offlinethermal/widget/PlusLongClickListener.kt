package hik.business.yyrj.offlinethermal.widget

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * Starts a 100 ms tick that repeats the plus step while the button is held.
 */
internal class PlusLongClickListener(val dialog: ThermalSettingDialog) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // The handle is kept in plusDisposable so that lifting the finger can end the repeat.
        dialog.plusDisposable = io.reactivex.Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                PlusRepeatConsumer(this)
            )
        // Returning true consumes the long click, so no extra click step follows on release.
        return true
    }
}
