/*
 * Stand-in for the SMS SDK's contact reader (the SDK can't be had): the phone numbers of the
 * device's contacts, from the contacts provider.
 */
package cn.smssdk.contact;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class ContactManager {
    private static ContactManager instance;
    private final Context context;

    private ContactManager(Context context) {
        this.context = context;
    }

    public static synchronized ContactManager getInstance(Context context) {
        if (instance == null) {
            instance = new ContactManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The contacts' phone numbers, digits only. */
    public String[] getContactPhones() {
        List<String> phones = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number != null) {
                    phones.add(number.replaceAll("[^0-9]", ""));
                }
            }
        }
        return phones.toArray(new String[0]);
    }

    /**
     * Reads the phones on another thread; onResult gets what 1 with obj String[], onError gets
     * what 0 with the Throwable.
     */
    public void queryContactPhones(final Handler.Callback onResult, final Handler.Callback onError) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("contacts") {
            @Override
            public void run() {
                final Message msg = new Message();
                try {
                    msg.what = 1;
                    msg.obj = getContactPhones();
                    main.post(() -> onResult.handleMessage(msg));
                } catch (RuntimeException e) {
                    msg.what = 0;
                    msg.obj = e;
                    main.post(() -> onError.handleMessage(msg));
                }
            }
        }.start();
    }
}
