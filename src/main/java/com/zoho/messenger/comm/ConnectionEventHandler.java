/*
 * Runs a messaging connection's lifecycle and turns incoming server frames into state changes and
 * handler calls. Every method reads and writes one shared ConnectionContext. onConnected and
 * frames -3 and -4 clear the reconnect state. onDisconnected decides whether a retry is needed,
 * and scheduleReconnect arms a fresh Timer with a ReconnectTask built from this handler.
 * handleMessage reads a parsed frame's numeric "mtype", runs one branch that pulls fields from the
 * nested "msg" table, and looks up the listeners registered for the frame's chat category. An
 * Exception from a malformed frame is logged rather than thrown to the caller, most of them inside
 * the branch that raised it.
 */
package com.zoho.messenger.comm;

import android.util.Log;

import com.zoho.messenger.api.constants.MType;
import com.zoho.messenger.comm.WMSPEXAdapter.Status;
import errors.WebSocketException;
import messaging.MessageListener;
import app.chat.image.SessionParams;
import app.net.socket.WebSocketConnection;
import app.timer.TimerController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Timer;

/**
 * Keeps no fields besides the context, so two handlers built on the same context act on the same
 * status, timer, flags and retry index.
 */
public final class ConnectionEventHandler {
	
	/**
	 * The reference is final, but the context it points to is changed by every method here,
	 * including status, reconnecting, suppressDisconnect, reconnectTimer and retryIndex.
	 */
	public final ConnectionContext context;
	
	public ConnectionEventHandler(ConnectionContext context) {
        this.context = context;
	}
    
    /**
     * Marks the link as up and undoes any pending retry. Status becomes CONNECTED, and
     * reconnecting is cleared so a later disconnect may schedule again. The retry timer is
     * cancelled, and retryIndex returns to 0 so the next retry starts from the first stored delay.
     * Frames -3 and -4 in handleMessage repeat these same steps.
     */
    public final void onConnected() {
    	context.status = Status.CONNECTED;
    	context.reconnecting = false;
        // cancel() stops the timer thread and any pending task, and purge() drops cancelled tasks
        // from its queue. The cancelled timer stays in the field, but a cancelled java.util.Timer
        // rejects new tasks, which is why scheduleReconnect always creates a new one.
        if (context.reconnectTimer != null) {
            context.reconnectTimer.cancel();
            context.reconnectTimer.purge();
        }
        context.retryIndex = 0;
    }
    
	/**
	 * Called when the link drops. It sets DISCONNECTED, cancels the scheduler's timers and updates
	 * the chat flag through the callback unless the drop is suppressed. It then schedules a
	 * reconnect only when no retry is pending, the connection was not stopped and the socket is
	 * absent or not connected.
	 */
	public final void onDisconnected() {
    	context.status = Status.DISCONNECTED;
        // Only a scheduler that is a TimerController has its timers cancelled; any other scheduler
        // type, or none, is left as it is.
        if(context.client.scheduler != null && context.client.scheduler instanceof TimerController) {
            ((TimerController) context.client.scheduler).cancelTimers();
        }
    	// The UI update runs only when a callback exists and suppressDisconnect is false. The
    	// callback's data must be a SessionParams or the cast throws. These lines sit outside the
    	// try below, so such an exception reaches the caller and the reconnect step is skipped.
    	if (context.callback != null && !context.suppressDisconnect) {
            // In both cases chatEnabled is posted false. A stopped connection stays DISCONNECTED.
            // Otherwise the status is overwritten with RECONNECTED right after being set to
            // DISCONNECTED above, so callers reading status after this call see RECONNECTED.
            if(context.stopped) {
                if(context.client.scheduler != null && context.client.scheduler instanceof TimerController) {
                    ((TimerController) context.client.scheduler).cancelTimers();
                }
                ((SessionParams) context.callback.data).presenter.chatEnabled.postValue(false);
            } else {
                ((SessionParams) context.callback.data).presenter.chatEnabled.postValue(false);
                context.status = Status.RECONNECTED;
            }
    	}
        // suppressDisconnect is a one-shot flag. It hides the UI update for one disconnect and is
        // cleared here whether or not it was set, so the next drop is reported again.
        context.suppressDisconnect = false;
        // Three guards keep retries single. reconnecting true means a retry is already armed,
        // stopped means the connection was shut down, and a live socket needs no retry.
        // reconnecting is set before scheduleReconnect, so a second disconnect cannot arm another
        // timer until onConnected or a -3 or -4 frame clears the flag.
        try {
            if(!context.reconnecting) {
                if(!context.stopped) {
                    WebSocketConnection socket = context.client.socket;
                    // a missing socket counts as not connected
                    if (socket == null || !socket.isConnected()) {
                        context.reconnecting = true;
                        scheduleReconnect();
                    }
                }
            }
        } catch (Exception e1) {
        	// An exception from the socket check or from scheduling is logged with its stack trace
        	// and swallowed. reconnecting may already be true at that point, which keeps later
        	// disconnects from scheduling until the flag is cleared.
        	Log.e("WMSLibrary", Log.getStackTraceString(e1));
        }
    }

