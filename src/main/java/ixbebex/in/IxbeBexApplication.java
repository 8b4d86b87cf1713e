/*
 * Keeps the running Application in a static field for get() and opens the session preferences at
 * startup, before any screen reads them.
 */
package ixbebex.in;

import android.app.Application;

import ixbebex.in.Session.SessionLogin;

public class IxbeBexApplication extends Application {
    private static IxbeBexApplication app;

    public static IxbeBexApplication get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        SessionLogin.init(this);
    }
}
