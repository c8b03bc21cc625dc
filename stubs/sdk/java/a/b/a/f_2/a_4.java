// Stand-in for an unidentified third-party SDK that App.onCreate configures under the obfuscated
// name a.b.a.f_2.a_4 (e(false), c(), a(application); nothing else in the app uses it): not the
// real library; only the members this app calls. They do nothing.
package a.b.a.f_2;

import android.app.Application;

public final class a_4 {

    private a_4() {
    }

    public static void e(boolean flag) {
    }

    public static void c() {
    }

    public static void a(Application application) {
    }
}
