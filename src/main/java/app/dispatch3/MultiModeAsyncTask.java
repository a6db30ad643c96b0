/*
 * Runs one of several jobs on a background thread, chosen by the integer mode fixed at
 * construction and applied to a target component cast to the type that mode expects. Mode 0 drains
 * queued intents into an IntentDispatcher; mode 1 loads stored notification rows through Room into
 * ChatHistoryFragment lists with unread counts; mode 2 collects file paths from a download folder
 * into DeletedMediaFragment; other modes store a search suggestion. The framework calls
 * onPreExecute on the UI thread to prepare views, then doInBackground, which hands modes 0 to 2 to
 * performWork, then onPostExecute, which routes those modes to finishTask. Fragment fields are
 * filled on the background thread and only read back on the UI thread after onPostExecute.
 */
package app.dispatch3;

import android.content.ComponentCallbacks;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;
import com.zoho.desk.asap.asap_community.fragments.CommunityBaseFragment;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;
import com.zoho.desk.asap.kb.fragments.DeskKBListFragment;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;

import comparators.SortComparator;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.ui6.ChatHistoryFragment;
import app.ui6.DeletedMediaFragment;
import app.messages.MessageItem;
import notifications.NotificationDao;
import notifications.NotificationEntity;
import firestore.tasks.TaskRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The target passed to the constructor must match the mode, or the casts below throw
 * ClassCastException: 0 needs an IntentDispatcher, 1 a ChatHistoryFragment, 2 a
 * DeletedMediaFragment, 3 a CommunityBaseFragment, and any other value a DeskKBListFragment.
 */
public final class MultiModeAsyncTask extends AsyncTask {
    /**
     * Equals the value that selects intent dispatching in every switch of this class.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Read by every callback to pick its branch; final, so one instance never changes job.
     */
    public final int mode;
    /**
     * Cast on each use to the type the current mode requires.
     */
    public final ComponentCallbacks target;

