/*
 * Runs one of three background jobs on its own thread, picked by the constructor used: toggling
 * shared audio playback, fetching the visitor's article list, or posting a vote on an article.
 * Playback changes the static player, timer and current id in PlaybackState while holding that
 * class's lock, and hands start-up to MediaPreparedListener once the player is prepared. The fetch
 * and the vote both need a visitor id, call the REST API over HttpURLConnection, write their
 * results through the ContentResolver, and announce them with a local "receivearticles" broadcast.
 * Exceptions in the network paths are swallowed.
 */
package app.chat.transfer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.listeners.FAQListener;
import com.zoho.livechat.android.provider.CursorUtility;

import image.cache.AppContext;

import database.ArticlesContract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Timer;

import model.ArticleEvent;

import api.ApiUrls;

import org.json.JSONObject;

import markdown.MarkdownFormatter;

import utils.ChatUtils;

public final class ArticleMediaTask extends Thread {
	/**
	 * Set only by the constructors: 0 for playback, 1 for the list fetch, 2 for the vote (the
	 * default branch of run).
	 */
	public final int mode;
	public final String articleId;
	/**
	 * Means something different in each mode: a start position in milliseconds or -1 for pause in
	 * mode 0, the result limit in mode 1, and the count that a vote increments in mode 2.
	 */
	public final int limit;
	/**
	 * Holds a Uri in mode 0, is cast to FAQListener in mode 1 and to the action String in mode 2,
	 * so it must match the mode.
	 */
	public final Comparable payload;

