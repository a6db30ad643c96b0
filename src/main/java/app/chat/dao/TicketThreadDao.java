/*
 * Reads and writes rows of DeskTicketThread or SolutionDetails through Room, with the mode set at
 * construction choosing which table the insert adapter and the delete statements work on: 1
 * selects the SolutionDetails set and any other value the DeskTicketThread set. Each write
 * acquires a shared compiled statement, runs it inside a transaction and releases it in a finally
 * block. replaceThreads nests the delete by ticket and the insert inside one outer transaction.
 * The two finders build their own queries against fixed tables whatever the mode, map the first
 * matching row onto an entity, and return null when nothing matches.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.desk.tickets.DeleteStatementFactory;
import app.desk.tickets.EntityInserter;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import db.DbStatement;

import java.util.ArrayList;

import kb.SolutionDetailsDeleteQuery;

public final class TicketThreadDao {
    public final DeleteStatementFactory deletionAdapter;
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllQuery;
    public final SharedSQLiteStatement deleteByTicketQuery;
    public final EntityInserter insertionAdapter;
    /**
     * Only the value 1 changes which statements the constructor builds, while deleteAll and
     * replaceThreads test for 0, so they treat 1 like every other nonzero value.
     */
    public final int mode;

    // Mode 1 works on SolutionDetails; any other mode works on DeskTicketThread.
    public TicketThreadDao(RoomDatabase database, int i) {
        this.mode = i;
        if (i != 1) {
            this.database = database;
            this.insertionAdapter = new EntityInserter(this, database, 12);
            this.deletionAdapter = new DeleteStatementFactory(this, database, 4);
            // DeleteTicketThreadQuery mode 0 deletes by ticketId, and passing 1 lands in its
            // default case, which deletes every row.
            this.deleteByTicketQuery = new DeleteTicketThreadQuery(database, 0);
            this.deleteAllQuery = new DeleteTicketThreadQuery(database, 1);
        } else {
            this.database = database;
            this.insertionAdapter = new EntityInserter(this, database, 15);
            this.deletionAdapter = new DeleteStatementFactory(this, database, 5);
            this.deleteByTicketQuery = new SolutionDetailsDeleteQuery(database, 0);
            this.deleteAllQuery = new SolutionDetailsDeleteQuery(database, 1);
        }
    }

    /**
     * Both cases run the same steps, so the mode matters here only through the table
     * deleteAllQuery was built for.
     */
    public final void deleteAll() {
        switch (this.mode) {
            case 0:
                // acquire hands out the shared statement, and the finally block releases it even
                // if the delete throws, so later calls can reuse it.
                DbStatement dbStatement = this.deleteAllQuery.acquire();
                RoomDatabase database = this.database;
                database.beginTransaction();
                try {
                    dbStatement.executeUpdateDelete();
                    // Marks the delete to commit; if executeUpdateDelete throws, this line is
                    // skipped and endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                    // The finally block still runs before this return leaves the method.
                    return;
                } finally {
                    database.endTransaction();
                    this.deleteAllQuery.release(dbStatement);
                }
            default:
                dbStatement = this.deleteAllQuery.acquire();
                database = this.database;
                database.beginTransaction();
                try {
                    dbStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    this.deleteAllQuery.release(dbStatement);
                }
                break;
        }
    }

    /**
     * Runs in its own transaction, so it works alone or nested in a caller's transaction, as
     * replaceThreads uses it for modes other than 0.
     */
    public final void deleteByTicketId(String ticketId) {
        SharedSQLiteStatement query = this.deleteByTicketQuery;
        DbStatement dbStatement = query.acquire();
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // With DeleteTicketThreadQuery's "ticketId= ?", a null binding matches no row, because
            // a comparison with NULL is never true, so nothing is deleted.
            if (ticketId == null) {
                dbStatement.bindNull(1);
            } else {
                dbStatement.bindString(1, ticketId);
            }
            dbStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            query.release(dbStatement);
        }
    }

    /**
     * Queries SolutionDetails whatever the mode. A null argument binds NULL, which matches no row,
     * so the result is then null.
     */
    public final KBArticleEntity findArticleBySolution(final String solutionId, final String localeId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.c(2, "SELECT * FROM SolutionDetails WHERE solutionId = ? AND localeId = ?");
        if (solutionId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, solutionId);
        }
        if (localeId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, localeId);
        }
        // The cursor and the query are released in the finally block even when a column lookup
        // throws.
        Cursor cursor = this.database.query(query);
        KBArticleEntity entity;
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so a
            // schema mismatch fails here before any row is read.
            int rowIdIndex = cursor.getColumnIndexOrThrow("_id");
            int modifiedTimeIndex = cursor.getColumnIndexOrThrow("modifiedTime");
            int solutionIndex = cursor.getColumnIndexOrThrow("solution");
            int summaryIndex = cursor.getColumnIndexOrThrow("summary");
            int dislikeVotesIndex = cursor.getColumnIndexOrThrow("disLikeVotes");
            int createdTimeIndex = cursor.getColumnIndexOrThrow("createdTime");
            int likeVotesIndex = cursor.getColumnIndexOrThrow("likeVotes");
            int solutionIdIndex = cursor.getColumnIndexOrThrow("solutionId");
            int solutionTitleIndex = cursor.getColumnIndexOrThrow("solutionTitle");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            int likeOrDislikeIndex = cursor.getColumnIndexOrThrow("likeOrDislike");
            int localeIdIndex = cursor.getColumnIndexOrThrow("localeId");
            int permaLinkIndex = cursor.getColumnIndexOrThrow("permaLink");
            // Only the first row is mapped, and any further matches are ignored.
            if (cursor.moveToFirst()) {
                entity = new KBArticleEntity();
                entity.setRowId(cursor.getInt(rowIdIndex));
                entity.setModifiedTime(cursor.getString(modifiedTimeIndex));
                // Column names differ from the setters: solution feeds setAnswer, solutionId feeds
                // setId, solutionTitle feeds setTitle, and the vote columns feed the like and
                // dislike counts.
                entity.setAnswer(cursor.getString(solutionIndex));
                entity.setSummary(cursor.getString(summaryIndex));
                entity.setDislikeCount(cursor.getInt(dislikeVotesIndex));
                entity.setCreatedTime(cursor.getString(createdTimeIndex));
                entity.setLikeCount(cursor.getInt(likeVotesIndex));
                entity.setId(cursor.getString(solutionIdIndex));
                entity.setTitle(cursor.getString(solutionTitleIndex));
                entity.setCategoryId(cursor.getString(categoryIdIndex));
                entity.setLikeOrDislike(cursor.getInt(likeOrDislikeIndex));
                entity.setLocale(cursor.getString(localeIdIndex));
                entity.setPermalink(cursor.getString(permaLinkIndex));
            } else {
                entity = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    /**
     * Looks up a DeskTicketThread row by threadId whatever the mode, returning null when no row
     * matches or threadId is null.
     */
    public final TicketThreadEntity findThreadById(final String threadId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.c(1, "SELECT * FROM DeskTicketThread WHERE threadId = ?");
        if (threadId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, threadId);
        }
        Cursor cursor = this.database.query(query);
        TicketThreadEntity entity;
        try {
            int rowIdIndex = cursor.getColumnIndexOrThrow("_id");
            int threadIdIndex = cursor.getColumnIndexOrThrow("threadId");
            int summaryIndex = cursor.getColumnIndexOrThrow("summary");
            int isDraftIndex = cursor.getColumnIndexOrThrow("isDraft");
            int createdTimeIndex = cursor.getColumnIndexOrThrow("createdTime");
            int directionIndex = cursor.getColumnIndexOrThrow("direction");
            int responderIdIndex = cursor.getColumnIndexOrThrow("responderId");
            int channelIndex = cursor.getColumnIndexOrThrow("channel");
            int contentIndex = cursor.getColumnIndexOrThrow("content");
            int ticketIdIndex = cursor.getColumnIndexOrThrow("ticketId");
            int fromEmailIndex = cursor.getColumnIndexOrThrow("fromEmail");
            int hasAttachIndex = cursor.getColumnIndexOrThrow("hasAttach");
            int responderNameIndex = cursor.getColumnIndexOrThrow("responderName");
            int responderPhotoUrlIndex = cursor.getColumnIndexOrThrow("responderPhotoURL");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int attachmentIndex = cursor.getColumnIndexOrThrow("attachment");
            int isShowingIndex = cursor.getColumnIndexOrThrow("isShowing");
            int isLoadedIndex = cursor.getColumnIndexOrThrow("isLoaded");
            // Only the first matching row is mapped.
            if (cursor.moveToFirst()) {
                entity = new TicketThreadEntity();
                entity.setRowId(cursor.getInt(rowIdIndex));
                entity.setId(cursor.getString(threadIdIndex));
                entity.setSummary(cursor.getString(summaryIndex));
                // isDraft, isShowing and isLoaded are stored as integers and read as true for any
                // nonzero value, so 1 or 2 give true and 0 gives false. hasAttach is kept as an
                // integer.
                entity.setDraft(cursor.getInt(isDraftIndex) != 0);
                entity.setCreatedTime(cursor.getString(createdTimeIndex));
                entity.setDirection(cursor.getString(directionIndex));
                entity.setResponsderId(cursor.getString(responderIdIndex));
                entity.setChannel(cursor.getString(channelIndex));
                entity.setContent(cursor.getString(contentIndex));
                entity.setTicketId(cursor.getString(ticketIdIndex));
                entity.setFromEmail(cursor.getString(fromEmailIndex));
                entity.setHasAttachVal(cursor.getInt(hasAttachIndex));
                entity.setResponderName(cursor.getString(responderNameIndex));
                entity.setResponderURL(cursor.getString(responderPhotoUrlIndex));
                entity.setType(cursor.getString(typeIndex));
                entity.setAttachmentsString(cursor.getString(attachmentIndex));
                entity.setShowing(cursor.getInt(isShowingIndex) != 0);
                entity.setLoaded(cursor.getInt(isLoadedIndex) != 0);
            } else {
                entity = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    /**
     * Inserts the whole list through insertionAdapter in one transaction. If the insert throws,
     * the transaction is left unmarked and endTransaction rolls back the rows already written.
     * Inside replaceThreads it joins that outer transaction.
     */
    public final void insertThreads(final ArrayList arrayList) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The delete by ticketId and the insert of arrayList share one outer transaction, so a failure
     * in either step rolls back both and the old rows stay.
     */
    public final void replaceThreads(String ticketId, ArrayList arrayList) {
        RoomDatabase database = this.database;
        switch (this.mode) {
            // Mode 0 inlines the bodies of deleteByTicketId and insertThreads, which gives the
            // same nesting as the default branch.
            case 0:
                database.beginTransaction();
                try {
                    SharedSQLiteStatement query = this.deleteByTicketQuery;
                    DbStatement dbStatement = query.acquire();
                    // If this inner transaction ends unmarked, the outer one is marked failed too,
                    // so the outer setTransactionSuccessful cannot commit a half-finished replace.
                    database.beginTransaction();
                    try {
                        if (ticketId == null) {
                            dbStatement.bindNull(1);
                        } else {
                            dbStatement.bindString(1, ticketId);
                        }
                        dbStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        query.release(dbStatement);
                    }
                    database.beginTransaction();
                    try {
                        this.insertionAdapter.insert(arrayList);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Reached only when both the delete and the insert returned without throwing.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
            // Every mode except 0, including 1, goes through the two helper methods, using the
            // statements and adapter chosen in the constructor.
            default:
                database.beginTransaction();
                try {
                    deleteByTicketId(ticketId);
                    insertThreads(arrayList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
        }
    }
}