    /**
     * Runs on the background thread from doInBackground for modes 0, 1 and 2, and writes its
     * results straight into the target's fields.
     */
    public final void performWork() {
        // The default label sits before case 1, but Java still sends mode 1 to case 1, so default
        // only takes modes other than 0 and 1, which in practice is mode 2.
        switch (this.mode) {
            case 0:
                // Handles intents one at a time until no work is left, so intents queued while
                // earlier ones run are still handled by this same task.
                while (true) {
                    // The dispatcher's intentSource is re-read on every pass, so the choice
                    // between source and local queue is made per item.
                    IntentDispatcher dispatcher = (IntentDispatcher) this.target;
                    IntentSource source = dispatcher.intentSource;
                    QueuedIntent work;

                    if (source != null) {
                        work = source.dequeue();
                    } else {
                        // Locking on the queue object makes the size check and the removal one
                        // step for any code that also synchronizes on pendingQueue; removing index
                        // 0 handles items first in, first out.
                        synchronized (dispatcher.pendingQueue) {
                            if (dispatcher.pendingQueue.size() > 0) {
                                work = (QueuedIntent) dispatcher.pendingQueue.remove(0);
                            } else {
                                work = null;
                            }
                        }
                    }

                    // An empty queue, or a source that yields null, is the only way out of the
                    // loop.
                    if (work == null) break;

                    ((IntentDispatcher) this.target).handleIntent(work.getIntent());
                    // Completion is signalled only after handleIntent returns; if handling throws,
                    // this item is never completed and the loop stops.
                    work.complete();
                }
                break;
            default: {
                DeletedMediaFragment fragment = (DeletedMediaFragment) this.target;
                // Dereferences the target, so a null target fails here with NullPointerException
                // before any list is touched.
                fragment.getClass();
                // Builds the folder path Download/MessageRecover under the primary external
                // storage root.
                File dir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + "MessageRecover");
                // The list is replaced before the directory check, so a missing folder leaves an
                // empty list rather than stale paths.
                fragment.mediaItems = new ArrayList<>();
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    // listFiles returns null when the folder cannot be read, which is treated the
                    // same as an empty folder.
                    if (files == null) files = new File[0];
                    // Ordering comes entirely from SortComparator with the argument shown; the
                    // paths are added in the sorted order.
                    Arrays.sort(files, new SortComparator(14));
                    for (File f : files) {
                        fragment.mediaItems.add(f.getAbsolutePath());
                    }
                }
                break;
            }
            case 1: {
                ChatHistoryFragment fragment = (ChatHistoryFragment) this.target;
                // Reset first, so a null search query ends with an empty list while allMessages
                // keeps its previous contents.
                fragment.notifications = new ArrayList();
                List<NotificationEntity> list = null;
                String filter = fragment.searchQuery;
                if (filter != null) {
                    // An empty query means no app filter: every row is loaded into allMessages,
                    // then a grouped list is built; a non-empty query is used as a sender_app
                    // value.
                    if (filter.isEmpty()) {
                        NotificationDao allDao = RecoveryDatabase.Companion.getInstance(fragment.requireActivity()).getMessageDao();
                        allDao.getClass();
                        // Orders all rows newest first, with no bound arguments, hence the
                        // argument count of 0.
                        RoomSQLiteQuery allStatement = RoomSQLiteQuery.acquire("SELECT * FROM notificationsTable ORDER BY time_in_millis DESC", 0);
                        // Room's guard that this blocking query is not being run inside a
                        // suspending transaction on this thread.
                        allDao.db.assertNotSuspendingTransaction();
                        // The cursor is not copied and no cancellation signal is passed, so the
                        // query runs to completion here.
                        Cursor allCursor = DBUtil.query(allDao.db, allStatement, false, null);
                        ArrayList<NotificationEntity> allMessages;
                        try {
                            // Column indexes are looked up once by name, so the row loop below
                            // does not depend on the column order of SELECT *.
                            int idIndex = CursorUtil.getColumnIndex(allCursor, "id");
                            int usernameIndex = CursorUtil.getColumnIndex(allCursor, "username");
                            int groupIndex = CursorUtil.getColumnIndex(allCursor, "group_name");
                            int messageIndex = CursorUtil.getColumnIndex(allCursor, "message");
                            int seenIndex = CursorUtil.getColumnIndex(allCursor, "is_message_seen");
                            int createdIndex = CursorUtil.getColumnIndex(allCursor, "created_at");
                            int timeIndex = CursorUtil.getColumnIndex(allCursor, "time_in_millis");
                            int appIndex = CursorUtil.getColumnIndex(allCursor, "sender_app");
                            // The cursor's row count presizes the list; an empty table gives a
                            // zero-capacity list and the loop adds nothing.
                            allMessages = new ArrayList<>(allCursor.getCount());
                            while (allCursor.moveToNext()) {
                                long id = allCursor.getLong(idIndex);
                                // Nullable text columns are checked with isNull before reading, so
                                // SQL NULL becomes Java null instead of relying on getString.
                                String username = allCursor.isNull(usernameIndex) ? null : allCursor.getString(usernameIndex);
                                String groupName = allCursor.isNull(groupIndex) ? null : allCursor.getString(groupIndex);
                                String message = allCursor.isNull(messageIndex) ? null : allCursor.getString(messageIndex);
                                // The seen flag is stored as an integer; any non-zero value such
                                // as 1 maps to true, 0 to false.
                                boolean seen = allCursor.getInt(seenIndex) != 0;
                                String createdAt = allCursor.isNull(createdIndex) ? null : allCursor.getString(createdIndex);
                                allMessages.add(new NotificationEntity(id, username, groupName, message, seen, createdAt, allCursor.getLong(timeIndex), allCursor.isNull(appIndex) ? null : allCursor.getString(appIndex)));
                            }
                        } finally {
                            // Runs even if reading a row throws, so the cursor is closed and the
                            // query object returned to Room's pool on every path.
                            allCursor.close();
                            allStatement.release();
                        }
                        fragment.allMessages = allMessages;
                        if (fragment.sortOrder == "asc") {
                            NotificationDao messageDao = RecoveryDatabase.Companion.getInstance(fragment.requireActivity()).getMessageDao();
                            messageDao.getClass();
                            // Keeps one row per pair of group_name and sender_app, ordered oldest
                            // first; the join with distinct sender_app values drops every row
                            // whose sender_app is NULL, because NULL never equals NULL in SQL.
                            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("WITH SortedNotifications AS ( SELECT * FROM notificationsTable ORDER BY time_in_millis ASC )SELECT n.* FROM SortedNotifications n INNER JOIN ( SELECT DISTINCT sender_app FROM SortedNotifications ) AS distinct_sender_apps ON n.sender_app = distinct_sender_apps.sender_app GROUP BY n.group_name, n.sender_app ORDER BY n.time_in_millis ASC;", 0);
                            messageDao.db.assertNotSuspendingTransaction();
                            Cursor cursor = DBUtil.query(messageDao.db, statement, false, null);
                            try {
                                int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                                int usernameIndex = CursorUtil.getColumnIndex(cursor, "username");
                                int groupIndex = CursorUtil.getColumnIndex(cursor, "group_name");
                                int messageIndex = CursorUtil.getColumnIndex(cursor, "message");
                                int seenIndex = CursorUtil.getColumnIndex(cursor, "is_message_seen");
                                int createdIndex = CursorUtil.getColumnIndex(cursor, "created_at");
                                int timeIndex = CursorUtil.getColumnIndex(cursor, "time_in_millis");
                                int appIndex = CursorUtil.getColumnIndex(cursor, "sender_app");
                                // This result becomes the grouped list that is turned into
                                // MessageItem objects further down.
                                ArrayList<NotificationEntity> arrayList = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    long id = cursor.getLong(idIndex);
                                    String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                                    String groupName = cursor.isNull(groupIndex) ? null : cursor.getString(groupIndex);
                                    String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                                    boolean seen = cursor.getInt(seenIndex) != 0;
                                    String createdAt = cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex);
                                    arrayList.add(new NotificationEntity(id, username, groupName, message, seen, createdAt, cursor.getLong(timeIndex), cursor.isNull(appIndex) ? null : cursor.getString(appIndex)));
                                }
                                list = arrayList;
                            } finally {
                                cursor.close();
                                statement.release();
                            }
                        } else {
                            NotificationDao messageDao2 = RecoveryDatabase.Companion.getInstance(fragment.requireActivity()).getMessageDao();
                            messageDao2.getClass();
                            // Same grouping and NULL-dropping join as the ascending query, but
                            // ordered newest first.
                            RoomSQLiteQuery statement2 = RoomSQLiteQuery.acquire("WITH SortedNotifications AS ( SELECT * FROM notificationsTable ORDER BY time_in_millis DESC )SELECT n.* FROM SortedNotifications n INNER JOIN ( SELECT DISTINCT sender_app FROM SortedNotifications ) AS distinct_sender_apps ON n.sender_app = distinct_sender_apps.sender_app GROUP BY n.group_name, n.sender_app ORDER BY n.time_in_millis DESC", 0);
                            messageDao2.db.assertNotSuspendingTransaction();
                            Cursor cursor2 = DBUtil.query(messageDao2.db, statement2, false, null);
                            try {
                                int idIndex = CursorUtil.getColumnIndex(cursor2, "id");
                                int usernameIndex = CursorUtil.getColumnIndex(cursor2, "username");
                                int groupIndex = CursorUtil.getColumnIndex(cursor2, "group_name");
                                int messageIndex = CursorUtil.getColumnIndex(cursor2, "message");
                                int seenIndex = CursorUtil.getColumnIndex(cursor2, "is_message_seen");
                                int createdIndex = CursorUtil.getColumnIndex(cursor2, "created_at");
                                int timeIndex = CursorUtil.getColumnIndex(cursor2, "time_in_millis");
                                int appIndex = CursorUtil.getColumnIndex(cursor2, "sender_app");
                                ArrayList<NotificationEntity> arrayList2 = new ArrayList<>(cursor2.getCount());
                                while (cursor2.moveToNext()) {
                                    long id = cursor2.getLong(idIndex);
                                    String username = cursor2.isNull(usernameIndex) ? null : cursor2.getString(usernameIndex);
                                    String groupName = cursor2.isNull(groupIndex) ? null : cursor2.getString(groupIndex);
                                    String message = cursor2.isNull(messageIndex) ? null : cursor2.getString(messageIndex);
                                    boolean seen = cursor2.getInt(seenIndex) != 0;
                                    String createdAt = cursor2.isNull(createdIndex) ? null : cursor2.getString(createdIndex);
                                    arrayList2.add(new NotificationEntity(id, username, groupName, message, seen, createdAt, cursor2.getLong(timeIndex), cursor2.isNull(appIndex) ? null : cursor2.getString(appIndex)));
                                }
                                list = arrayList2;
                            } finally {
                                cursor2.close();
                                statement2.release();
                            }
                        }
                    } else {
                        NotificationDao messageDao3 = RecoveryDatabase.Companion.getInstance(fragment.requireActivity()).getMessageDao();
                        // The search text is taken as an exact sender_app value, so a partial name
                        // such as a prefix matches no rows.
                        String senderApp = fragment.searchQuery;
                        messageDao3.getClass();
                        // One placeholder, bound at index 1; binding NULL there would match no
                        // rows, since sender_app = NULL is never true.
                        RoomSQLiteQuery statement3 = RoomSQLiteQuery.acquire("SELECT * FROM notificationsTable WHERE sender_app =?", 1);
                        if (senderApp == null) {
                            statement3.bindNull(1);
                        } else {
                            statement3.bindString(1, senderApp);
                        }
                        messageDao3.db.assertNotSuspendingTransaction();
                        Cursor cursor3 = DBUtil.query(messageDao3.db, statement3, false, null);
                        ArrayList<NotificationEntity> arrayList3;
                        try {
                            int idIndex = CursorUtil.getColumnIndex(cursor3, "id");
                            int usernameIndex = CursorUtil.getColumnIndex(cursor3, "username");
                            int groupIndex = CursorUtil.getColumnIndex(cursor3, "group_name");
                            int messageIndex = CursorUtil.getColumnIndex(cursor3, "message");
                            int seenIndex = CursorUtil.getColumnIndex(cursor3, "is_message_seen");
                            int createdIndex = CursorUtil.getColumnIndex(cursor3, "created_at");
                            int timeIndex = CursorUtil.getColumnIndex(cursor3, "time_in_millis");
                            int appIndex = CursorUtil.getColumnIndex(cursor3, "sender_app");
                            // Fills allMessages with every row from the chosen app, in whatever
                            // order SQLite returns them, as this query has no ORDER BY.
                            arrayList3 = new ArrayList<>(cursor3.getCount());
                            while (cursor3.moveToNext()) {
                                long id = cursor3.getLong(idIndex);
                                String username = cursor3.isNull(usernameIndex) ? null : cursor3.getString(usernameIndex);
                                String groupName = cursor3.isNull(groupIndex) ? null : cursor3.getString(groupIndex);
                                String message = cursor3.isNull(messageIndex) ? null : cursor3.getString(messageIndex);
                                boolean seen = cursor3.getInt(seenIndex) != 0;
                                String createdAt = cursor3.isNull(createdIndex) ? null : cursor3.getString(createdIndex);
                                arrayList3.add(new NotificationEntity(id, username, groupName, message, seen, createdAt, cursor3.getLong(timeIndex), cursor3.isNull(appIndex) ? null : cursor3.getString(appIndex)));
                            }
                        } finally {
                            cursor3.close();
                            statement3.release();
                        }
                        fragment.allMessages = arrayList3;
                        if (fragment.sortOrder == "asc") {
                            // The grouped list for the app comes from the DAO's
                            // getGroupsBySenderApp, called with the same search text.
                            list = RecoveryDatabase.Companion.getInstance(fragment.requireActivity()).getMessageDao().getGroupsBySenderApp(fragment.searchQuery);
                        } else {
                            list = RecoveryDatabase.Companion.getInstance(fragment.requireActivity()).getMessageDao().getGroupsBySenderApp(fragment.searchQuery);
                        }
                    }
                }
                // A null list, which happens only when searchQuery is null, skips the loop and
                // leaves notifications empty.
                if (list != null) {
                    for (NotificationEntity entity : list) {
                        // Writes one line per entry to standard output with its created time and
                        // app name.
                        java.io.PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        sb.append("list data : ");
                        sb.append(entity.createdAt);
                        sb.append(" : ");
                        sb.append(entity.app);
                        printStream.println(sb.toString());
                        // Builds the display item from the entity's fields, with the two fixed
                        // string values passed in the same positions for every row.
                        MessageItem item = new MessageItem(entity.id, entity.groupName, entity.message, entity.createdAt, "", "yes", entity.timeStamp, entity.app);
                        NotificationDao countDao = RecoveryDatabase.Companion.getInstance(fragment.requireContext()).getMessageDao();
                        countDao.getClass();
                        // Runs one count query per grouped entry, filtered only on group_name, so
                        // equal group names from different apps share one unread total.
                        RoomSQLiteQuery countStatement = RoomSQLiteQuery.acquire("SELECT COUNT (*) FROM notificationsTable WHERE group_name= ? AND is_message_seen = 0 ", 1);
                        // A null group name binds NULL, and group_name = NULL is never true, so
                        // such entries always get a count of 0.
                        if (entity.groupName == null) {
                            countStatement.bindNull(1);
                        } else {
                            countStatement.bindString(1, entity.groupName);
                        }
                        countDao.db.assertNotSuspendingTransaction();
                        Cursor countCursor = DBUtil.query(countDao.db, countStatement, false, null);
                        int unread;
                        try {
                            // A COUNT query returns exactly one row, but an empty cursor still
                            // falls back to 0.
                            unread = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
                        } finally {
                            countCursor.close();
                            countStatement.release();
                        }
                        // The count is kept as text, so 3 unread rows becomes the string "3".
                        item.count = String.valueOf(unread);
                        fragment.notifications.add(item);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs on the UI thread from onPostExecute for modes 0, 1 and 2; like performWork, its default
     * branch is listed before case 1 but serves only mode 2.
     */
    public final void finishTask(Void result) {
        switch (this.mode) {
            case 0: {
                ((IntentDispatcher) this.target).onProcessingFinished();
                break;
            }
            default: {
                super.onPostExecute(result);
                // A Handler built here uses the looper of the calling thread, the UI thread when
                // reached from onPostExecute, and runs the TaskRunnable one second later.
                new Handler().postDelayed(new TaskRunnable(this, 20), 1000L);
                break;
            }
            case 1: {
                super.onPostExecute(result);
                ChatHistoryFragment fragment = (ChatHistoryFragment) this.target;
                String query = fragment.searchQuery;
                // The search icon is shown only when a non-empty query is set; null and empty both
                // hide it.
                if (query == null || query.isEmpty()) {
                    fragment.searchIcon.setVisibility(View.GONE);
                } else {
                    fragment.searchIcon.setVisibility(View.VISIBLE);
                }
                // Same one-second delayed TaskRunnable as mode 2, but built with a different
                // integer argument.
                new Handler().postDelayed(new TaskRunnable(this, 18), 1000L);
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Modes 0 to 2 do their work in performWork and return null, so onPostExecute always
        // receives null for them.
        switch (this.mode) {
            case 0: {
                performWork();
                return null;
            }
            case 1: {
                performWork();
                return null;
            }
            case 2: {
                performWork();
                return null;
            }
            case 3: {
                // objArr must be a String array with at least one element; its first string is
                // saved as a community-type search suggestion.
                CommunityBaseFragment fragment = (CommunityBaseFragment) this.target;
                DeskCommunityDatabase.c(fragment.getContext());
                DeskCommunityDatabase.c.addSearchSuggestion(((String[]) objArr)[0], DeskSearchHistoryEntity.SearchHistoryType.COMMUNITY);
                return null;
            }
            default: {
                // Any mode not handled above saves the first string argument as a KB-type search
                // suggestion against the KB list fragment's context.
                DeskKBListFragment fragment2 = (DeskKBListFragment) this.target;
                DeskKBDatabase.c(fragment2.getContext());
                DeskKBDatabase.b.addSearchSuggestion(((String[]) objArr)[0], DeskSearchHistoryEntity.SearchHistoryType.KB);
                return null;
            }
        }
    }

    @Override
    public final void onCancelled(Object obj) {
        // Only mode 0 reacts to cancellation, so the dispatcher is released from its processing
        // state; the fragment modes leave their views as onPreExecute set them.
        switch (this.mode) {
            case 0: {
                ((IntentDispatcher) this.target).onProcessingFinished();
                break;
            }
            default: {
                super.onCancelled(obj);
                break;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Modes 0, 1 and 2 go to finishTask, casting the result to Void, which works because
        // doInBackground returns null for them.
        switch (this.mode) {
            case 0: {
                finishTask((Void) obj);
                break;
            }
            case 2: {
                finishTask((Void) obj);
                break;
            }
            case 1: {
                finishTask((Void) obj);
                break;
            }
            default: {
                super.onPostExecute(obj);
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            // Shows the loading content area and hides the list and both empty views until the
            // background load finishes.
            case 2: {
                super.onPreExecute();
                DeletedMediaFragment fragment = (DeletedMediaFragment) this.target;
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.emptyScroll.setVisibility(View.GONE);
                break;
            }
            // Same loading state for chat history, but the empty layout is made INVISIBLE, keeping
            // its space in the layout, while the others are GONE.
            case 1: {
                super.onPreExecute();
                ChatHistoryFragment fragment = (ChatHistoryFragment) this.target;
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.errorLayout.setVisibility(View.GONE);
                fragment.emptyScroll.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }

    /**
     * Only stores the arguments; nothing checks that the target's type matches the mode until a
     * callback casts it.
     */
    public MultiModeAsyncTask(ComponentCallbacks msgNotifyData, int i) {
        this.mode = i;
        this.target = msgNotifyData;
    }
}