	/**
	 * Playback mode: articleId identifies the clip, and payload is the Uri that is played.
	 */
	public ArticleMediaTask(int limit, Uri payload, String articleId) {
		mode = 0;
		this.articleId = articleId;
		this.limit = limit;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// 0=playback toggle, 1=article list fetch, 2=article vote
		switch (mode) {
			// PlaybackState.release() is static synchronized on this same class, so calling it
			// here re-enters the lock that is already held.
			case 0: synchronized (PlaybackState.class) {
				String targetId = articleId;

				// If this item is already loaded → pause or resume
				if (targetId.equals(PlaybackState.currentUrl) && PlaybackState.player != null) {
					// A limit of -1 pauses playback and stops the progress ticks, so the cached
					// position stops advancing.
					if (limit == -1) { // pause requested
						PlaybackState.player.pause();
						if (PlaybackState.progressTimer != null) {
							PlaybackState.progressTimer.cancel();
							PlaybackState.progressTimer = null;
						}
					} else { // resume from limit position
						// Resumes at limit milliseconds; limit 5000 restarts five seconds in.
						PlaybackState.player.seekTo(limit);
						PlaybackState.player.start();
						// Cancels any old timer before scheduling a new one, so only one
						// PlaybackProgressTask ticks, once every 1000 ms.
						if (PlaybackState.progressTimer != null) {
							PlaybackState.progressTimer.cancel();
							PlaybackState.progressTimer = null;
						}
						PlaybackState.progressTimer = new Timer();
						PlaybackProgressTask task = new PlaybackProgressTask();
						PlaybackState.progressTimer.schedule(task, 0L, 1000L);
					}
					return;
				}

				// Different item selected → stop current playback and start new
				PlaybackState.release();

				try {
					PlaybackState.player = new MediaPlayer();
					PlaybackState.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					PlaybackState.player.setDataSource(AppContext.chatNotificationChannel.application, (Uri) payload);
					// The listener reads this task's limit and articleId when preparation ends.
					PlaybackState.player.setOnPreparedListener(new MediaPreparedListener(this));
					// Playback begins in MediaPreparedListener once preparation ends. Setup
					// exceptions release the player.
					PlaybackState.player.prepareAsync();
				} catch (Exception e) {
					PlaybackState.release();
				}
				return;
			}

			case 1: { // mode 1 = fetch article list (optionally by category)
				// Without a visitor id the fetch is skipped entirely: no request, no listener
				// call, no broadcast.
				if (ChatUtils.getVisitorId() == null) {
					return;
				}
				HttpURLConnection urlConnection = null;
				InputStream in = null;
				try {
					String url = ApiUrls.getBaseUrl() + String.format("/visitor/v2/%1$s/articles",
							ChatUtils.getVisitorId());
					// For a category c the URL ends in "/articles?app_id=<app
					// id>&category_id=c&limit=99".
					url = url + "?app_id=" + ChatUtils.getAppId();

					// append category filter
					if (articleId != null && articleId.length() > 0) {
						url = url + "&category_id=" + articleId;
					}

					// append result limit
					if (limit != 0) {
						url = url + "&limit=" + limit;
					}

					URL urlReq = new URL(url);

					// Open connection
					urlConnection = (HttpURLConnection) urlReq.openConnection();
					ChatUtils.applyHeaders(urlConnection);
					urlConnection.setConnectTimeout(30000);
					urlConnection.setReadTimeout(30000);
					urlConnection.setInstanceFollowRedirects(true);

					// Only status 200 counts as success; every other code, including other 2xx
					// codes, takes the error branch.
					int status = urlConnection.getResponseCode();
					String content = "";

					// Handle failure response
					if (status != 200) {
						// The error stream is also stored in in, so the finally block closes it.
						InputStream errorStream = in = urlConnection.getErrorStream();

						BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));

						String l = "";
						while ((l = bufferedReader.readLine()) != null) {
							content += l;
						}

						// The body is parsed into nested Hashtable and ArrayList values, which the
						// casts below depend on.
						Hashtable response = (Hashtable) MarkdownFormatter.parse(content);

						// Extract error fields
						if (response.containsKey("error")) {
							Hashtable error = (Hashtable) response.get("error");

							if (error.containsKey("code")) {
								// Invalid category id
								if (17001 == ChatUtils.toInt(error.get("code"))) {
									if (error.containsKey("message") && "Invalid Category Id"
											.equalsIgnoreCase(ChatUtils.asString(error.get("message")))) {
										if (((FAQListener) payload) != null) {
											((FAQListener) payload).onFailure(608, "invalid category id");
										}
									}

									// Category id validation error
								} else if (1007 == ChatUtils.toInt(error.get("code"))) {
									if ("category_id".equalsIgnoreCase(ChatUtils.asString(error.get("param")))) {
										if (((FAQListener) payload) != null) {
											((FAQListener) payload).onFailure(608, "invalid category id");
										}
									}
								}
							}
						}
						bufferedReader.close();
					} else {
						// Success response
						in = urlConnection.getInputStream();

						BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));

						String l = "";
						while ((l = bufferedReader.readLine()) != null) {
							content += l;
						}

						Hashtable response = (Hashtable) MarkdownFormatter.parse(content);
						String object = ChatUtils.asString(response.get("object"));

						if ("list".equalsIgnoreCase(object)) {
							// Clears the stored articles for this category before the new ones are
							// written, so articles the server no longer returns are dropped.
							ChatUtils.clearArticles(articleId);

							ArrayList articles = (ArrayList) response.get("data");

							if (articles != null) {
								articles.size();

								// Pass each article to the content resolver
								for (int i = 0; i < articles.size(); i++) {
									Hashtable article = (Hashtable) articles.get(i);

									ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();

									// Each element of data is wrapped in an ArticleEvent and
									// handed to CursorUtility.h along with the resolver.
									CursorUtility.h(resolver, new ArticleEvent(article));
								}
							}

							if (((FAQListener) payload) != null) {
								// A null id reports every stored article; a category id reports
								// that category if ChatUtils.isValidCategory accepts it, and
								// otherwise reports failure 608.
								if (articleId == null) {
									ArrayList articlesById = ChatUtils.getArticles(null);
									((FAQListener) payload).onSuccess(articlesById);
								} else if (ChatUtils.isValidCategory(articleId)) {
									ArrayList articlesById = ChatUtils.getArticles(articleId);
									((FAQListener) payload).onSuccess(articlesById);
								} else {
									((FAQListener) payload).onFailure(608, "invalid category id");
								}
							}
						}
						// Happens on every 200 response, even when object is not "list"; a fetch
						// with no category is recorded as "all".
						ArrayList list = ChatState.pendingMessages;
						if (articleId == null) {
							list.add("all");
						} else {
							list.add(articleId);
						}

						// Broadcast that articles were received
						Intent intent = new Intent("receivearticles");
						intent.putExtra("message", "articles");
						LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
					}
				} catch (Exception e) {
				} finally {
					// Runs after success, failure or a swallowed exception, closing whichever
					// stream was opened and dropping the connection.
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
						}
					}
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}
				break;
			}

			default: { // mode 2 = article vote
				// Needs a visitor id, the same as the fetch; without one, no vote is sent and no
				// broadcast is made.
				if (ChatUtils.getVisitorId() == null) {
					return;
				}
				HttpURLConnection conn = null;
				// Stays false when the request fails.
				boolean isSuccess = false;
				try {
					// POST /visitor/v2/{visitorId}/articles/{articleId}/vote
					String url = ApiUrls.getBaseUrl()
							+ String.format("/visitor/v2/%1$s/articles/%2$s/vote",
									ChatUtils.getVisitorId(), articleId);
					// The action string comes from the three-argument constructor, for example
					// "viewed".
					String action = (String) payload;
					URL urls = new URL(url);
					conn = (HttpURLConnection) urls.openConnection();
					ChatUtils.applyHeaders(conn);
					conn.setDoOutput(true);
					conn.setDoInput(true);
					conn.setRequestMethod("POST");
					// Connecting may take up to 10 s here, against 30 s in the fetch; reading may
					// take up to 30 s in both.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(30000);

					// JSON body with the vote action
					JSONObject data = new JSONObject();
					// The request body is a single-field JSON object, such as {"action":"viewed"}.
					data.put("action", action);

					OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
					wr.write(data.toString());
					wr.flush();
					wr.close();

					// On any status other than 200, isSuccess stays false and the database is left
					// as it was.
					if (conn.getResponseCode() == 200) {
						try {
							InputStream input = conn.getInputStream();

							// Read raw response
							StringBuilder str = new StringBuilder();
							int ch;
							while ((ch = input.read()) != -1) {
								// Each byte read becomes one char.
								str.append((char) ch);
							}
							input.close();

							String response = str.toString().trim();

							// Parse response: type 3 adds a like, type 4 a dislike, type 2 is not counted
							if (response.length() > 0) {
								Hashtable responseMap = (Hashtable) MarkdownFormatter.parse(response);

								if (responseMap != null) {
									int type = 0;
									// type is read from the first element of the list stored under
									// "type", and stays 0 when that key is missing.
									ArrayList tmp = (ArrayList) responseMap.get("type");
									if (tmp != null) {
										type = ChatUtils.toInt(tmp.get(0));
									}
									// The "id" value is itself text that gets parsed a second time
									// into a list.
									ArrayList idList = (ArrayList) MarkdownFormatter
											.parse(ChatUtils.asString(responseMap.get("id")));

									// Update DB with vote result
									if (idList != null
											&& String.valueOf(idList.get(0)).equals(articleId)
											&& type != 2) {
										// A vote is counted only when the first returned id equals
										// this articleId and the type is not 2.
										isSuccess = true;
										ContentResolver r = AppContext.chatNotificationChannel.application.getContentResolver();
										ContentValues v = new ContentValues();
										v.put("RATED_TYPE", type);
										// Increment like/dislike count locally
										if (type == 3) {
											// limit holds the rateType given to the constructor;
											// with limit 5 and type 3, LIKES is stored as 6.
											v.put("LIKES", limit + 1);
										} else if (type == 4) {
											v.put("DISLIKES", limit + 1);
										}

										// Changes only the row whose ARTICLE_ID matches, writing
										// RATED_TYPE and, for types 3 and 4, one count column.
										r.update(ArticlesContract.CONTENT_URI, v, "ARTICLE_ID =? ", new String[] {
												articleId });
									}
								}
							}
						} catch (Exception e) {
						}
					}
				} catch (Exception e) {
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				// Broadcast vote result to UI (skip for view-only action)
				if (!((String) payload).equalsIgnoreCase("viewed")) {
					// The broadcast is sent whether or not the vote succeeded; status carries
					// isSuccess, so receivers see false after any failure.
					Intent i = new Intent("receivearticles");
					i.putExtra("message", "articles_vote");
					i.putExtra("articleId", articleId);
					i.putExtra("action", (String) payload);
					i.putExtra("status", isSuccess);
					LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(i);
				}
			}
		}
	}

	/**
	 * Fetch mode: articleId is an optional category filter, and payload is null.
	 */
	public ArticleMediaTask(String articleId) {
		mode = 1;
		this.articleId = articleId;
		limit = 99;
		payload = null;
	}

	/**
	 * Vote mode: action becomes payload, and rateType is stored in limit as the base for the
	 * incremented count.
	 */
	public ArticleMediaTask(String articleId, String action, int rateType) {
		mode = 2;
		this.articleId = articleId;
		this.payload = action;
		limit = rateType;
	}
}