    /**
     * Replaces any old timer rather than reusing it, since a cancelled Timer rejects new tasks.
     * The delay is read from retryDelays at retryIndex and unboxed from Long, in milliseconds as
     * Timer.schedule takes it. For example, with retryIndex 0 the first stored delay is used. An
     * index with no stored delay makes the lookup or the unboxing throw, and no task is scheduled.
     */
    public final void scheduleReconnect() {
        if (context.reconnectTimer != null) {
            context.reconnectTimer.cancel();
            context.reconnectTimer.purge();
        }
        context.reconnectTimer = new Timer();
        context.reconnectTimer.schedule(new ReconnectTask(this), ((Long) context.retryDelays.get(context.retryIndex)).longValue());
    }

    /**
     * Dispatches one parsed frame. "mtype" is read with toString() and Integer.valueOf, so a
     * number and a numeric string both work; the string "-3" and the Integer -3 both give -3. A
     * missing or non-numeric "mtype" throws and is logged by the outermost catch. Branches are
     * tested in order and end with return, so only one runs. Frames -5 and any unmatched type
     * reach the unhandled-message call at the end.
     */
    public final void handleMessage(Hashtable<String, Object> msg) {
        try {
            Integer mtype = Integer.valueOf(msg.get("mtype").toString());
            // Frame 0 carries session details. A nonzero reconnect start is cleared first. Without
            // a callback nothing else happens. With one, "xa" and "sid" are stored on the context,
            // and the optional "deprecated", "nname", "emailid", "t" and "ttl" strings go into prp
            // only when present. The callback's postponeAndNotify runs last.
            if (mtype == 0) {
               // getReconnectStart is unboxed with longValue, so a null value throws here and the
               // whole frame ends at the outer catch.
               if (ConnectionContext.getReconnectStart(context).longValue() != 0) {
                  ConnectionContext.setReconnectStart(context, 0L);
               }
               Hashtable<String, Object> prp = new Hashtable<String, Object>();
               if (ConnectionContext.getCallback(context) != null) {
                  Hashtable<String, Object> msgg = (Hashtable<String, Object>)msg.get("msg");
                  String ms=(String)msgg.get("uname");
                  String oc=(String)msgg.get("orgid");
                  String rsid=(String)msgg.get("rsid");
                  String depkey = (String)msgg.get("deprecated");
                  if (depkey != null) {
                      prp.put("deprecated", depkey);	  
                  }
                  String nname = (String)msgg.get("nname");
                  if (nname != null) {
                      prp.put("nname", nname);   
                  }
                  // xa and sid are written even when the frame lacks them, in which case null is
                  // stored on the context. A non-String value makes the cast throw and ends the
                  // frame.
                  ConnectionContext.setXa(context, (String)msgg.get("xa"));
                  String emailId = (String)msgg.get("emailid");
                  if (emailId != null) {
                	  prp.put("emailid", emailId);
            	  }
                  ConnectionContext.setSid(context, (String)msgg.get("sid"));
                  String paviid = (String)msgg.get("t");
                  if (paviid != null) {
                      prp.put("t", paviid);
                  }
                  String ttl = (String)msgg.get("ttl");
                  if(ttl != null) {
                      prp.put("ttl", ttl);
                  }
                  ConnectionContext.getSessionData(context);
                  ConnectionContext.getConnectionData(context);
                  ConnectionContext.getCallback(context).postponeAndNotify();
               }
               return;
           }
           // Frame -3 applies the same reset as onConnected, then calls resendDelayed on the
           // callback. The callback is not checked for null here. Without one, the state is
           // already reset when the call throws, and the outer catch logs the exception.
           if (mtype == -3) {
              if (ConnectionContext.getReconnectStart(context).longValue() != 0) {
            	 ConnectionContext.setReconnectStart(context, 0L);
               }
               ConnectionContext.setStatus(context, Status.CONNECTED);
               context.reconnecting = false; 
               if (ConnectionContext.getReconnectTimer(context) != null) {
                   ConnectionContext.getReconnectTimer(context).cancel();
                   ConnectionContext.getReconnectTimer(context).purge();
               }
               context.retryIndex = 0;  
               ConnectionContext.getCallback(context).resendDelayed();
               return;
           }
           // Frame -4 applies the identical reset but calls signalReady instead of resendDelayed;
           // the two frames differ only in that final call.
           if (mtype == -4) {
              if (ConnectionContext.getReconnectStart(context).longValue() != 0) {
                 ConnectionContext.setReconnectStart(context, 0L);
               }
               ConnectionContext.setStatus(context, Status.CONNECTED);
               context.reconnecting = false; 
               if (ConnectionContext.getReconnectTimer(context) != null) {
                   ConnectionContext.getReconnectTimer(context).cancel();
                   ConnectionContext.getReconnectTimer(context).purge();
               }
               context.retryIndex = 0;
               ConnectionContext.getCallback(context).signalReady();
               return;
           }
           // Frame -11 only closes the connection through the context. It leaves reconnecting, the
           // retry timer and retryIndex untouched.
           if (mtype == -11) {
               ConnectionContext.close(context);
               return;
           }
           // Join frame. It reads the channel details from the "msg" table, copies optional keys
           // into prp and looks up the listener list for the category. A missing payload or a
           // non-numeric category throws and is logged by this branch's catch.
           if (mtype == MType.WM_JOIN.getValue()) {
              try {
                  Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
                  String category = (String)act.get("ctype");
                  String chid = (String)act.get("chid");
                  String customGroup = (String)act.get("customgroup");
                  String title = (String)act.get("title");
                  String history = (String)act.get("history");
                  String pcount = (String)act.get("pcount");
                  String blockPnsInterval = (String)act.get("blockpnsinterval");
                  ArrayList<Object> users = (ArrayList<Object>)act.get("users");
                  String persistAnonUsers = (String)act.get("persistannonusers");
                  String creator = (String)act.get("creator");
                  String addinfo = (String)act.get("addinfo");
                  Hashtable<String, Object> prp = new Hashtable<String, Object>();
                  // "isfollower" must hold a Boolean. It is unboxed and then boxed again by put,
                  // and a key present with a null value throws.
                  if (act.containsKey("isfollower")) {
                      prp.put("isfollower", ((Boolean)act.get("isfollower")).booleanValue());
                  }
                  Object chatContext = act.get("context");
                  if (chatContext != null) {
                      prp.put("context", chatContext);
                  }
                  if (customGroup != null) {
                      prp.put("customgroup", customGroup);
                  }
                  // persistannonusers arrives as a string and is stored as an int: "1" becomes 1.
                  // A non-numeric value throws, and the whole join frame is logged and dropped.
                  if (persistAnonUsers != null) {
                      prp.put("persistannonusers", Integer.parseInt(persistAnonUsers));
                  }
                  // creator is kept only when it has non-blank content; "  " trims to length 0 and
                  // is skipped.
                  if (creator != null && creator.trim().length() > 0) {
                      prp.put("creator", creator);
                  }
                  // Listeners are grouped by chat category. The "ctype" string is parsed to an
                  // Integer key, so "11" looks up the list stored under 11. A category with no
                  // registered list yields null, and the loop is skipped.
                  ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
                  if (mmListeners != null) {
                      for (MessageListener ml : mmListeners) {
                      }
                  }
              } catch(Exception e) {
            	  Log.e("WMSLibrary", Log.getStackTraceString(e));
              }
              return;
           }
           // Text-message frame. The payload is either a batch under "msglist" or a single
           // message. A single message is the payload table itself, wrapped in a one-item list so
           // both shapes go through the same loop.
           if (mtype == MType.WM_TXT_MSG.getValue()) {
              try {
                  // prp is created once before the loop, so keys set for one entry stay for later
                  // entries in the same batch. If the first entry sets "unread" and the second has
                  // no "includesenderinunread", the second still carries "unread".
                  Hashtable<String, Object> prp = new Hashtable<String, Object>();
                  Hashtable<String, Object> txm = (Hashtable<String, Object>)msg.get("msg");
                  String category = (String)txm.get("ctype");
                  // Boolean.parseBoolean gives true only for "true" in any letter case, and false
                  // for any other string or for null.
                  if (txm.containsKey("nc")) {
                      boolean nc = Boolean.parseBoolean((String)txm.get("nc"));
                  }
                  ArrayList<Object> msgList = new ArrayList<Object>();
                  if (txm.containsKey("msglist")) {
                      msgList = (ArrayList<Object>)txm.get("msglist");
                  } else {
                      msgList.add(txm);
                  }
                  // Entries must be Hashtables, or the cast throws. That catch sits outside the
                  // loop, so a failure outside an inner try also drops the remaining entries of
                  // the batch.
                  for (Object item : msgList) {
                      Hashtable<String, Object> entry = (Hashtable<String, Object>)item;
                      String chid = (String)entry.get("chid");
                      String sender = (String)entry.get("sender");
                      String dname = (String)entry.get("dname");
                      String customGroup = (String)entry.get("customgroup");
                      Object data = entry.get("msg");
                      Object meta = entry.get("meta");
                      // Has its own try, so a non-Boolean "includesenderinunread" is logged
                      // without abandoning the entry.
                      try {
                          if (entry.containsKey("includesenderinunread") && (Boolean)entry.get("includesenderinunread")) {
                              prp.put("unread", Boolean.TRUE);
                          }
                      } catch (Exception e) {
                          Log.e("WMSLibrary", Log.getStackTraceString(e));
                      }
                      String msgId = (String)entry.get("msgid");
                      String msgUid = (String)entry.get("msguid");
                      // -1 means no revision. "version" wins over "revision" when both exist, so
                      // version 3 with revision 5 gives 3. A value that is not an Integer throws
                      // and is logged, and revision stays -1, so no "revision" key is added below.
                      int revision = -1;
                      try {
                          if (entry.containsKey("version")) {
                              revision = ((Integer)entry.get("version")).intValue();
                          } else if (entry.containsKey("revision")) {
                              revision = ((Integer)entry.get("revision")).intValue();
                          }
                      } catch (Exception e) {
                          Log.e("WMSLibrary", Log.getStackTraceString(e));
                      }
                      // "11" is the chat type that carries thread details
                      if (category.equals("11")) {
                          // Thread fields keep their names, except that "title" is stored as
                          // "threadtitle" and "pcount" is parsed from a string into an Integer. A
                          // bad value is logged and skips the thread fields after it, while the
                          // entry goes on. A null category makes the equals call above throw
                          // outside this try, which drops the batch.
                          try {
                              if (entry.containsKey("threadchatid")) {
                                  String threadChatId = (String)entry.get("threadchatid");
                              }
                              if (entry.containsKey("channelData")) {
                                  prp.put("channelData", entry.get("channelData"));
                              }
                              if (entry.containsKey("isfirstthreadmessage")) {
                                  prp.put("isfirstthreadmessage", (Boolean)entry.get("isfirstthreadmessage"));
                              }
                              if (entry.containsKey("post_in_parent")) {
                                  prp.put("post_in_parent", (Boolean)entry.get("post_in_parent"));
                              }
                              if (entry.containsKey("parentchatid")) {
                                  prp.put("parentchatid", (String)entry.get("parentchatid"));
                              }
                              if (entry.containsKey("parentmsguid")) {
                                  prp.put("parentmsguid", (String)entry.get("parentmsguid"));
                              }
                              if (entry.containsKey("parentmessagesenderid")) {
                                  prp.put("parentmessagesenderid", (String)entry.get("parentmessagesenderid"));
                              }
                              if (entry.containsKey("title")) {
                                  prp.put("threadtitle", (String)entry.get("title"));
                              }
                              if (entry.containsKey("pcount")) {
                                  prp.put("pcount", Integer.valueOf((String)entry.get("pcount")));
                              }
                          } catch (Exception e) {
                              Log.e("WMSLibrary", Log.getStackTraceString(e));
                          }
                      }
                      if (revision != -1) {
                          prp.put("revision", revision);
                      }
                      if (customGroup != null) {
                          prp.put("customgroup", customGroup);
                      }
                      String m = (String)entry.get("m");
                      String h = (String)entry.get("h");
                      String ht = (String)entry.get("ht");
                      String history = (String)entry.get("history");
                      // String.valueOf keeps any type for "time". A missing time becomes the
                      // string "null", not a null reference.
                      String time = String.valueOf(entry.get("time"));
                      // The entry's own "mtype" string replaces the frame's type in the local
                      // variable, and that value chooses the text or attachment path below. The
                      // variable is not reset per entry, so an entry without "mtype" inherits the
                      // value an earlier entry set. A non-numeric value throws and drops the rest
                      // of the batch.
                      if (entry.containsKey("mtype")) {
                          mtype = Integer.valueOf((String)entry.get("mtype"));
                      }
                      Object replyTo = entry.get("reply_to");
                      if (replyTo != null) {
                          prp.put("reply_to", replyTo);
                      }
                      Object lmsgAddInfo = entry.get("lmsgaddinfo");
                      if (lmsgAddInfo != null) {
                          prp.put("lmsgaddinfo", lmsgAddInfo);
                      }
                      Object lmsgTime = entry.get("lmsgtime");
                      if (lmsgTime != null) {
                          prp.put("lmsgtime", lmsgTime);
                      }
                      Object lmsgUid = entry.get("lmsguid");
                      if (lmsgUid != null) {
                          prp.put("lmsguid", lmsgUid);
                      }
                      if (h != null) {
                          prp.put("h", h);
                      }
                      if (ht != null) {
                          prp.put("ht", ht);
                      }
                      if (entry.containsKey("temp_info")) {
                          prp.put("temp_info", entry.get("temp_info"));
                      }
                      // Language details are gathered in a nested table. It is added as
                      // "translations" only if at least one of the three keys is present, so
                      // entries without them carry no empty table. A key present with a null value
                      // throws in put, is logged here, and leaves this entry without translations.
                      try {
                          Hashtable<String, Object> translations = new Hashtable<String, Object>();
                          if (entry.containsKey("language_detection_version")) {
                              translations.put("language_detection_version", entry.get("language_detection_version"));
                          }
                          if (entry.containsKey("detected_language")) {
                              translations.put("detected_language", entry.get("detected_language"));
                          }
                          if (entry.containsKey("translation")) {
                              translations.put("translation", entry.get("translation"));
                          }
                          if (!translations.isEmpty()) {
                              prp.put("translations", translations);
                          }
                      } catch (Exception e) {
                          Log.e("WMSLibrary", Log.getStackTraceString(e));
                      }
                      String addinfo = (String)entry.get("addinfo");
                      // Uses the same category lookup as the join frame. The possibly replaced
                      // mtype picks the inner path, and an mtype matching neither type takes no
                      // path.
                      ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
                      if (mmListeners != null) {
                          if (mtype == MType.WM_TXT_MSG.getValue()) {
                              for (MessageListener ml : mmListeners) {
                              }
                          } else if (mtype == MType.WM_NFY_ATTACH.getValue()) {
                              // Only entries on the attachment path read "mod".
                              String mod = (String)entry.get("mod");
                              for (MessageListener ml : mmListeners) {
                              }
                          }
                      }
                  }
               } catch (Exception e) {
            	  Log.e("WMSLibrary", Log.getStackTraceString(e));
               }
               return;
           }
           // Attachment frame. It uses the same batch-or-single handling and shares prp across the
           // batch, like the text branch. It always reads "mod". It has no per-entry mtype
           // override and no translations, and for thread chats it does not copy
           // "isfirstthreadmessage" or "post_in_parent".
           if (mtype == MType.WM_NFY_ATTACH.getValue()) {
              try {
                  Hashtable<String, Object> prp = new Hashtable<String, Object>();
                  Hashtable<String, Object> txm = (Hashtable<String, Object>)msg.get("msg");
                  String category = (String)txm.get("ctype");
                  if (txm.containsKey("nc")) {
                      boolean nc = Boolean.parseBoolean((String)txm.get("nc"));
                  }
                  ArrayList<Object> msgList = new ArrayList<Object>();
                  if (txm.containsKey("msglist")) {
                      msgList = (ArrayList<Object>)txm.get("msglist");
                  } else {
                      msgList.add(txm);
                  }
                  // As in the text branch, the catch is outside the loop, so a failed cast or a
                  // null category ends the rest of the batch.
                  for (Object item : msgList) {
                      Hashtable<String, Object> entry = (Hashtable<String, Object>)item;
                      String chid = (String)entry.get("chid");
                      String sender = (String)entry.get("sender");
                      String customGroup = (String)entry.get("customgroup");
                      Object meta = entry.get("meta");
                      String time = String.valueOf(entry.get("time"));
                      String mod = (String)entry.get("mod");
                      String m = (String)entry.get("m");
                      String h = (String)entry.get("h");
                      String ht = (String)entry.get("ht");
                      String history = (String)entry.get("history");
                      String msgId = (String)entry.get("msgid");
                      String msgUid = (String)entry.get("msguid");
                      Object replyTo = entry.get("reply_to");
                      if (replyTo != null) {
                          prp.put("reply_to", replyTo);
                      }
                      Object lmsgAddInfo = entry.get("lmsgaddinfo");
                      if (lmsgAddInfo != null) {
                          prp.put("lmsgaddinfo", lmsgAddInfo);
                      }
                      Object lmsgTime = entry.get("lmsgtime");
                      if (lmsgTime != null) {
                          prp.put("lmsgtime", lmsgTime);
                      }
                      Object lmsgUid = entry.get("lmsguid");
                      if (lmsgUid != null) {
                          prp.put("lmsguid", lmsgUid);
                      }
                      if (category.equals("11")) {
                          try {
                              if (entry.containsKey("threadchatid")) {
                                  String threadChatId = (String)entry.get("threadchatid");
                              }
                              if (entry.containsKey("channelData")) {
                                  prp.put("channelData", entry.get("channelData"));
                              }
                              if (entry.containsKey("parentchatid")) {
                                  prp.put("parentchatid", (String)entry.get("parentchatid"));
                              }
                              if (entry.containsKey("parentmsguid")) {
                                  prp.put("parentmsguid", (String)entry.get("parentmsguid"));
                              }
                              if (entry.containsKey("parentmessagesenderid")) {
                                  prp.put("parentmessagesenderid", (String)entry.get("parentmessagesenderid"));
                              }
                              if (entry.containsKey("title")) {
                                  prp.put("threadtitle", (String)entry.get("title"));
                              }
                              if (entry.containsKey("pcount")) {
                                  prp.put("pcount", Integer.valueOf((String)entry.get("pcount")));
                              }
                          } catch (Exception e) {
                              Log.e("WMSLibrary", Log.getStackTraceString(e));
                          }
                      }
                      if (h != null) {
                          prp.put("h", h);
                      }
                      if (ht != null) {
                          prp.put("ht", ht);
                      }
                      try {
                          if (entry.containsKey("includesenderinunread") && (Boolean)entry.get("includesenderinunread")) {
                              prp.put("unread", Boolean.TRUE);
                          }
                      } catch (Exception e) {
                          Log.e("WMSLibrary", Log.getStackTraceString(e));
                      }
                      // Uses the same precedence as the text branch: "version" before "revision",
                      // and -1 when neither is present or an Integer.
                      int revision = -1;
                      try {
                          if (entry.containsKey("version")) {
                              revision = ((Integer)entry.get("version")).intValue();
                          } else if (entry.containsKey("revision")) {
                              revision = ((Integer)entry.get("revision")).intValue();
                          }
                      } catch (Exception e) {
                          Log.e("WMSLibrary", Log.getStackTraceString(e));
                      }
                      if (revision != -1) {
                          prp.put("revision", revision);
                      }
                      if (customGroup != null) {
                          prp.put("customgroup", customGroup);
                      }
                      String addinfo = (String)entry.get("addinfo");
                      String dname = (String)entry.get("dname");
                      Object data = entry.get("msg");
                      ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
                      if (mmListeners != null) {
                          for (MessageListener ml : mmListeners) {
                          }
                      }
                  }
              } catch(Exception e) {
            	  Log.e("WMSLibrary", Log.getStackTraceString(e));
              }
              return;
           }
           // User-status frame. For each listener, the status string is compared with "1" and then
           // "0". A null status throws on equals once a listener list exists, and any other value
           // matches neither case.
           if (mtype == MType.WM_NFY_USERSTATUS.getValue()) {
              try {
            	   Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
            	   String chid = (String)act.get("chid");
            	   String uname = (String)act.get("uname");
            	   String nname = (String)act.get("dname");
            	   String siccode = (String)act.get("scode");
            	   String sicmsg = (String)act.get("smsg");
            	   String status = (String)act.get("status");
            	   String category = (String)act.get("ctype");
            	   ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
            	   if (mmListeners != null) {
                       for (MessageListener ml : mmListeners) {
                    	   if (status.equals("1")) {
                           } else if (status.equals("0")) {
                           } 
                       }
                   }
              } catch (Exception e) {
            	  Log.e("WMSLibrary", Log.getStackTraceString(e));
              }
              return;
          }
          // Member-add frame. The user id comes from opruser's "uname", unless opruser also has
          // "zuid", which then wins: {uname:"a", zuid:"7"} gives "7". A missing opruser throws
          // before the listener lookup. The thread id is read only for category "11".
          if (mtype == MType.WM_NFY_MEMBERADD.getValue()) {
             try {
            	  Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
            	  String chid = (String)act.get("chid");
            	  String time = (String)act.get("time");
            	  Hashtable<String, Object> opruser = (Hashtable<String, Object>)act.get("opruser");
            	  String pcount = (String)act.get("pcount");
            	  String zuid = (String)opruser.get("uname");
            	  if (opruser.containsKey("zuid")) {
            		  zuid = (String)opruser.get("zuid");
            	  }
                  String nname = (String)opruser.get("nname");
                  ArrayList<Object> users = (ArrayList<Object>)act.get("users");
                  String category = (String)act.get("ctype");
                  if (category.equals("11")&&act.containsKey("threadchatid")) {
                     String threadChatId = (String)act.get("threadchatid");
                  }
            	  ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
            	  if (mmListeners != null) {
                      for (MessageListener ml : mmListeners) {
                      }
                  }
             } catch(Exception e) {
           	     Log.e("WMSLibrary", Log.getStackTraceString(e));
             }
              return;
          }
          // Member-delete reads the same fields as member-add. This includes the zuid-over-uname
          // choice and the check for category "11" with a thread id.
          if (mtype == MType.WM_NFY_MEMBERDELETE.getValue()) {
             try {
            	  Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
            	  String chid = (String)act.get("chid");
            	  String time = (String)act.get("time");
            	  Hashtable<String, Object> opruser = (Hashtable<String, Object>)act.get("opruser");
            	  String pcount = (String)act.get("pcount");
            	  String zuid = (String)opruser.get("uname");
            	  if (opruser.containsKey("zuid")) {
            		  zuid = (String)opruser.get("zuid");
            	  }
                  String nname = (String)opruser.get("nname");
                  ArrayList<Object> users = (ArrayList<Object>)act.get("users");
                  String category = (String)act.get("ctype");
                  if (category.equals("11")&&act.containsKey("threadchatid")) {
                     String threadChatId = (String)act.get("threadchatid");
                  }
            	  ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
            	  if (mmListeners != null) {
                      for (MessageListener ml : mmListeners) {
                      }
                  }
             } catch(Exception e) {
           	     Log.e("WMSLibrary", Log.getStackTraceString(e));
             }
             return;
          }
          // Invite frame. It reads the channel, user and category directly from the payload, with
          // no nested operator table.
          if (mtype == MType.WM_NFY_INVITE.getValue()) {
             try {
                 	Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
                 	String chid = (String)act.get("chid");
                 	String zuid = (String)act.get("zuid");
                 	String nname = (String)act.get("nname");
                 	String category = (String)act.get("ctype");
                 	ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
              	    if (mmListeners != null) {
                        for (MessageListener ml : mmListeners) {
                        }
                    }
              } catch (Exception e) {
            	  Log.e("WMSLibrary", Log.getStackTraceString(e));
              }
              return;
          }
          // Remove frame. It reads the same four flat fields as an invite frame and looks up
          // listeners by the same category rule.
          if (mtype == MType.WM_NFY_REMOVE.getValue()) {
             try {
                 	Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
                 	String chid = (String)act.get("chid");
                 	String zuid = (String)act.get("zuid");
                 	String nname = (String)act.get("nname");
                 	String category = (String)act.get("ctype");
                 	ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
              	    if (mmListeners != null) {
                        for (MessageListener ml : mmListeners) {
                        }
                    }
              } catch(Exception e) {
            	  Log.e("WMSLibrary", Log.getStackTraceString(e));
              }
              return;
          }
          // The info frame nests a second "msg" table inside the payload. The channel, time,
          // counts and last-message fields come from the outer table. Mode, title, access,
          // operator and the users list come from the inner one. A missing inner table or opruser
          // throws and is logged.
          if (mtype == MType.WM_NFY_INFOMSG.getValue()) {
              try {
            	  Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
            	  String chid = (String)act.get("chid");
            	  Hashtable<String, Object> info = (Hashtable<String, Object>)act.get("msg");
            	  String mode = (String)info.get("mode");
            	  String title = (String)info.get("title");
            	  String access = (String)info.get("access");
            	  Hashtable<String, Object> opruser = (Hashtable<String, Object>)info.get("opruser");
            	  Hashtable<String, Object> oprcontext = (Hashtable<String, Object>)info.get("oprcontext");
            	  Object lmsgTime = act.get("lmsgtime");
            	  Hashtable<String, Object> prp = new Hashtable<String, Object>();
            	  if (oprcontext != null) {
            		  prp.put("oprcontext", oprcontext);
            	  }
            	  if (lmsgTime != null) {
            		  prp.put("lmsgtime", lmsgTime);
            	  }
            	  Object lmsgUid = act.get("lmsguid");
            	  if (lmsgUid != null) {
            		  prp.put("lmsguid", lmsgUid);
            	  }
            	  String pcount = (String)act.get("pcount");
            	  // pcount is kept only when non-blank and stays a string here. The thread parts
            	  // of text and attachment frames store it as an Integer instead.
            	  if (pcount != null && pcount.trim().length() > 0) {
            		  prp.put("pcount", pcount);
            	  }
            	  String zuid = (String)opruser.get("zuid");
                  String nname = (String)opruser.get("nname");
                  String category = (String)act.get("ctype");
                  if (category.equals("11")&&act.containsKey("threadchatid")) {
                     String threadChatId = (String)act.get("threadchatid");
                  }
                  String msgUid = (String)act.get("msguid");
                  String addinfo = (String)act.get("addinfo");
                  String time = (String)act.get("time");
                  Object usersList = info.get("userslist");
                  String customGroup = (String)act.get("customgroup");
                  // True when "userslist" is absent, not a Hashtable or an empty Hashtable, and
                  // the inner table has its own "msg". A non-empty users table skips that read.
                  if ((!(usersList instanceof Hashtable) || ((Hashtable<?, ?>)usersList).isEmpty()) && info.containsKey("msg")) {
                      Object infoMsg = info.get("msg");
                  }
            	  ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
            	  if (mmListeners != null) {
                      for (MessageListener ml : mmListeners) {
                      }
                  }
              } catch (Exception e) {
            	   Log.e("WMSLibrary", Log.getStackTraceString(e));
            	   } 
              return;
          }
          // The typing frame packs its target into one "oc" string. split with limit 4 cuts at the
          // first three colons only: "c1:3:42:x:y" gives ["c1","3","42","x:y"], where oc[1] is the
          // category and oc[2] the user. A string with fewer than three parts throws
          // ArrayIndexOutOfBoundsException, which this branch logs.
          if (mtype == MType.WM_NFY_TYPING.getValue()) {
              try {
               	 String chid = "";
           	     String oc[] = ((String)((Hashtable<String, Object>)msg.get("msg")).get("oc")).split(":",4);
        	     chid = oc[0];
        	     String category = oc[1];
        	     String zuid = oc[2];
        	  	 ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
           	     if (mmListeners != null) {
                     for (MessageListener ml : mmListeners) {
                     }
                 }
              } catch (Exception e) {
            	   Log.e("WMSLibrary", Log.getStackTraceString(e));
            	   }
                return;
            }

            // The idle frame splits "oc" exactly like a typing frame, with the same three leading
            // parts and the same failure when parts are missing.
            if (mtype == MType.WM_NFY_IDLE.getValue()) {
                try {
                 	 String chid = "";
             	     String oc[] = ((String)((Hashtable<String, Object>)msg.get("msg")).get("oc")).split(":",4);
          	         chid = oc[0];
          	         String category = oc[1];
          	         String zuid = oc[2];
          	  	     ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
             	     if (mmListeners != null) {
                      for (MessageListener ml : mmListeners) {
                      }
                   }
                } catch (Exception e) {
              	   Log.e("WMSLibrary", Log.getStackTraceString(e));
              	   }
                  return;
            }
            // The text-entered frame uses the same "oc" layout: channel, category and user, then
            // any remainder.
            if (mtype == MType.WM_NFY_TXTENTRD.getValue()) {
               try {
                 	 String chid = "";
             	     String oc[] = ((String)((Hashtable<String, Object>)msg.get("msg")).get("oc")).split(":",4);
          	         chid = oc[0];
          	         String category = oc[1];
          	         String zuid = oc[2];
          	  	     ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
             	     if (mmListeners != null) {
                      for (MessageListener ml : mmListeners) {
                      }
                   }
               } catch (Exception e) {
            	   Log.e("WMSLibrary", Log.getStackTraceString(e));
            	   }
               return;
            }
            // Title change. "oc" comes from the outer table as in typing frames, while the new
            // title sits in a nested "msg" table and the time in the outer one.
            if (mtype == MType.WM_NFY_TITLECHANGE.getValue()) {
                try {
          	        Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
          	        String oc[] = ((String)act.get("oc")).split(":",4);
          	        String chid = oc[0];
          	        String category = oc[1];
          	        String zuid = oc[2];
          	        String title = (String)((Hashtable<String, Object>)act.get("msg")).get("title");
          	        String time = (String)act.get("time");
                 	ArrayList<MessageListener> mmListeners = (ArrayList<MessageListener>)ConnectionContext.getListeners(context).get(Integer.valueOf(category));
              	    if (mmListeners != null) {
                        for (MessageListener ml : mmListeners) {
                        }
                    }
                 } catch (Exception e) {
               	    Log.e("WMSLibrary", Log.getStackTraceString(e));
               	}
                return;
             }
             // Contact frame. It reads the contact's fields, then notifies the contact listener
             // through the context. That call takes only the context.
             if (mtype == MType.WM_CONTACTS_MSG.getValue()) {
                try {
              	    Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
              	    String status = (String)act.get("status");
              	    String zuid = (String)act.get("zuid");
              	    String uname = (String)act.get("uname");
            	    String email = (String)act.get("email");
             	    String dname = (String)act.get("dname");
            	    String st = (String)act.get("st");
            	    String scode = (String)act.get("scode");
            	    String smsg = (String)act.get("smsg");
            	    ConnectionContext.notifyContactListener(context);
                } catch (Exception e) {
                	Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
             }
             // Status change. The payload is cast to a Hashtable before the contact listener is
             // notified, so a payload of another type throws and the notification is skipped.
             if (mtype == MType.WM_STATUS_CHANGE.getValue()) {
                try {
                	Hashtable<String, Object> txm = (Hashtable<String, Object>)msg.get("msg");
                    ConnectionContext.notifyContactListener(context);
                } catch (Exception e) {
                	Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
            }
            // Forwards the raw "msg" object, of any type, to the message handler's onMessage.
            // Nothing happens when no handler is set.
            if (mtype == MType.WM_CUSTOM_MSG.getValue()) {
                try {
                    Object data = msg.get("msg");
                    if (ConnectionContext.getMessageHandler(context) != null) {
                      ConnectionContext.getMessageHandler(context).onMessage(data);
                    }
                } catch (Exception e) {
                	  Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
            }
            // Cross-product frame. "prd" and "msg" are read at the frame's top level rather than
            // inside "msg". onCrossProductMessage is called with no arguments when a handler is
            // set.
            if (mtype == MType.WM_CROSSPRD_MSG.getValue()) {
                try {
                    String jid = (String)msg.get("prd");
                    Object data = msg.get("msg");
                    if (ConnectionContext.getMessageHandler(context) != null) {
                    	ConnectionContext.getMessageHandler(context).onCrossProductMessage();
                    }
                } catch (Exception e) {
                	Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
            }
            // This frame type reads upper-case keys from the payload table. Every value except
            // "MSG" and "ATTACHMENTS" is cast to String, so a non-string value in a cast key
            // throws before the handler call. The handler method takes no arguments.
            if (mtype == MType.ZOHO_MSG.getValue()) {
                try {
                    Hashtable<String, Object> txm = (Hashtable<String, Object>)msg.get("msg");
                    String jid = (String)msg.get("prd");
                    Object data = txm.get("MSG");
                    String url = (String)txm.get("URL");
                    String urlString = (String)txm.get("URLSTRING");
                    String category = (String)txm.get("CATEGORY");
                    String sender = (String)txm.get("SENDER");
                    Object attachment = txm.get("ATTACHMENTS");
                    String param = (String)txm.get("PARAMS");
                    String id = (String)txm.get("ID");
                    String dname = (String)txm.get("DNAME");
                    String orgs = (String)txm.get("ORGS");
                    String groups = (String)txm.get("GROUPS");
                    if (ConnectionContext.getMessageHandler(context) != null) {
                      ConnectionContext.getMessageHandler(context).onZohoMessage();
                    }
                } catch (Exception e) {
                	  Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
            }
            // Reads "type" and "data" from the payload table, then calls onAcsMessage without
            // arguments when a handler is set.
            if (mtype == MType.WM_ACS_MSG.getValue()) {
                try {
                    Hashtable<String, Object> act = (Hashtable<String, Object>)msg.get("msg");
                    String type = (String)act.get("type");
                    Object content = act.get("data");
                    if (ConnectionContext.getMessageHandler(context) != null) {
                      ConnectionContext.getMessageHandler(context).onAcsMessage();
                    }
                } catch (Exception e) {
                	  Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
            }
            // Two contact types share this branch. The optional "meta" table is read from the
            // frame's top level, and its "count" becomes a string through String.valueOf, so 12
            // becomes "12". The contact listener is notified whether or not meta is present.
            if (mtype == MType.WM_CONTACTS_UPDATE.getValue() || mtype == MType.WM_CONTACTS_DETAILS.getValue()) {
                try {
            	   Hashtable<String, Object> msgg = (Hashtable<String, Object>)msg.get("msg");
            	   if(msg.containsKey("meta")) {
            		   Hashtable<Object,Object> meta = (Hashtable<Object,Object>)msg.get("meta");
            		   if(meta.containsKey("count")) {
            			   String count = String.valueOf(meta.get("count"));
            		   }
                   }
            	   ConnectionContext.notifyContactListener(context);
                } catch (Exception e) {
                	  Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
            }
            if (mtype == -1) {
                // reconnect unless the socket is already connected
                WebSocketConnection chan = ConnectionContext.getClient(context).socket;
                // connect is called with two nulls. A WebSocketException is logged by the inner
                // catch and any other exception by the outer one. Either way the frame ends with
                // return, and no retry timer is armed here.
                try {
                	if (chan != null && chan.isConnected()) {
                        return;
                    } else {
                        try {
                            ConnectionContext.getClient(context).connect(null, null);
                        } catch(WebSocketException we) {
                        	Log.e("WMSLibrary", Log.getStackTraceString(we));
                        }
                    }
                } catch(Exception e) {
                	Log.e("WMSLibrary", Log.getStackTraceString(e));
                }
                return;
            }
            try {
                // Domain change. The new domain is stored before close and restart, so the context
                // holds it when the connection restarts. A -25 frame without "domain" does
                // nothing.
                if (mtype == -25) {
                    if (msg.containsKey("domain")) {
                    	ConnectionContext.setDomain(context, (String)msg.get("domain"));
                        ConnectionContext.close(context);
                        context.restart();
                    }
                    return;
                }
                // -5 resets the session and the retry state: the timer is cancelled and retryIndex
                // returns to 0. It does not return, so it still reaches the unhandled-message call
                // below, like every unmatched type.
                if(mtype == -5) {
            		ConnectionContext.resetSession(context);
                    if (ConnectionContext.getReconnectTimer(context) != null) {
                        ConnectionContext.getReconnectTimer(context).cancel();
                        ConnectionContext.getReconnectTimer(context).purge();
                    }
            		context.retryIndex = 0;
                }
            	// The payload is read for every frame that gets here. onUnhandledMessage is called
            	// with no arguments when a handler exists.
            	Object errorMsg = msg.get("msg");
                if (ConnectionContext.getMessageHandler(context) != null) {
                	ConnectionContext.getMessageHandler(context).onUnhandledMessage();
                }
            } catch (Exception e) {
            	Log.e("WMSLibrary", Log.getStackTraceString(e));
            }
        } catch (Exception e) {
        	  // Last-resort catch for failures outside a branch's own try. Examples are a missing
        	  // or non-numeric "mtype", a null reconnect start, or a missing callback in frames -3
        	  // and -4.
        	  Log.e("WMSLibrary", Log.getStackTraceString(e));
        }
    }
}
