/*
 * Keeps a private preference file named siq_permission and builds the dialog that sends the user
 * to this app's system settings page. storeValue records a key in that file. buildPermissionDialog
 * wires its positive button to SettingsClickListener with the caller's request code and its
 * negative button to DialogNegativeClickListener.
 */
package app.chat.transfer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.ui3.DialogNegativeClickListener;
import androidx.appcompat.app.AlertDialog;
import image.cache.AppContext;

import com.zoho.livechat.android.R;

public abstract class PermissionUtils
{
    /**
     * Opened once in the static initializer. AppContext.chatNotificationChannel.application must be set
     * before this class is first touched.
     */
    public static final SharedPreferences prefs;

    static
    {
        prefs = AppContext.chatNotificationChannel.application.getSharedPreferences( "siq_permission", Context.MODE_PRIVATE );
    }

    /**
     * The stored value equals the key, so the key's presence can be tested with getString(key,
     * null); storing the same key again changes nothing. Any failure is swallowed.
     */
    public static void storeValue( String key )
    {
        try
        {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString( key, key );
            editor.apply();
        }
        catch( Exception e )
        {
            boolean debug = ChatState.debugEnabled;
        }
    }

    public static AlertDialog buildPermissionDialog( FragmentActivity activity, int requestCode, String msg )
    {
        AlertDialog.Builder builder = new AlertDialog.Builder( activity );
        builder.setMessage(msg);
        DialogInterface.OnClickListener positiveClickListener = new SettingsClickListener( activity, requestCode );
        String positive = activity.getResources().getString( R.string.livechat_permission_positive );
        builder.setPositiveButton( positive, positiveClickListener );
        String negative = activity.getResources().getString( R.string.livechat_permission_negative );
        builder.setNegativeButton( negative, new DialogNegativeClickListener( 1 ) );
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // The dialog is only created, not shown, so the caller must call show() on it.
        return builder.create();
    }
}
