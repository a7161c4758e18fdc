/*
 * Supplies shared RxJava schedulers: single-thread, computation, io, trampoline and new-thread.
 * When b_2 loads, each field except the trampoline one goes through an RxJavaPlugins init hook.
 * The hook gets a Callable that reads a nested holder class, so that scheduler is only built if
 * the hook calls it. The public accessors pass the stored scheduler through the matching
 * RxJavaPlugins on-hook on every call, so a handler installed later still replaces the result.
 * computation() and io() just delegate to a() and b().
 */
package g.a.h;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class b_2 {
    /**
     * All five fields are set together, in declaration order, during b_2's static initialisation,
     * so the init hooks run exactly once.
     */
    static final Scheduler a = RxJavaPlugins.initSingleScheduler(new h_2());
    static final Scheduler b = RxJavaPlugins.initComputationScheduler(new b_3());
    static final Scheduler c = RxJavaPlugins.initIoScheduler(new c_2());
    static final Scheduler d = TrampolineScheduler.instance();
    static final Scheduler e = RxJavaPlugins.initNewThreadScheduler(new f_2());

    public static Scheduler a() {
        // Reads the on-hook each time rather than caching its result, so a handler set after class
        // loading still applies.
        return RxJavaPlugins.onComputationScheduler(b);
    }

    public static Scheduler b() {
        return RxJavaPlugins.onIoScheduler(c);
    }

    public static Scheduler c() {
        return RxJavaPlugins.onSingleScheduler(a);
    }

    public static Scheduler computation() {
        return a();
    }

    public static Scheduler io() {
        return b();
    }

    static final class b_3 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            // Inside b_2, a_2 resolves to the nested holder class, which shadows the package-level
            // interface of the same name.
            return a_2.a;
        }
    }

    static final class h_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return g_2.a;
        }
    }

    static final class f_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return e_2.a;
        }
    }

    static final class c_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return d_2.a;
        }
    }

    // Holder classes: each instance is created only when its holder is first touched.
    static final class e_2 {
        static final Scheduler a = new NewThreadScheduler();
    }

    static final class d_2 {
        static final Scheduler a = new IoScheduler();
    }

    static final class a_2 {
        static final Scheduler a = new ComputationScheduler();
    }

    static final class g_2 {
        static final Scheduler a = new SingleScheduler();
    }
}
