/*
 * Stand-in for the Android device that hosts the app: the start command. It starts the server
 * stand-in, points the app's server address setting at it, launches the manifest's launcher
 * activity under Robolectric as Android would, follows the screens it opens, and prints the screen
 * that shows: its activity and its visible texts.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import r.lib.util.ConfigStore;

public final class AppHost {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Device.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Device {
        @Test
        public void launch() throws ClassNotFoundException {
            StandInServer server = StandInServer.start();
            ConfigStore.put("app.configure", RuntimeEnvironment.getApplication(), "app.manage.server.address", server.baseUrl());
            // the image hosts the code names reach the stand-in's files through it, as a proxy
            java.net.URI base = java.net.URI.create(server.baseUrl());
            System.setProperty("http.proxyHost", base.getHost());
            System.setProperty("http.proxyPort", Integer.toString(base.getPort()));

            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
                if (next == null) break;
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            server.stop();
        }

        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
                if (shown != null && shown.length() > 0) System.out.println("  " + shown);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
