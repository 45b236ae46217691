package com.selmevan.sol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapsInitializer;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.config.HttpUrlConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.URI;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app under Robolectric against the stub server, started in-process. */
@RunWith(AppRunner.class)
public abstract class AppTestBase {
    /** Each test gets the server fresh from its data file; AMap's map SDK stays off the network. */
    @Before
    public void startServer() throws Exception {
        MapsInitializer.setNetworkEnable(false);
        // The stopped server's socket may take a moment to be let go.
        for (int tries = 0; ; tries++) {
            try {
                StubServer.start(URI.create(HttpUrlConfig.BASE_URL).getPort());
                return;
            } catch (BindException e) {
                if (tries == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** A call to the stub server from outside the app (another phone, a browser); form is null for GET. */
    protected static String http(String path, String form) throws Exception {
        return http(path, form, null);
    }

    protected static String http(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HttpUrlConfig.BASE_URL + path).openConnection();
        c.setRequestProperty("machineType", "OtherPhone");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Whether the stub server no longer takes a session's token. */
    protected static boolean refused(String token) {
        try {
            return !http("ldw-app/v1/users/userInfo", null, token).contains("\"success\":true");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run until the condition holds: answers arrive on OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the real password screen; returns the screen it leaves, which asked for MainActivity. */
    protected static LoginPwdActivity login(String account, String password) {
        LoginPwdActivity screen = launch(LoginPwdActivity.class);
        type(screen, R.id.account, account);
        type(screen, R.id.password, password);
        ((CheckBox) screen.findViewById(R.id.login_checkbox)).setChecked(true);
        click(screen.findViewById(R.id.login_btn));
        waitUntil(() -> !MMKVUtil.getString("token").isEmpty());
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        if (!MainActivity.class.getName().equals(shadowOf(screen).peekNextStartedActivity().getComponent().getClassName())) {
            throw new AssertionError("login did not open MainActivity");
        }
        return screen;
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return started(screen, intent).get();
    }

    /** Starts the screen and keeps its controller, so a test can have Android recreate it. */
    protected static <T extends Activity> ActivityController<T> started(Class<T> screen, Intent intent) {
        intent.setClassName("com.selmevan.sol", screen.getName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Starts the screen that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Waits until the screen asked for the next one, then starts it. */
    protected static <T extends Activity> T waitFollow(Activity from, Class<T> next) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, next);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown TextView with exactly this text, or null. */
    protected static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under root; fails listing the texts there when it is missing. */
    protected static void tapText(View root, String text) {
        TextView found = viewWithText(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + textOf(root));
        }
        click(found);
    }

    /** Taps the button with this text on the dialog. */
    protected static void tapDialogButton(Dialog dialog, String text) {
        tapText(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the button with this text on the latest dialog. */
    protected static void tapDialogButton(String text) {
        tapDialogButton(latestDialog(), text);
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast shows exactly this text. */
    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Lays the whole list out, then returns the row showing the text. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The texts a person sees on the view tree, one per line. */
    protected static String textOf(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    protected static String textOf(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
