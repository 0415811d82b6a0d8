package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import belnetix.testing.AppTest;
import com.belnetix.backgroud.StateService;
import com.belnetix.backgroud.UpdateService;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppTest {

    private final File apk = new File(Environment.getExternalStorageDirectory(), "updateTemp.apk");

    /** Runs the services the app asked for, as the system would, until the update service's download. */
    private UpdateService offerAndAcceptTheUpdate() {
        android.app.Activity home = login("京A12345", "123456");
        Intent check = null;
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getIntExtra("state.option", -1) == 11111) check = started;
        }
        Robolectric.buildService(StateService.class, check).create().startCommand(0, 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog offer = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent download = Shadows.shadowOf(home).getNextStartedService();
        assertEquals("back.updateService", download.getAction());
        return Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 2).get();
    }

    private Notification updateNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getNotification(11);
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        Signature ours = new Signature(new byte[]{1, 2, 3});
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{ours};
        PackageInfo update = new PackageInfo();
        update.packageName = app.getPackageName();
        update.signatures = new Signature[]{ours};
        Shadows.shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), update);

        offerAndAcceptTheUpdate();
        await(() -> updateNotification() != null && updateNotification().contentIntent != null
                && Shadows.shadowOf(updateNotification().contentIntent).getSavedIntent().getData() != null);
        Intent install = Shadows.shadowOf(updateNotification().contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(new String(server.state.files.get("update.apk"), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anUpdateNotSignedLikeTheAppIsDiscarded() {
        UpdateService service = offerAndAcceptTheUpdate();
        await(() -> Shadows.shadowOf(service).isStoppedBySelf());
        assertTrue(!apk.exists());
        assertEquals(null, updateNotification());
    }
}
