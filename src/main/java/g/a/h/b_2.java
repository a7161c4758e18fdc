package g.a.h;

import g.a.e.g.n;
import g.a.e.g.o;

import java.util.concurrent.Callable;

/**
 * Holds four static g.a.o instances plus one more built by o.b(); each Callable defers creation to
 * a holder class.
 */
public final class b_2 {
    /**
     * The Callable is passed rather than the instance, so the n object is only built when the
     * holder g_2 is first touched.
     */
    static final g.a.o a = g.a.g.a_2.e(new h_2());
    static final g.a.o b = g.a.g.a_2.b(new b_3());
    static final g.a.o c = g.a.g.a_2.c(new c_2());
    static final g.a.o d = o.b();
    static final g.a.o e = g.a.g.a_2.d(new f_2());

    /**
     * Returns the instance built from holder a_2, passed through g.a.g.a_2.a before it is handed
     * out.
     */
    public static g.a.o a() {
        return g.a.g.a_2.a(b);
    }

    public static g.a.o b() {
        return g.a.g.a_2.b(c);
    }

    public static g.a.o c() {
        return g.a.g.a_2.c(a);
    }

    /**
     * Touching a_2.a here is what triggers loading of that holder and its instance.
     */
    static final class b_3 implements Callable<g.a.o> {
        @Override
        public g.a.o call() {
            return a_2.a;
        }
    }

    static final class h_2 implements Callable<g.a.o> {
        @Override
        public g.a.o call() {
            return g_2.a;
        }
    }

    static final class f_2 implements Callable<g.a.o> {
        @Override
        public g.a.o call() {
            return e_2.a;
        }
    }

    static final class c_2 implements Callable<g.a.o> {
        @Override
        public g.a.o call() {
            return d_2.a;
        }
    }

    // Holder classes: each instance is created only when its holder is first touched.
    static final class e_2 {
        static final g.a.o a = new g.a.e.g.e_2();
    }

    static final class d_2 {
        static final g.a.o a = new g.a.e.g.d_2();
    }

    static final class a_2 {
        static final g.a.o a = new g.a.e.g.b_2();
    }

    static final class g_2 {
        static final g.a.o a = new n();
    }
}
