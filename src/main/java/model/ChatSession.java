package model;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One visitor conversation, a row of SIQ_CONVERSATIONS. chatId is the local id ("temp_chid" until
 * the server gives one), remoteChatId the server's. Status: 1 new, 2 waiting, 3 missed, 4 ended,
 * 5 bot, 6 form, 7 triggered.
 */
public class ChatSession {
    public String convId;
    public String chatId;
    public String remoteChatId;
    public String visitorId;
    public String visitId;
    public String question;
    public String departmentId;
    public String departmentName;
    public String attenderId;
    public String attenderName;
    public String attenderEmail;
    public String attenderImageKey;
    public String lastMessage;
    public String draft;
    public String displayId;
    public String pkid;
    public String sessionId;
    public String department;
    public String flags;
    public String visitorDetail;
    public String token;
    public int endState;
    public int status;
    public int unreadCount;
    public int queuePosition = -1;
    public int queueWaitTime;
    public int mode;
    public int ratedType;
    public int idleTimeout;
    public long idleInterval;
    public long idleStartTime;
    public boolean idleTimerEnabled;
    public long timerValue;
    public long timerFactor;
    public long createdTime;
    public long timestamp;
    public long lastMessageTime;
    public long lastModifiedTime;
    public long lastReadTime;
    public long proactiveTime;
    public long queueStartTime;
    public long queueEndTime;
    public long waitingTimerStartTime;
    public long timerStartTime;
    public long timerEndTime;
    public long visibleTime;
    public long endTime;
    public boolean isBot;
    public boolean isBotBusy;
    public boolean isPending;
    public boolean showQueue;
    public boolean showFeedback;
    public int messageCount;

    public ChatSession() {
    }

    public ChatSession(String convId, String chatId, String question, long time, int status) {
        this.convId = convId;
        this.chatId = chatId;
        this.question = question;
        this.createdTime = time;
        this.timestamp = time;
        this.lastMessageTime = time;
        this.status = status;
    }

    public ChatSession(long time, String chatId, String question, int status) {
        this(null, chatId, question, time, status);
    }

    public ChatSession(Cursor cursor) {
        convId = str(cursor, "CONVID");
        chatId = str(cursor, "CHATID");
        remoteChatId = str(cursor, "RCHATID");
        visitorId = str(cursor, "VISITORID");
        visitId = str(cursor, "VISITID");
        question = str(cursor, "QUESTION");
        departmentId = str(cursor, "DEPTID");
        departmentName = str(cursor, "DEPTNAME");
        attenderId = str(cursor, "ATTENDER_ID");
        attenderName = str(cursor, "ATTENDER");
        attenderEmail = str(cursor, "ATTENDER_EMAIL");
        attenderImageKey = str(cursor, "ATTENDER_IMGKEY");
        lastMessage = str(cursor, "LASTMSG");
        draft = str(cursor, "DRAFT");
        displayId = str(cursor, "DISPLAYID");
        pkid = str(cursor, "_id");
        sessionId = str(cursor, "SESSIONID");
        status = (int) num(cursor, "STATUS");
        unreadCount = (int) num(cursor, "UNREAD_COUNT");
        queuePosition = (int) num(cursor, "QUEUEPOSITION");
        queueWaitTime = (int) num(cursor, "WAITTIME");
        mode = (int) num(cursor, "MODE");
        ratedType = (int) num(cursor, "RATED_TYPE");
        idleTimeout = (int) num(cursor, "IDLE_TIMEOUT");
        idleInterval = num(cursor, "IDLE_INTERVAL");
        idleStartTime = num(cursor, "IDLE_START_TIME");
        idleTimerEnabled = num(cursor, "IDLE_TIMER") == 1;
        createdTime = num(cursor, "CREATEDTIME");
        timestamp = num(cursor, "TIMESTAMP");
        lastMessageTime = num(cursor, "LMTIME");
        lastModifiedTime = num(cursor, "LASTMODIFIEDTIME");
        proactiveTime = num(cursor, "PROACTIVE_TIME");
        queueStartTime = num(cursor, "QUEUE_START_TIME");
        queueEndTime = num(cursor, "QUEUE_END_TIME");
        waitingTimerStartTime = num(cursor, "WAITING_TIMER_START_TIME");
        timerStartTime = num(cursor, "TIMER_START_TIME");
        timerEndTime = num(cursor, "TIMER_END_TIME");
        visibleTime = num(cursor, "VISIBLE_TIME");
        isBot = num(cursor, "ISBOTATTENDER") == 1;
        showQueue = num(cursor, "SHOW_QUEUE") == 1;
        showFeedback = num(cursor, "SHOW_FEEDBACK") == 1;
    }

    /** The chat the visitor is in now: the open one, else the newest that is not over. */
    public static ChatSession currentValue() {
        return utils.ChatUtils.getCurrentChat();
    }

    static String str(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    static long num(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    /** The row as written to SIQ_CONVERSATIONS. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("CONVID", convId);
        values.put("CHATID", chatId);
        values.put("RCHATID", remoteChatId);
        values.put("VISITORID", visitorId);
        values.put("VISITID", visitId);
        values.put("QUESTION", question);
        values.put("DEPTID", departmentId);
        values.put("DEPTNAME", departmentName);
        values.put("ATTENDER_ID", attenderId);
        values.put("ATTENDER", attenderName);
        values.put("ATTENDER_EMAIL", attenderEmail);
        values.put("ATTENDER_IMGKEY", attenderImageKey);
        values.put("LASTMSG", lastMessage);
        values.put("DRAFT", draft);
        values.put("DISPLAYID", displayId);
        values.put("PKID", pkid);
        values.put("SESSIONID", sessionId);
        values.put("STATUS", status);
        values.put("UNREAD_COUNT", unreadCount);
        values.put("QUEUEPOSITION", queuePosition);
        values.put("WAITTIME", queueWaitTime);
        values.put("MODE", mode);
        values.put("RATED_TYPE", ratedType);
        values.put("IDLE_TIMEOUT", idleTimeout);
        values.put("IDLE_INTERVAL", idleInterval);
        values.put("IDLE_START_TIME", idleStartTime);
        values.put("IDLE_TIMER", idleTimerEnabled ? 1 : 0);
        values.put("CREATEDTIME", createdTime);
        values.put("TIMESTAMP", timestamp);
        values.put("LMTIME", lastMessageTime);
        values.put("LASTMODIFIEDTIME", lastModifiedTime);
        values.put("PROACTIVE_TIME", proactiveTime);
        values.put("QUEUE_START_TIME", queueStartTime);
        values.put("QUEUE_END_TIME", queueEndTime);
        values.put("WAITING_TIMER_START_TIME", waitingTimerStartTime);
        values.put("TIMER_START_TIME", timerStartTime);
        values.put("TIMER_END_TIME", timerEndTime);
        values.put("VISIBLE_TIME", visibleTime);
        values.put("ISBOTATTENDER", isBot ? 1 : 0);
        values.put("SHOW_QUEUE", showQueue ? 1 : 0);
        values.put("SHOW_FEEDBACK", showFeedback ? 1 : 0);
        return values;
    }

    public String getConversationId() {
        return convId;
    }

    public String getId() {
        return chatId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public int getStatus() {
        return status;
    }

    public String getAttenderId() {
        return attenderId;
    }

    public String getAttenderName() {
        return attenderName;
    }

    public boolean isDefaultAttender() {
        return attenderId == null || attenderId.length() == 0;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setVisibleTime(long visibleTime) {
        this.visibleTime = visibleTime;
    }
}
