package app.chat.transfer;

import android.net.Uri;

import androidx.fragment.app.h_2;

import java.util.ArrayList;
import java.util.Hashtable;

import model.ChatEvent;

/**
 * Process-wide static chat state. Background tasks in this package read debugEnabled from here.
 */
public abstract class ChatState
{
    public static final boolean enabled;
    /** The form question the chat is waiting an answer to. */
    public static ChatEvent preChatForm = null;
    public static boolean isOpen = false;
    public static boolean isActive;
    public static boolean isVisible;
    public static boolean isReady = false;
    public static boolean isBusy = false;
    public static boolean isAttached = false;

    public static final ArrayList pendingMessages = new ArrayList<>();
    public static final Hashtable visitorAttributes = new Hashtable<>();
    public static final Hashtable cachedValues = new Hashtable<>();
    public static ArrayList pendingIds = new ArrayList<>();
    /** The chat's pre-chat form: its kind, introduction and fields. */
    public static h_2 chatIntroduction;
    public static boolean debugEnabled;
    public static boolean isRunning = false;
    public static Uri pendingUri = null;
    public static final ArrayList allowedIds = new ArrayList<>();
    public static boolean isLoggedIn = false;

    static
    {
        // enabled is final and is always true.
        enabled = true;
    }

    /**
     * A null key is always rejected. Otherwise the key must equal an entry in allowedIds.
     */
    public static boolean isAllowed( String key )
    {
        return key != null && allowedIds.contains( key );
    }

    public static void setHandler( final ChatEvent handler )
    {
        ChatState.preChatForm = handler;
    }

    /** A form question from the chat becomes the question waiting an answer. */
    public static void onEvent( final ChatEvent event )
    {
        ChatState.preChatForm = event;
    }
}
