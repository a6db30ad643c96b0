/*
 * Packs several unrelated roles into four untyped fields, so a method only works on an instance
 * built by the matching constructor. Each constructor fills the fields for one role, and each
 * method casts them back to the types that role expects. Room-backed instances read, insert,
 * update and delete DeskTickets rows and WorkProgress records inside transactions. A variant-5
 * instance runs queued jobs one at a time on a single-thread executor, and the default int variant
 * holds a dependency map used for a depth-first ordering. Other constructors snapshot an exception
 * chain, hold an app and project id, wrap a UI executor, or back a memoized class-descriptor
 * lookup.
 */
package app.desk.tickets;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.collection.SimpleArrayMap;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.concurrent.UiExecutor;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import descriptors.DeferredComputation;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import km.c0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import app.desk.tickets.b_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import state.InitialState;
import tasks.AsyncJob;
import trace.StackTraceMapper;

public final class TicketStore {
    /**
     * The four fields change meaning with the constructor: for example, database is a
     * RoomDatabase, a StorageManager, a work queue, an exception message or an app id, so read
     * each one through the cast its method uses.
     */
    public Object database;
    public Object insertionAdapter;
    public Object queryStatementPool;
    public Object deleteStatementPool;

    /**
     * Stores the storage manager in database and the module in insertionAdapter, then builds two
     * memoized functions from DeferredComputation modes 1 and 0; findClassDescriptor later invokes
     * the mode-0 one.
     */
    public TicketStore(StorageManager storageManager, ModuleDescriptor module) {
        qd.r_2.r(storageManager, "storageManager");
        qd.r_2.r(module, "module");
        this.database = storageManager;
        this.insertionAdapter = module;
        DeferredComputation classDescriptorFactory = new DeferredComputation(this, 1);
        this.queryStatementPool = storageManager.createMemoizedFunction(classDescriptorFactory);
        // Reads database back, so it must be assigned before this line.
        StorageManager storage = (StorageManager) this.database;
        DeferredComputation typeParametersFactory = new DeferredComputation(this, 0);
        this.deleteStatementPool = storage.createMemoizedFunction(typeParametersFactory);
    }


    // Starts the next queued job, if any, on the single-thread executor.
    public final void scheduleNext() {
        // poll returns null on an empty deque; storing that null clears the running marker, so the
        // next enqueue starts a job at once.
        AsyncJob job = (AsyncJob) ((ArrayDeque) this.queryStatementPool).poll();
        this.deleteStatementPool = job;
        if (job != null) {
            // With one core thread and one maximum thread, jobs started here run one after
            // another.
            job.executeOnExecutor((ThreadPoolExecutor) this.insertionAdapter);
        }
    }

    public final void enqueue(AsyncJob job) {
        // Gives the job a reference to this store before it is queued.
        job.queue = this;
        ((ArrayDeque<AsyncJob>) this.queryStatementPool).add(job);
        // A non-null deleteStatementPool marks a job as running. Example: enqueue A while idle and
        // A starts at once; enqueue B while A is set and B waits in the deque until scheduleNext
        // runs again.
        if (this.deleteStatementPool == null) {
            scheduleNext();
        }
    }

