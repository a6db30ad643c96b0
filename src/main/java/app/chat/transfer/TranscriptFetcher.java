/*
 * Downloads a chat transcript on its own thread and passes the parsed list to
 * LiveChatHelper.retryThread.saveTranscript, or reports failure through callback.onError(0,
 * chatId). The URL carries a fixed tzoffset and the annonid value as uid. It adds type=mobile or
 * conversation=true depending on conversationOnly, and visitorid, uvid and ftime only when those
 * fields are set. A bad status, an unparsable or null body, and an exception while saving all end
 * in onError when a callback is present.
 */
package app.chat.transfer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import chat.network.ErrorCallback;
import app.chat.events.ChatEventReceiver;
import model.ChatSession;
import io.grpc.f_2;
import livechat.LiveChatHelper;
import markdown.MarkdownFormatter;
import utils.ChatUtils;
import api.ApiUrls;

public final class TranscriptFetcher extends Thread
{
    /**
     * When non-null, this is the first argument to saveTranscript; when null, the chat's
     * remoteChatId is looked up instead.
     */
    public final String siqId;
    public final String chatId;
    public final String visitorId;
    public final String uvId;
    /**
     * 0 means no ftime parameter is sent; any other value is appended as ftime.
     */
    public final long fromTime;
    public final boolean conversationOnly;
    /**
     * The constructor takes a ChatEventReceiver and stores it here as an ErrorCallback; null turns
     * off failure reporting.
     */
    public final ErrorCallback callback;

    public TranscriptFetcher( final String siqId, final String chatId, final String visitorId, final String uvId, final long fromTime, final boolean conversationOnly, final ChatEventReceiver callback )
    {
        this.siqId = siqId;
        this.chatId = chatId;
        this.visitorId = visitorId;
        this.uvId = uvId;
        this.fromTime = fromTime;
        this.conversationOnly = conversationOnly;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        InputStream stream = null;
        try
        {
            String annonId = f_2.I().getString( "annonid", null );
            // With portal p the URL becomes <base>/p/getvisitortranscript.ls?tzoffset=330&uid=...,
            // and a null annonid lookup appears as the text null through string concatenation.
            String url = ApiUrls.getBaseUrl() + "/" + ChatUtils.getPortalName() + "/getvisitortranscript.ls?" + "tzoffset" + "=" + "330" + "&uid=" + annonId;
            if( !conversationOnly )
            {
                url = url + "&" + "type" + "=" + "mobile";
            }
            else
            {
                url = url + "&" + "conversation" + "=" + "true";
            }
            if( visitorId != null )
            {
                url = url + "&" + "visitorid" + "=" + visitorId;
            }
            if( uvId != null )
            {
                url = url + "&" + "uvid" + "=" + uvId;
            }
            if( fromTime != 0L )
            {
                url = url + "&" + "ftime" + "=" + fromTime;
            }
            URL fetchUrl = new URL( url );
            HttpURLConnection urlConnection = ( HttpURLConnection ) fetchUrl.openConnection();
            urlConnection.setConnectTimeout( 30000 );
            urlConnection.setReadTimeout( 30000 );
            urlConnection.setInstanceFollowRedirects( true );
            // Only conversation requests ask for JSON explicitly; the mobile variant sends no
            // Accept header.
            if( conversationOnly )
            {
                urlConnection.setRequestProperty( "Accept", "application/json" );
            }
            // The request is made here, so connection failures and timeouts throw at this point
            // and are reported by the catch.
            int status = urlConnection.getResponseCode();
            String retStr = "";
            boolean debugOn = ChatState.debugEnabled;
            if( status == HttpURLConnection.HTTP_OK )
            {
                stream = urlConnection.getInputStream();
                BufferedReader streamReader = new BufferedReader( new InputStreamReader( stream ) );
                StringBuilder responseStrBuilder = new StringBuilder();

                String inputStr;
                while( ( inputStr = streamReader.readLine() ) != null )
                {
                    responseStrBuilder.append( inputStr );
                }
                boolean debug = ChatState.debugEnabled;
                retStr = responseStrBuilder.toString();
                // A body that does not parse to an ArrayList throws ClassCastException and is
                // reported through the catch, while a null result is reported directly below.
                ArrayList<?> retObj = ( ArrayList<?> ) MarkdownFormatter.parse( retStr );
                if( retObj != null && siqId != null )
                {
                    LiveChatHelper.retryThread.saveTranscript( siqId, chatId, retObj );
                }
                else if( retObj != null )
                {
                    // If no chat matches chatId, session is null, the field access throws, and the
                    // catch reports the error.
                    ChatSession session = ChatUtils.getChat( chatId );
                    LiveChatHelper.retryThread.saveTranscript( session.remoteChatId, chatId, retObj );
                }
                else if( callback != null )
                {
                    callback.onError( 0, chatId );
                }
            }
            else
            {
                // Non-200 bodies are read fully and closed here. stream also holds the error stream,
                // so the finally block closes it if reading stops early.
                stream = urlConnection.getErrorStream();
                InputStream errorStream = stream;
                // getErrorStream returns null when the server sent no error body; the reader
                // constructor then throws, and the catch still reports the error.
                BufferedReader streamReader = new BufferedReader( new InputStreamReader( errorStream ) );
                StringBuilder responseStrBuilder = new StringBuilder();
                String inputStr;
                while( ( inputStr = streamReader.readLine() ) != null )
                {
                    responseStrBuilder.append( inputStr );
                }
                streamReader.close();
                retStr = responseStrBuilder.toString();
                boolean debug = ChatState.debugEnabled;
                // Reported once, by the catch below.
                throw new IOException( retStr );
            }
        }
        catch( Exception e )
        {
            boolean debug = ChatState.debugEnabled;
            // The callback may throw once its screen is gone; nothing may escape this thread.
            try
            {
                if( callback != null )
                {
                    callback.onError( 0, chatId );
                }
            }
            catch( Exception ignored )
            {
            }
        }
        finally
        {
            try
            {
                if( stream != null )
                {
                    stream.close();
                }
            }
            catch( Exception e )
            {
                boolean debug = ChatState.debugEnabled;
            }
        }
    }
}
