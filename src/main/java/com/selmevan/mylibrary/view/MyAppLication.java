/*
 * Static holder for the Application; getApplication returns null until putApplication is called.
 */
package com.selmevan.mylibrary.view;

import android.app.Application;

public class MyAppLication extends Application {
    private static Application application;

    public static void putApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
