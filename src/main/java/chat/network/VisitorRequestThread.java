/*
 * Sends one HTTP request to the chat visitor API on its own thread, with the kind of request fixed
 * by whichever constructor built the object. Mode 0 posts or deletes the detected language of a
 * conversation. Mode 1 posts a JSON body to the device register or unregister endpoint and, on a
 * 204 reply, records or clears a "pushstatus" preference. Callers construct the object and then
 * call execute(), which calls start() so that run() does the network work off the caller's thread.
 */
package chat.network;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.chat.transfer.ChatState;

import io.grpc.f_2;

import org.json.JSONObject;

import utils.ChatUtils;

import api.ApiUrls;

public final
class VisitorRequestThread
	extends Thread
{

	/**
	 * In mode 1 this holds the push notification token from the second constructor argument, not a
	 * conversation id.
	 */
	public final String conversationId;
	// Language code in mode 0, device id in mode 1
	public final String languageCode;
	public final boolean enabled;
	// 0: update the detected language of a conversation, 1: register or unregister the push device
	public final int mode;
	/**
	 * In mode 1 this holds the request map sent as JSON; in mode 0 it starts null and gathers the
	 * error response text.
	 */
	public Object body;


	public VisitorRequestThread(final String conversationId, final String languageCode, final boolean enabled) {
		mode = 0;
		this.conversationId = conversationId;
		this.languageCode = languageCode;
		this.enabled = enabled;
	}

	/**
	 * Sets mode 1; enabled true targets the register endpoint, false the unregister endpoint.
	 */
	public VisitorRequestThread(final String languageCode, final String pushNotificationToken, final HashMap<String, String> requestBody, final boolean enabled) {
		mode = 1;
		this.languageCode = languageCode;
		this.conversationId = pushNotificationToken;
		this.body = requestBody;
		this.enabled = enabled;
	}

	public final
	void execute()
	{
		// Mode 0 always starts the thread; mode 1 starts only when the token is non-null and
		// non-empty and languageCode is non-null, otherwise run() never executes.
		switch( mode )
		{
			case 0:
			{
				this.start();
				break;
			}
			default:
			{
				if( conversationId != null &&
				    languageCode != null &&
				    conversationId.length() > 0 )
				{
					this.start();
				}
				break;
			}
		}

	}

	@Override
	public final
	void run()
	{
		// token is the same value as languageCode, so in mode 1 both the register and unregister
		// URLs carry languageCode in the path.
		final String token = languageCode;

		switch( mode )
		{
			case 0:
			{

				HttpURLConnection connection = null;
				try
				{
					String url = ApiUrls.getBaseUrl();
					// For app id A and conversation C, the base URL gets
					// "/visitor/v2/A/conversations/C/detected_language" appended.
					url = url + String.format( "/visitor/v2/%1$s/conversations/%2$s/detected_language", ChatUtils.getAppId(), conversationId );
					URL requestUrl = new URL( url );
					connection = (HttpURLConnection) requestUrl.openConnection();
					ChatUtils.setRequestHeaders( connection );

					// Posts {"language_code": token} when enabled; otherwise sends a DELETE with
					// no body.
					if( enabled )
					{
						connection.setDoOutput( true );
						connection.setRequestMethod( "POST" );
						HashMap<String, String> map = new HashMap<String, String>();
						map.put( "language_code", token );

						final OutputStream httpPostIn = connection.getOutputStream();
						final BufferedWriter writer = new BufferedWriter( new OutputStreamWriter( httpPostIn, "UTF-8" ) );
						writer.write( new JSONObject( map ).toString() );
						writer.flush();
						writer.close();
					}
					else
					{
						connection.setRequestMethod( "DELETE" );
					}

					int statusCode = connection.getResponseCode();
					// Only 200 and 204 count as success; any other status reads the error stream
					// line by line and joins the lines, with no separators, into body before
					// returning.
					if( statusCode != HttpURLConnection.HTTP_NO_CONTENT && statusCode != HttpURLConnection.HTTP_OK )
					{
						boolean isDebug = ChatState.debugEnabled;
						InputStream errorStream = connection.getErrorStream();
						BufferedReader reader = new BufferedReader( new InputStreamReader( errorStream ) );
						String line = null;
						while( ( line = reader.readLine() ) != null )
						{
							String errorBody = body == null ? "" : (String) body;
							errorBody = errorBody + line;
							body = errorBody;
						}
						reader.close();


						boolean isDebugAfterRead = ChatState.debugEnabled;
						return;
					}

					boolean isDebug = ChatState.debugEnabled;
				}
				catch( Exception exp )
				{
					// Exceptions are caught here and not rethrown, so the caller sees no failure;
					// the finally block still runs.
					boolean isDebug = ChatState.debugEnabled;
				}
				finally
				{
					if( connection != null )
					{
						connection.disconnect();
					}
				}
			}
			break;
			default:
			{

				HttpURLConnection conn = null;
				try
				{
					String url = ApiUrls.getBaseUrl();
					url = url + String.format( "/visitor/v2/%1$s/sdkdevice/%2$s/register",
							ChatUtils.getAppId(),
							languageCode );
					String urls = url;
					// Unregistering still uses POST with the same JSON body, only the endpoint
					// path changes.
					if( enabled == false )
					{
						urls = ApiUrls.getBaseUrl();
						urls = urls + String.format( "/visitor/v2/%1$s/sdkdevice/%2$s/unregister",
								ChatUtils.getAppId(), token );
					}

					URL requestUrl = new URL( urls );
					conn = (HttpURLConnection) requestUrl.openConnection();
					ChatUtils.setRequestHeaders( conn );
					conn.setDoOutput( true );
					conn.setRequestMethod( "POST" );
					// These 30-second timeouts apply only to mode 1; mode 0 keeps the connection
					// defaults.
					conn.setConnectTimeout( 30000 );
					conn.setReadTimeout( 30000 );
					final OutputStream httpPostIn = conn.getOutputStream();
					final BufferedWriter writer = new BufferedWriter( new OutputStreamWriter( httpPostIn, "UTF-8" ) );
					writer.write( new JSONObject( (Map<String, String>) body ).toString() );
					writer.flush();
					writer.close();

					int statusCode = conn.getResponseCode();
					boolean isDebug = ChatState.debugEnabled;
					// Only a 204 reply touches preferences; a 200 or any other status leaves
					// "pushstatus" unchanged.
					if( statusCode == HttpURLConnection.HTTP_NO_CONTENT )
					{
						SharedPreferences preferences = f_2.I();
						SharedPreferences.Editor editor = preferences.edit();
						if( enabled == true )
						{
							editor.putString( "pushstatus", "true" );
						}
						else
						{
							editor.remove( "pushstatus" );
						}
						// apply() writes the preference change asynchronously, without blocking
						// this thread.
						editor.apply();
					}
					else
					{
						InputStream errorStream = conn.getErrorStream();
						// The error text is read only when an error stream exists, and it is kept
						// in a local string rather than in body.
						if( null != errorStream )
						{
							BufferedReader reader = new BufferedReader( new InputStreamReader( errorStream ) );
							String line = null;
							String inputtext = "";
							while( ( line = reader.readLine() ) != null )
							{

								inputtext = inputtext + line;

							}
							reader.close();

							boolean isDebugAfterRead = ChatState.debugEnabled;
							return;
						}
					}
				}
				catch ( Exception exp )
				{
					boolean isDebug = ChatState.debugEnabled;
				}
				finally
				{
					// Runs on every path, including the early return after an error reply, so the
					// connection is always released.
					if( conn != null )
					{
						conn.disconnect();
					}
				}

				break;
			}
		}
	}

}
