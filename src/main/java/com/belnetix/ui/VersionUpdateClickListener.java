/*
 * When the update dialog's button is clicked, starts the update service action with the new
 * version's download url and the launcher icon. It also passes a title made of the app name
 * followed by the version string, and option 1.
 */
package com.belnetix.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.belnetix.R;
import com.belnetix.model.AppVersion;

import r.lib.util.AppContext;

final class VersionUpdateClickListener implements DialogInterface.OnClickListener
{
    final HomeActivity activity;

    final AppVersion version;

    VersionUpdateClickListener(HomeActivity activity, AppVersion appVersion)
    {
        this.activity = activity;
        this.version = appVersion;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // setPackage restricts the implicit service intent to a service inside this app's own
        // package.
        activity.startService(
                new Intent("back.updateService")
                        .setPackage(activity.getPackageName())
                        .putExtra("url", version.getUrl())
                        .putExtra("icon", R.drawable.ic_launcher)
                        .putExtra("title", AppContext.getString(R.string.app_name)
                                + version.getVersionString())
                        .putExtra("option", 1));
    }
}
