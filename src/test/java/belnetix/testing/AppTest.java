package belnetix.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import belnetix.base.CLBBaseApplication;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import r.lib.util.ConfigStore;
import standin.StandInServer;

/**
 * Base of the tests that run the app against the stand-in server: a fresh server and fresh app
 * singletons for every test, the server address setting pointed at the server, and helpers to
 * wait for answers that arrive on OkHttp's threads.
 */
public abstract class AppTest {
    /** Classes whose static singletons outlive a test's application. */
    private static final String[] SINGLETONS = {
            "app.lib.NetworkMonitor", "belnetix.base.loader.LoginManager", "belnetix.base.loader.UserInfoManager",
            "belnetix.base.loader.CarManager", "belnetix.base.db.DatabaseHelper", "de.greenrobot.event.EventBus",
            "com.belnetix.handler.MessageHandler",
            "com.belnetix.handler.ShoppingCarHandler", "com.belnetix.handler.AreaHandler",
            "com.belnetix.handler.AdHandler", "com.belnetix.handler.TopicManager", "com.belnetix.handler.GoodsHandler",
            "com.belnetix.handler.OrderHandler", "com.belnetix.handler.DrinksManager",
            "com.belnetix.handler.MaintenanceHandler", "com.belnetix.handler.FileTransferManager"};

    protected StandInServer server;
    protected CLBBaseApplication app;
    /** Events the app posted, in order. */
    protected final List<Object> events = new ArrayList<>();
    private final Recorder recorder = new Recorder(events);

    /** Records every event posted on the bus, on the posting thread. */
    public static final class Recorder {
        private final List<Object> into;

        Recorder(List<Object> into) {
            this.into = into;
        }

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onEvent(Object event) {
            synchronized (into) {
                into.add(event);
            }
        }
    }

    @Before
    public void startStandIn() throws Exception {
        for (String name : SINGLETONS) {
            try {
                resetStatics(Class.forName(name));
            } catch (ClassNotFoundException notBuiltYet) {
                // a class still on the staging list
            }
        }
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
        server = StandInServer.start();
        app = (CLBBaseApplication) RuntimeEnvironment.getApplication();
        ConfigStore.put("app.configure", app, "app.manage.server.address", server.baseUrl());
        // the image hosts the code names reach the stand-in's files through it, as a proxy
        java.net.URI base = java.net.URI.create(server.baseUrl());
        System.setProperty("http.proxyHost", base.getHost());
        System.setProperty("http.proxyPort", Integer.toString(base.getPort()));
        EventBus.getDefault().register(recorder);
    }

    @After
    public void stopStandIn() {
        // answers still on their way would reach the next test's screens
        settle();
        EventBus.getDefault().unregister(recorder);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private static void resetStatics(Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && field.getType() == type) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds; fails
     * after 10 s.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, which must be of the expected class. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return show(from, expected, intent);
    }

    /** The screens the test opened, each with its controller. */
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> shown = new java.util.HashMap<>();

    /** Opens a screen over another, which goes to the background as it would on a device. */
    private <T extends Activity> T show(Activity from, Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<?> below = shown.get(from);
        if (below != null && !from.isFinishing()) {
            below.pause().stop();
        }
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.put(controller.get(), controller);
        return controller.get();
    }

    /** Opens the login screen as a later start of the app does. */
    protected com.belnetix.ui.LoginActivity openLogin() {
        ConfigStore.put("app.configure", app, "app.firstin", false);
        Activity init = Robolectric.buildActivity(com.belnetix.ui.InitActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return next(init, com.belnetix.ui.LoginActivity.class);
    }

    /** Logs in through the login screen and returns the screen it started. */
    protected Activity login(String account, String password) {
        com.belnetix.ui.LoginActivity login = openLogin();
        ((android.widget.EditText) login.findViewById(com.belnetix.R.id.m_account)).setText(account);
        ((android.widget.EditText) login.findViewById(com.belnetix.R.id.m_password)).setText(password);
        login.findViewById(com.belnetix.R.id.m_login_btn).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(login).getNextStartedActivity();
        try {
            Activity started = show(login, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            settle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the message a screen with a tip line shows there last (or "" when none). */
    protected String tipText() {
        android.widget.PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.getContentView() instanceof android.widget.TextView
                ? ((android.widget.TextView) popup.getContentView()).getText().toString() : "";
    }

    /** An album's answer: a new 800 x 600 photo, as a picked image's result. */
    protected Intent pickedPhoto() throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg", app.getCacheDir());
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(android.net.Uri.fromFile(photo));
    }

    /**
     * Points the scanner the screen opened (for a result) at a QR code of the text: the camera
     * shows the code and the real decoder reads it. The scanner's result goes back to the screen.
     */
    protected void scan(Activity from, String text) throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        // a silent phone: the scanner plays no beep
        ((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(from).getNextStartedActivityForResult();
        Shadows.shadowOf(from).getNextStartedActivity();
        com.belnetix.ui.zxing.CaptureActivity scanner = Robolectric.buildActivity(com.belnetix.ui.zxing.CaptureActivity.class, request.intent).setup().get();
        scanner.surfaceCreated(((android.view.SurfaceView) scanner.findViewById(com.belnetix.R.id.capturePreview)).getHolder());
        Field field = com.belnetix.ui.zxing.camera.CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        android.hardware.Camera camera = (android.hardware.Camera) field.get(com.belnetix.ui.zxing.camera.CameraManager.get());
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(y + size.height / 4) * size.width + x + size.width / 4] = 0;
                }
            }
        }
        Shadows.shadowOf(camera).invokePreviewCallback(frame);
        await(scanner::isFinishing);
        Shadows.shadowOf(from).receiveResult(request.intent, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
    }

    /** Waits until the app has no request to the server in flight, as a user who looks first would. */
    protected static void settle() {
        await(() -> {
            try {
                Field client = belnetix.base.network.OkHttpUtil.class.getDeclaredField("defaultClient");
                client.setAccessible(true);
                return ((com.squareup.okhttp.OkHttpClient) client.get(null)).getDispatcher().getRunningCallCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The user presses back on a screen; one that finishes goes away as it would on a device. */
    protected void back(Activity screen) {
        screen.onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        if (screen.isFinishing() && shown.containsKey(screen)) {
            shown.remove(screen).pause().stop().destroy();
        }
    }

    /** Clicks a view as a user can: only one that shows on the screen. */
    protected static void tap(android.view.View view) {
        org.junit.Assert.assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The title the screen's toolbar shows. */
    protected static String title(Activity screen) {
        return String.valueOf(((android.support.v7.widget.Toolbar) screen.findViewById(com.belnetix.R.id.toolbar)).getTitle());
    }

    /** The events of a type that were posted, in order. */
    protected <T> List<T> events(Class<T> type) {
        List<T> found = new ArrayList<>();
        synchronized (events) {
            for (Object event : events) {
                if (type.isInstance(event)) {
                    found.add(type.cast(event));
                }
            }
        }
        return found;
    }
}
