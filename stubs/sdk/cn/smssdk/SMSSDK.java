/*
 * Stand-in for the SMS verification SDK, which can't be had: it issues a random 4-digit code for a
 * phone number, "delivers" it to an in-memory inbox instead of sending a text message, checks a
 * submitted code, and answers every call through the registered EventHandlers on another thread,
 * as the SDK does. Event 2 answers a code request, event 3 a submitted code; result -1 means
 * success, 0 failure (data is then a Throwable).
 */
package cn.smssdk;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    private static final List<EventHandler> handlers = new ArrayList<>();
    /** The last code delivered to each phone ("86 13800000000" -> "4821"). */
    private static final Map<String, String> inbox = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private SMSSDK() {
    }

    public static void initSDK(Context context, String appKey, String appSecret, boolean warnOnReadContact) {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            answer(2, 0, new IllegalArgumentException("invalid phone number"));
            return;
        }
        synchronized (inbox) {
            inbox.put(country + " " + phone, String.format("%04d", random.nextInt(10000)));
        }
        answer(2, -1, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent;
        synchronized (inbox) {
            sent = inbox.get(country + " " + phone);
        }
        if (sent != null && sent.equals(code)) {
            synchronized (inbox) {
                inbox.remove(country + " " + phone);
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            answer(3, -1, data);
        } else {
            answer(3, 0, new IllegalArgumentException("wrong verification code"));
        }
    }

    /** The code last delivered to a phone, as the phone's owner would read it; null if none. */
    public static String readDeliveredCode(String country, String phone) {
        synchronized (inbox) {
            return inbox.get(country + " " + phone);
        }
    }

    private static void answer(final int event, final int result, final Object data) {
        final List<EventHandler> targets;
        synchronized (SMSSDK.class) {
            targets = new ArrayList<>(handlers);
        }
        new Thread("sms sdk") {
            @Override
            public void run() {
                for (EventHandler handler : targets) {
                    handler.afterEvent(event, result, data);
                }
            }
        }.start();
    }
}
