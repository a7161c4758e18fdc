package hik.business.yyrj.offlinethermal.widget

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MinusRepeatStarter (
        val dialog : ThermalSettingDialog
) : View.OnLongClickListener {
    override fun onLongClick(view : View?): Boolean {
        // The new subscription replaces dialog.minusDisposable, so cancelling the hold is done through
        // that field.
        dialog.apply {
            // repeat the minus step every 100 ms while the button is held
            minusDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MinusRepeatTask(this@MinusRepeatStarter))
        }
        // Returning true consumes the long click so no ordinary click fires on release.
        return true
    }
}
