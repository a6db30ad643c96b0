/*
 * Runs one network request on its own thread, and type picks which one: 0 downloads a stylesheet
 * named by query and saves its text under article_css, 1 fetches the article whose id is query,
 * and any other value searches for query. Articles from the last two branches are wrapped in
 * ArticleEvent and passed with the app's content resolver to CursorUtility.INSTANCE.h. A local
 * receivearticles broadcast then tells listeners which article or search finished. Every branch
 * calls ChatUtils.prepareConnection, uses 30000 ms connect and read timeouts, follows redirects,
 * reads the body line by line and closes the stream in its finally block, and no exception leaves
 * run.
 */
package app.chat.transfer;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zoho.livechat.android.provider.CursorUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import api.ApiUrls;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import markdown.MarkdownFormatter;
import image.cache.AppContext;
import io.grpc.f_2;
import model.ArticleEvent;
import utils.ChatUtils;

public final class ArticleTask extends Thread
{
    /**
     * Selects the branch in run: 0 for the stylesheet, 1 for a single article, and any other value
     * for a search.
     */
    public final int type;
    /**
     * Holds the stylesheet path segment, article id or search text, depending on type. The article
     * branch rejects only null, while the search branch also rejects an empty string.
     */
    public final String query;

    public ArticleTask( String query, int type )
    {
        this.type = type;
        this.query = query;
    }

