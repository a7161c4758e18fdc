package testsupport

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource

/** RxJava's io work and Android main-thread deliveries run on the calling thread for each test. */
class SameThreadRx : ExternalResource() {
    override fun before() {
        // Trampoline runs the work on the calling thread, so results arrive before the test's next
        // line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() {
        // Restores the default schedulers so that other tests do not inherit the same-thread ones.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
