/*
 * Opens the system's app details screen for this app on tap. The package URI is built from the
 * fragment's activity, and the intent is started through the fragment.
 */
package com.talrimex.snapupload.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final AlbumFragment owner;

    SettingClickListener(AlbumFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Open this app's page in the system settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", owner.activity.getPackageName(), null));
        owner.startActivity(intent);
    }
}
