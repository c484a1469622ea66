// Stand-in for Crashlytics' FirebaseCrashlytics: the app-wide instance holding the crash-log core.
package D3;

import H3.p_2;

public class c_2 {
    private static c_2 instance;

    public final p_2 a;

    private c_2(p_2 core) {
        this.a = core;
    }

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2(new p_2());
        }
        return instance;
    }
}