    /**
     * Requires a Room-backed instance whose queryStatementPool is a SharedSQLiteStatement with one
     * parameter.
     */
    public final void deleteByTicketId(String ticketNumberString) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.queryStatementPool).acquire();
        // A null ticket number binds SQL NULL to the first parameter.
        if (ticketNumberString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, ticketNumberString);
        }
        ((RoomDatabase) this.database).beginTransaction();
        // The statement is released in finally, so it goes back to the pool even when the delete
        // throws. endTransaction without setTransactionSuccessful rolls the change back.
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.queryStatementPool).release(acquire);
        }
    }

    /**
     * Works like deleteByTicketId but uses the deleteStatementPool statement and binds no
     * parameters.
     */
    public final void deleteAllTickets() {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.deleteStatementPool).acquire();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.deleteStatementPool).release(acquire);
        }
    }


    // Depth-first visit: appends each node after all of its dependencies, failing on cycles.
    public final void visitDependency(Object universe, ArrayList result, HashSet visited) {
        // A node already placed is skipped, so shared dependencies are added once. Example: A
        // needs B and C, and both need D, which gives [D, B, C, A].
        if (result.contains(universe)) {
            return;
        }
        if (visited.contains(universe)) {
            // Reached only when a node is met again on its own path. Example: with A needing B and
            // B needing A, visiting A leads to B, and then A is found in visited but not in
            // result.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(universe);
        // Requires the default int constructor, where insertionAdapter is a SimpleArrayMap from
        // node to a list of its dependencies.
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.insertionAdapter).getOrDefault(universe, null);
        if (dependencies != null) {
            int universeSize = dependencies.size();
            for (int index = 0; index < universeSize; index++) {
                visitDependency(dependencies.get(index), result, visited);
            }
        }
        // Removing the node from the path after its children are done stops diamond-shaped graphs
        // from being reported as cycles.
        visited.remove(universe);
        result.add(universe);
    }

    /**
     * Wraps the class id and the type-parameter counts into one c0_2 key and passes it to the
     * memoized function built from DeferredComputation mode 0 in the storage-manager constructor.
     */
    public final ClassDescriptor findClassDescriptor(ClassId classId, List typeParametersCount) {
        qd.r_2.r(classId, "classId");
        qd.r_2.r(typeParametersCount, "typeParametersCount");
        kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull typeParamsFactory = (kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull) this.deleteStatementPool;
        c0_2 key = new c0_2(classId, typeParametersCount);
        return (ClassDescriptor) typeParamsFactory.invoke(key);
    }

    /**
     * Variant 6 uses the b_2 mode-11 adapter, DeleteStatementFactory in deleteStatementPool and
     * UpdateStatementFactory in queryStatementPool. Any other value uses the b_2 mode-4 adapter
     * and PreparedStatementFactory modes 0 and 1.
     */
    public TicketStore(RoomDatabase database, int variant) {

        if (variant != 6) {
            this.database = database;
            this.insertionAdapter = new b_2(this, database, 4);
            this.queryStatementPool = new PreparedStatementFactory(database, 0);
            this.deleteStatementPool = new PreparedStatementFactory(database, 1);
            return;
        }
        this.database = database;
        this.insertionAdapter = new b_2(this, database, 11);
        this.deleteStatementPool = new DeleteStatementFactory(this, database, 3);
        this.queryStatementPool = new UpdateStatementFactory(this, database, 3);
    }

    /**
     * Requires insertionAdapter to be an EntityInsertionAdapter. If insert throws, the transaction
     * ends without success and nothing is kept.
     */
    public final void insertRecord(androidx.work.impl.model.WorkProgress entity) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertionAdapter).insert(entity);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }





    /**
     * Builds a snapshot of the exception: the localized message, which may be null, goes in
     * database, the class name in insertionAdapter and the mapped stack frames in
     * queryStatementPool.
     */
    public TicketStore(Throwable exception, StackTraceMapper mapper) {
        String simpleName = exception.getLocalizedMessage();
        String className = exception.getClass().getName();
        Object serializedStackTrace = mapper.map(exception.getStackTrace());
        Throwable cause = exception.getCause();
        // Recurses down the cause chain. Example: a RuntimeException wrapping an IOException gives
        // an outer snapshot whose deleteStatementPool holds the IOException snapshot, whose own
        // cause field is null.
        TicketStore causeInfo = cause != null ? new TicketStore(cause, mapper) : null;
        this.database = simpleName;
        this.insertionAdapter = className;
        this.queryStatementPool = serializedStackTrace;
        this.deleteStatementPool = causeInfo;
    }

    /**
     * Variant 5 builds the job queue, variant 7 leaves every field null, and any other value
     * builds dependency-graph state: a pool of size 10, a node-to-dependencies map, a list and a
     * set.
     */
    public TicketStore(int variant) {

        if (variant != 5) {
            if (variant != 7) {
                androidx.core.util.Pools.SimplePool roomDatabase = new androidx.core.util.Pools.SimplePool(10);
                this.database = roomDatabase;
                this.insertionAdapter = new SimpleArrayMap();
                this.queryStatementPool = new ArrayList();
                this.deleteStatementPool = new HashSet();
                return;
            }
            return;
        }
        // Starts idle, with an empty pending deque and no running job.
        this.queryStatementPool = new ArrayDeque();
        this.deleteStatementPool = null;
        this.database = new LinkedBlockingQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core and maximum size are both 1 and the queue is an unbounded LinkedBlockingQueue, so
        // tasks run one at a time in submission order. The 1-second keep-alive applies only to
        // threads above the core size.
        ThreadPoolExecutor repository = new ThreadPoolExecutor(1, 1, 1L, timeUnit, (BlockingQueue<Runnable>) this.database);
        this.insertionAdapter = repository;
    }

    /**
     * Only the app id is checked for null; the project id is stored as given. insertionAdapter and
     * deleteStatementPool stay null.
     */
    public TicketStore(String applicationId, String firebaseProjectId) {
        String appId = applicationId;
        String projectId = firebaseProjectId;

        Preconditions.checkNotNull(appId);
        this.database = appId;
        this.queryStatementPool = projectId;
    }

    /**
     * Starts with two empty lists and InitialState.DEFAULT, and keeps the executor in database.
     */
    public TicketStore(UiExecutor executor) {
        this.insertionAdapter = new ArrayList();
        this.queryStatementPool = new ArrayList();
        this.deleteStatementPool = InitialState.DEFAULT;
        this.database = executor;
    }


    /**
     * Returns the first row whose ticketId matches, or null when no row does. Requires database to
     * be a RoomDatabase.
     */
    public final TicketEntity getTicketById(long ticketId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskTickets WHERE ticketId = ?", 1);
        _statement.bindLong(1, ticketId);
        final Cursor _cursor = ((RoomDatabase) this.database).query(_statement);
        try {
            // All column indexes are resolved before any row is read, so a missing column throws
            // IllegalArgumentException even when the table is empty.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfTicketnumber = _cursor.getColumnIndexOrThrow("ticketnumber");
            final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
            final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
            final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
            final int _cursorIndexOfThreadCount = _cursor.getColumnIndexOrThrow("threadCount");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfAssigneeId = _cursor.getColumnIndexOrThrow("assigneeId");
            final int _cursorIndexOfClosedTime = _cursor.getColumnIndexOrThrow("closedTime");
            final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
            final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
            final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticketId");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfResponseDueDate = _cursor.getColumnIndexOrThrow("responseDueDate");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
            final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
            final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfClassification = _cursor.getColumnIndexOrThrow("classification");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("descriptionData");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfCreatorName = _cursor.getColumnIndexOrThrow("creatorName");
            final int _cursorIndexOfCreatorPhotoURL = _cursor.getColumnIndexOrThrow("creatorPhotoURL");
            final int _cursorIndexOfAssigneeName = _cursor.getColumnIndexOrThrow("assigneeName");
            final int _cursorIndexOfAssigneePhotoURL = _cursor.getColumnIndexOrThrow("assigneephotoURL");
            final int _cursorIndexOfModifiedByUserID = _cursor.getColumnIndexOrThrow("modifiedByUserID");
            final int _cursorIndexOfModifiedByUserName = _cursor.getColumnIndexOrThrow("modifiedByUsername");
            final int _cursorIndexOfModifiedByUserPhotoURL = _cursor.getColumnIndexOrThrow("modifiedByUserphotoURL");
            final int _cursorIndexOfHasBlueprint = _cursor.getColumnIndexOrThrow("hasBluePrint");
            final TicketEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new TicketEntity();
                _result.setRowId(_cursor.getInt(_cursorIndexOfId));
                _result.setTicketNumber(_cursor.getString(_cursorIndexOfTicketnumber));
                _result.setModifiedTime(_cursor.getString(_cursorIndexOfModifiedTime));
                _result.setSubject(_cursor.getString(_cursorIndexOfSubject));
                _result.setDueDate(_cursor.getString(_cursorIndexOfDueDate));
                _result.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
                _result.setChannel(_cursor.getString(_cursorIndexOfChannel));
                _result.setThreadCount(_cursor.getString(_cursorIndexOfThreadCount));
                _result.setPriority(_cursor.getString(_cursorIndexOfPriority));
                _result.setAssigneeId(_cursor.getString(_cursorIndexOfAssigneeId));
                _result.setClosedTime(_cursor.getString(_cursorIndexOfClosedTime));
                _result.setCommentCount(_cursor.getString(_cursorIndexOfCommentCount));
                _result.setCreatedTime(_cursor.getString(_cursorIndexOfCreatedTime));
                // The ticketId column feeds setId, while _id feeds setRowId.
                _result.setId(_cursor.getString(_cursorIndexOfTicketId));
                _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _result.setResponseDueDate(_cursor.getString(_cursorIndexOfResponseDueDate));
                _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _result.setResolution(_cursor.getString(_cursorIndexOfResolution));
                _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
                _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _result.setClassification(_cursor.getString(_cursorIndexOfClassification));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _result.setCreatorName(_cursor.getString(_cursorIndexOfCreatorName));
                _result.setCreatorPhotoURL(_cursor.getString(_cursorIndexOfCreatorPhotoURL));
                _result.setAssigneeName(_cursor.getString(_cursorIndexOfAssigneeName));
                _result.setAssigneePhotoURL(_cursor.getString(_cursorIndexOfAssigneePhotoURL));
                _result.setModifiedByUserID(_cursor.getString(_cursorIndexOfModifiedByUserID));
                _result.setModifiedByUserName(_cursor.getString(_cursorIndexOfModifiedByUserName));
                _result.setModifiedByUserPhotoURL(_cursor.getString(_cursorIndexOfModifiedByUserPhotoURL));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
                // The column is stored as an integer, and any nonzero value reads as true.
                _result.setHasBlueprint(_tmp != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including a throw
            // during mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row ordered by _id, mapped column-for-column as in getTicketById. An empty
     * table yields an empty list, not null.
     */
    public final ArrayList getAllTickets() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DeskTickets ORDER BY _id", 0);
        final Cursor _cursor = ((RoomDatabase) this.database).query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfTicketnumber = _cursor.getColumnIndexOrThrow("ticketnumber");
            final int _cursorIndexOfModifiedTime = _cursor.getColumnIndexOrThrow("modifiedTime");
            final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("dueDate");
            final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("departmentId");
            final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
            final int _cursorIndexOfThreadCount = _cursor.getColumnIndexOrThrow("threadCount");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfAssigneeId = _cursor.getColumnIndexOrThrow("assigneeId");
            final int _cursorIndexOfClosedTime = _cursor.getColumnIndexOrThrow("closedTime");
            final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
            final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
            final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticketId");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfResponseDueDate = _cursor.getColumnIndexOrThrow("responseDueDate");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
            final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
            final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfClassification = _cursor.getColumnIndexOrThrow("classification");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("descriptionData");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfCreatorName = _cursor.getColumnIndexOrThrow("creatorName");
            final int _cursorIndexOfCreatorPhotoURL = _cursor.getColumnIndexOrThrow("creatorPhotoURL");
            final int _cursorIndexOfAssigneeName = _cursor.getColumnIndexOrThrow("assigneeName");
            final int _cursorIndexOfAssigneePhotoURL = _cursor.getColumnIndexOrThrow("assigneephotoURL");
            final int _cursorIndexOfModifiedByUserID = _cursor.getColumnIndexOrThrow("modifiedByUserID");
            final int _cursorIndexOfModifiedByUserName = _cursor.getColumnIndexOrThrow("modifiedByUsername");
            final int _cursorIndexOfModifiedByUserPhotoURL = _cursor.getColumnIndexOrThrow("modifiedByUserphotoURL");
            final int _cursorIndexOfHasBlueprint = _cursor.getColumnIndexOrThrow("hasBluePrint");
            // The list is presized to the cursor's row count.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TicketEntity _item;
                _item = new TicketEntity();
                _item.setRowId(_cursor.getInt(_cursorIndexOfId));
                _item.setTicketNumber(_cursor.getString(_cursorIndexOfTicketnumber));
                _item.setModifiedTime(_cursor.getString(_cursorIndexOfModifiedTime));
                _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
                _item.setDueDate(_cursor.getString(_cursorIndexOfDueDate));
                _item.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
                _item.setChannel(_cursor.getString(_cursorIndexOfChannel));
                _item.setThreadCount(_cursor.getString(_cursorIndexOfThreadCount));
                _item.setPriority(_cursor.getString(_cursorIndexOfPriority));
                _item.setAssigneeId(_cursor.getString(_cursorIndexOfAssigneeId));
                _item.setClosedTime(_cursor.getString(_cursorIndexOfClosedTime));
                _item.setCommentCount(_cursor.getString(_cursorIndexOfCommentCount));
                _item.setCreatedTime(_cursor.getString(_cursorIndexOfCreatedTime));
                _item.setId(_cursor.getString(_cursorIndexOfTicketId));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _item.setResponseDueDate(_cursor.getString(_cursorIndexOfResponseDueDate));
                _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _item.setResolution(_cursor.getString(_cursorIndexOfResolution));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setClassification(_cursor.getString(_cursorIndexOfClassification));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setCreatorName(_cursor.getString(_cursorIndexOfCreatorName));
                _item.setCreatorPhotoURL(_cursor.getString(_cursorIndexOfCreatorPhotoURL));
                _item.setAssigneeName(_cursor.getString(_cursorIndexOfAssigneeName));
                _item.setAssigneePhotoURL(_cursor.getString(_cursorIndexOfAssigneePhotoURL));
                _item.setModifiedByUserID(_cursor.getString(_cursorIndexOfModifiedByUserID));
                _item.setModifiedByUserName(_cursor.getString(_cursorIndexOfModifiedByUserName));
                _item.setModifiedByUserPhotoURL(_cursor.getString(_cursorIndexOfModifiedByUserPhotoURL));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
                _item.setHasBlueprint(_tmp != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Requires deleteStatementPool to be an EntityDeletionOrUpdateAdapter, which is the variant-6
     * layout. The adapter's statement is applied to this entity inside a transaction.
     */
    public final void saveTicket(TicketEntity ticketEntity) {
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.deleteStatementPool).handle(ticketEntity);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction. If any row fails, the exception escapes before
     * setTransactionSuccessful, so every row of the batch is rolled back.
     */
    public final void insertTickets(List tickets) {
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertionAdapter).insert(tickets);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Runs the queryStatementPool statement with no bound parameters inside a transaction,
     * releasing it in finally like the other delete paths.
     */
    public final void clearTickets() {
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.queryStatementPool).acquire();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.queryStatementPool).release(acquire);
        }
    }

    /**
     * Assembles a gRPC proxied address from the four fields: proxy address, target
     * InetSocketAddress, username and password. The builder needs both addresses, while the
     * username and password may be null.
     */
    public final io.grpc.HttpConnectProxiedSocketAddress createSocketAddress() {
        return io.grpc.HttpConnectProxiedSocketAddress.newBuilder().setProxyAddress((SocketAddress) this.database).setTargetAddress((InetSocketAddress) this.insertionAdapter).setUsername((String) this.queryStatementPool).setPassword((String) this.deleteStatementPool).build();
    }

}