    @Override
    public final void run()
    {
        // Shared by whichever branch runs so that its finally block can close the body stream; it
        // stays null when the status is not 200 or the request fails first.
        InputStream stream = null;
        if( type == 0 )
        {
            try
            {
                // query is inserted into the path as-is, so query abc gives
                // .../salesiq/abc/styles/androidarticle.css.
                URL url = new URL( String.format( "https://css.zohostatic.com/salesiq/%1$s/styles/androidarticle.css", query ) );
                HttpURLConnection urlConnection = ( HttpURLConnection ) url.openConnection();
                ChatUtils.prepareConnection( urlConnection );
                urlConnection.setConnectTimeout( 30000 );
                urlConnection.setReadTimeout( 30000 );
                urlConnection.setInstanceFollowRedirects( true );
                int statusCode = urlConnection.getResponseCode();
                String chunk = "";
                if( statusCode == HttpURLConnection.HTTP_OK )
                {
                    stream = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader( new InputStreamReader( stream ) );
                    String line;
                    // Lines are concatenated with no separator, so line breaks from the body are
                    // dropped.
                    while( ( line = br.readLine() ) != null )
                    {
                        chunk = chunk + line;
                    }
                    // A blank or whitespace-only body leaves any previously saved article_css
                    // untouched, and so does a non-200 status; only a non-blank body overwrites
                    // it, and it is stored trimmed.
                    if( chunk.trim().length() > 0 )
                    {
                        SharedPreferences.Editor editor = f_2.I().edit();
                        editor.putString( "article_css", chunk.trim() );
                        editor.apply();
                    }
                }
            }
            catch( Exception e )
            {
                // Malformed URLs, network failures and read failures end the stylesheet branch
                // silently, with nothing stored and no broadcast.
                boolean debug = ChatState.debugEnabled;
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
                catch( IOException ignored )
                {
                }
            }
        }
        else if( type == 1 )
        {
            // Both the portal name and the article id must be non-null; otherwise the thread ends
            // without a request or a broadcast.
            if( ChatUtils.getPortalName() != null && query != null )
            {
                try
                {
                    // With portal p and query 42 this gives /visitor/v2/p/articles/42, which is
                    // appended to ApiUrls.getBaseUrl().
                    String proUrl = String.format( "/visitor/v2/%1$s/articles/%2$s", ChatUtils.getPortalName(), query );
                    String urlStr = ApiUrls.getBaseUrl() + proUrl;
                    URL url = new URL( urlStr );
                    boolean debugOn = ChatState.debugEnabled;
                    HttpURLConnection urlConnection = ( HttpURLConnection ) url.openConnection();
                    ChatUtils.prepareConnection( urlConnection );
                    urlConnection.setConnectTimeout( 30000 );
                    urlConnection.setReadTimeout( 30000 );
                    urlConnection.setInstanceFollowRedirects( true );
                    int statusCode = urlConnection.getResponseCode();
                    String chunk = "";
                    if( statusCode == HttpURLConnection.HTTP_OK )
                    {
                        stream = urlConnection.getInputStream();

                        BufferedReader br = new BufferedReader( new InputStreamReader( stream ) );
                        String line;
                        while( ( line = br.readLine() ) != null )
                        {
                            chunk = chunk + line;
                        }
                        boolean debug = ChatState.debugEnabled;
                        // The body must parse to a Hashtable. A null or differently shaped result
                        // throws in the casts or in the get call, the catch below swallows it, and
                        // no broadcast goes out.
                        Hashtable<?, ?> jsonResponseArr = ( Hashtable<?, ?> ) MarkdownFormatter.parse( chunk );
                        Hashtable<?, ?> payload = ( Hashtable<?, ?> ) jsonResponseArr.get( "data" );
                        ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                        ArticleEvent event = new ArticleEvent( payload );
                        // The broadcast below is sent only after this call returns without
                        // throwing.
                        CursorUtility.INSTANCE.h( contentResolver, event );
                        // Receivers tell this reply apart from a search reply by message articles
                        // and by the article_id extra, which echoes query.
                        Intent intent = new Intent( "receivearticles" );
                        intent.putExtra( "message", "articles" );
                        intent.putExtra( "article_id", query );
                        LocalBroadcastManager.getInstance( AppContext.chatNotificationChannel.application ).sendBroadcast( intent );
                    }
                }
                catch( Exception e )
                {
                    boolean debug = ChatState.debugEnabled;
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
                    catch( IOException e )
                    {
                        boolean debug = ChatState.debugEnabled;
                    }
                }
            }
        }
        else
        {
            // A search needs a portal name and non-empty text; an empty query sends neither a
            // request nor a broadcast.
            if( ChatUtils.getPortalName() != null && !TextUtils.isEmpty( query ) )
            {
                try
                {
                    URL url = new URL( ApiUrls.getArticleSearchUrl( query ) );
                    HttpURLConnection urlConnection = ( HttpURLConnection ) url.openConnection();
                    ChatUtils.prepareConnection( urlConnection );
                    urlConnection.setConnectTimeout( 30000 );
                    urlConnection.setReadTimeout( 30000 );
                    urlConnection.setInstanceFollowRedirects( true );
                    int statusCode = urlConnection.getResponseCode();
                    StringBuilder result = new StringBuilder();
                    if( statusCode == HttpURLConnection.HTTP_OK )
                    {
                        stream = urlConnection.getInputStream();

                        BufferedReader reader = new BufferedReader( new InputStreamReader( stream ) );

                        String line;
                        while( ( line = reader.readLine() ) != null )
                        {
                            result.append( line );
                        }
                        // The body must parse to an ArrayList. A null result hands off nothing but
                        // still reaches the broadcast below.
                        ArrayList<?> response = ( ArrayList<?> ) MarkdownFormatter.parse( result.toString() );
                        if( response != null )
                        {
                            for( int i = 0; i < response.size(); i++ )
                            {
                                Object obj = response.get( i );
                                // An element that is not a Hashtable throws here. Entries before
                                // it have already been handed off, and the catch still broadcasts.
                                Hashtable<?, ?> articleData = ( Hashtable<?, ?> ) obj;
                                // Entries that carry res_count are skipped and every other entry
                                // becomes an ArticleEvent, so a list of article A, article B and
                                // one res_count entry hands off two events.
                                if( !articleData.containsKey( "res_count" ) )
                                {
                                    CursorUtility.INSTANCE.h( AppContext.chatNotificationChannel.application.getContentResolver(), new ArticleEvent( articleData ) );
                                }
                            }
                        }
                    }
                    // Unlike the single-article branch, this broadcast is sent for any status code
                    // and for an empty result. When an exception is thrown first, the catch below
                    // sends it instead.
                    Intent intent = new Intent( "receivearticles" );
                    intent.putExtra( "message", "search_articles" );
                    intent.putExtra( "search_query", query );
                    LocalBroadcastManager.getInstance( AppContext.chatNotificationChannel.application ).sendBroadcast( intent );
                }
                catch( Exception e )
                {
                    // The extras are identical to the success path, so a receiver cannot tell a
                    // failed search from one with no results by this broadcast alone.
                    Intent intent = new Intent( "receivearticles" );
                    intent.putExtra( "message", "search_articles" );
                    intent.putExtra( "search_query", query );
                    LocalBroadcastManager.getInstance( AppContext.chatNotificationChannel.application ).sendBroadcast( intent );
                }
                finally
                {
                    // A failure to close is ignored, because by this point the result has already
                    // been delivered or abandoned.
                    try
                    {
                        if( stream != null )
                        {
                            stream.close();
                        }
                    }
                    catch( IOException ignored )
                    {
                    }
                }
            }
        }
    }
}
