/*
 * Positive-button handler that opens the system app-details settings page for this app's own
 * package and then dismisses the dialog.
 */
package app.chat.transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.dispatch3.ActivityLauncher;
import app.dispatch3.PermissionCompat;

public final class SettingsClickListener implements DialogInterface.OnClickListener
{
    public final Activity activity;
    public final int requestCode;

    public SettingsClickListener( FragmentActivity activity, int requestCode )
    {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
        Intent intent = new Intent( "android.settings.APPLICATION_DETAILS_SETTINGS" );
        // The package URI, package: followed by this app's package name, picks which app the
        // settings screen shows.
        Uri uri = Uri.fromParts( "package", activity.getPackageName(), null );
        intent.setData( uri );
        int i = PermissionCompat.state;
        ActivityLauncher.startActivityForResult( activity, intent, requestCode, null );
        // The dialog is dismissed only after the launch call returns; if that call throws, the
        // dialog stays open.
        dialog.dismiss();
    }
}
