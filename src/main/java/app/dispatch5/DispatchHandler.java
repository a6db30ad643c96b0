/*
 * Routes many unrelated callbacks through one object: the integer kind picks a branch, and the
 * delegate field is cast to whatever type that branch needs. The constructors fix both fields.
 * Kind 12 starts an empty ArrayDeque that pushBalanced fills, kind 14 starts an o0_2, kind 15
 * starts a two-slot int array that a(View) fills with screen coordinates, and the other int-only
 * kinds get the shared i_2.e value. Three instance methods rebuild Firestore model objects (stored
 * documents, mutation batches and listen targets) from protobuf records through a d.b_2 delegate,
 * and a static one maps index fields to segments. The connection callbacks for kind 21, kind 28
 * and the default branch update the delegate's state, acknowledge numbered packets and queue them,
 * while the remaining methods forward UI, image, analytics and task events to the delegate. Each
 * cast relies on kind matching the delegate's type, so a handler must be built with the pair its
 * caller's role expects.
 */
package app.dispatch5;

import a1.b0_2;
import a1.n2_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r2_2;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.o0_2;

import app.chat.image.SessionExpiredObserver;
import app.inappdisplay.MessageDisplay;
import app.chat.messages.ImageLoadCallback;

import app.ui.s_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzvx;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.firestore.core.OrderBy$Direction;
import com.google.firebase.firestore.local.QueryPurpose;
import com.google.firebase.firestore.model.FieldIndex$Segment$Kind;
import com.google.firebase.firestore.model.p_2;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType;
import com.google.firestore.admin.v1.Index$IndexField$Order;
import com.google.firestore.admin.v1.Index$IndexField$ValueModeCase;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import com.google.protobuf.h0_2;
import com.google.protobuf.z1_2;
import com.melvinia.beacon.internal.presentation.common.widget.refreshlayout.ViewDelegate;
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;
import callbacks.DisplayCallbacks;
import callbacks.TopicDetailsCallback;
import display.InAppDisplay;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import community.topics.ui.TopicDetailsAdapter;
import com.zoho.desk.asap.utils.ZDPortalStartChatInterface;
import com.zoho.desk.chat.ChatUtil;
import com.zoho.desk.chat.ZDPortalChat;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ViewBotCardImageActivity;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.utils.ImageUtils;
import listeners.SearchListener;
import markdown.MarkdownFormatter;
import model.ArticleEvent;
import utils.ChatUtils;

import firestore.tasks.r0_2;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.chat.ui3.ArticleCategoryFragment;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.PickerClickListener;

import app.chat.transfer.ChatState;

import app.proto.c1_2;
import app.proto.g1_2;
import app.proto.k1_2;
import app.proto.m1_2;
import app.proto.s0_2;
import app.proto.v1_2;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import util.LogUtils;

/**
 * Callback object shared by several listener roles; {@code kind} selects the behaviour
 * and {@code delegate} holds the object it acts on.
 */
public final class DispatchHandler implements b0_2, sa.c_2, ra.e_2, Continuation, analytics.a_2, SuccessContinuation, pc.l_2, io.reactivex.FlowableOnSubscribe,
        ViewDelegate, bf.b_2, r2_2, ZDClearDataInterface, ZDPortalStartChatInterface, Toolbar.OnMenuItemClickListener, bi.b_2,
        ImageLoadingListener, SearchListener, mi.k_2, th.a_2, mi.l_2,
        com.zoho.livechat.android.ui.customviews.slider.OnRangeChangedListener, listeners.SelectionListener {
    /**
     * Each branch casts this to its own type; a kind that does not fit the delegate fails with
     * ClassCastException at the first cast, not at construction.
     */
    public Object delegate;
    /**
     * Only read by the switch-based methods (onLoadingComplete, onMenuItemClick, onDisconnected,
     * onMessage, onConnected and then(Task)); any value those switches do not match falls to their
     * default branch.
     */
    public int kind;

    /** Kind 14's event stream (an o0_2), as the beacon reducers read it. */
    public Object getLiveData() { return this.delegate; }

    /**
     * Kind 4 has no case in then(Task), so it takes the default branch there, which runs this
     * action on the client that the task produced.
     */
    public DispatchHandler(RecaptchaAction recaptchaAction) {
        this.kind = 4;
        this.delegate = recaptchaAction;
    }

    /**
     * Passes to the general constructor with kind 16 and keeps the component itself as the
     * delegate.
     */
    public DispatchHandler(com.pelteno.recover.deleted.messages.SingletonComponent component) {
        this(component, 16);
    }

    /**
     * Stores the pair as given, with no check that the delegate's type suits the kind.
     */
    public DispatchHandler(Object whatToRun, int i) {
        this.kind = i;
        this.delegate = whatToRun;
    }

    /**
     * Kind 5, with the ComponentDiscoveryService class object as the delegate.
     */
    public DispatchHandler() {
        this(ComponentDiscoveryService.class, 5);
    }

    /**
     * Picks a starting delegate from the kind alone: 12 gets an empty deque, 14 a new o0_2, 15 an
     * int[2], and every other value the shared i_2.e constant.
     */
    public DispatchHandler(int i) {
        this.kind = i;
        if (i != 12) {
            if (i != 14) {
                if (i != 15) {
                    // Every kind other than 12, 14 and 15 ends here; for example, kind 9 from the
                    // Object constructor gets i_2.e.
                    this.delegate = com.google.firebase.firestore.model.i_2.e;
                    return;
                } else {
                    // screen location buffer
                    this.delegate = new int[2];
                    return;
                }
            }
            // Kind 14 gets a fresh o0_2, which getLiveData returns.
            this.delegate = new o0_2();
            return;
        }
        // stack of byte string pieces
        this.delegate = new ArrayDeque();
    }

    /**
     * The argument is dropped; this builds a kind 9 handler whose delegate is i_2.e.
     */
    public DispatchHandler(Object ignored) {
        this(9);
    }

    /**
     * The argument is dropped; the result is kind 12 with an empty deque, ready for pushBalanced.
     */
    public DispatchHandler(s2.l_2 ignored) {
        this(12);
    }

    /**
     * Builds one segment per index field, in the order x() yields them; an index with no fields
     * gives an empty list. The delegate is not used.
     */
    public static ArrayList toFieldIndexSegments(nd.c_2 index) {
        ArrayList segments = new ArrayList<>();
        for (nd.b_2 field : (Iterable<nd.b_2>) index.x()) {
            com.google.firebase.firestore.model.l_2 fieldPath = com.google.firebase.firestore.model.l_2.k(field.x());
            // An array-config field becomes CONTAINS whatever its order. Otherwise, only an order
            // equal to ASCENDING gives ASCENDING, and any other order value becomes DESCENDING.
            FieldIndex$Segment$Kind segmentKind = field.z().equals(Index$IndexField$ValueModeCase.ARRAY_CONFIG)
                    ? FieldIndex$Segment$Kind.CONTAINS
                    : field.y().equals(Index$IndexField$Order.ASCENDING) ? FieldIndex$Segment$Kind.ASCENDING
                    : FieldIndex$Segment$Kind.DESCENDING;
            segments.add(new com.google.firebase.firestore.model.d_2(fieldPath, segmentKind));
        }
        return segments;
    }

    @Override
    public final JSONObject a(View view) {
        // A null view yields zero origin and size, and the buffer is left untouched.
        if (view == null) {
            return cf.a_2.a(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Needs the kind 15 delegate. The same two-slot array is overwritten on every call, with x
        // in slot 0 and y in slot 1.
        int[] location = (int[]) this.delegate;
        view.getLocationOnScreen(location);
        return cf.a_2.a(location[0], location[1], width, height);
    }

    @Override
    public final void subscribe(io.reactivex.FlowableEmitter listener) {
        LogUtils.logDebug("Subscribing to analytics events.");
        vc.b_2 manager = (vc.b_2) this.delegate;
        // The emitter is wrapped in an h8.e_2 listener registered under the origin "fiam", and the
        // handle returned by registration is kept in the manager's c field.
        manager.c = manager.a.registerAnalyticsConnectorListener("fiam", new h8.e_2(listener, 18));
    }

    @Override
    public final void onArticleClicked(ArticleEvent article) {
        // The open is recorded before the launch. The fragment delegate supplies both the activity
        // used as the intent's context and the startActivity call.
        ChatUtils.recordArticleOpen(article.id);
        Intent intent = new Intent(((ArticleCategoryFragment) this.delegate).getActivity(), ArticlesActivity.class);
        intent.putExtra("article_id", article.id);
        ((ArticleCategoryFragment) this.delegate).startActivity(intent);
    }

    /**
     * Copies the b(), c() and d() inset values into the delegate's m, n and o fields. It calls the
     * delegate's e() only after all three are set, then returns the same insets object it
     * received.
     */
    @Override
    public final n2_2 e(View view, n2_2 insets) {
        ((j_2) this.delegate).m = insets.b();
        ((j_2) this.delegate).n = insets.c();
        ((j_2) this.delegate).o = insets.d();
        ((j_2) this.delegate).e();
        return insets;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
        // Kind 22 and every other kind do the same thing: the delegate's input string is added to
        // ChatState.allowedIds, whatever image or view was loaded.
        switch (this.kind) {
            case 22: {
                String entry = (String) ((ImageLoadCallback) this.delegate).input;
                ChatState.allowedIds.add(entry);
                return;
            }
            default: {
                String entry = (String) ((ImageLoadCallback) this.delegate).input;
                ChatState.allowedIds.add(entry);
                return;
            }
        }
    }

    @Override
    public final boolean isReadyForPull(View view) {
        ConversationActivity activity = (ConversationActivity) this.delegate;
        // Pull readiness comes straight from canScroll() on D().c of the conversation activity;
        // the view argument is ignored.
        return activity.D().c.canScroll();
    }

    /**
     * Builds a model document whose shape depends on C(). A present document gets its key, version
     * and field data. A missing document gets its key and version through m_2.m. An unknown
     * document gets its key and version through c(). Only the first two read D(), and n() is
     * applied to them when it is true.
     */
    public final com.google.firebase.firestore.model.m_2 convertMutationDocument(gc.c_2 maybeDocument) {
        switch (maybeDocument.C()) {
            case DOCUMENT: {
                od.k_2 document = maybeDocument.B();
                boolean committed = maybeDocument.D();
                // Keys are decoded by the delegate's o() and versions by the static d.b_2.r, so
                // the delegate must be a d.b_2.
                com.google.firebase.firestore.model.i_2 key = ((d.b_2) this.delegate).o(document.C());
                p_2 version = d.b_2.r(document.D());
                com.google.firebase.firestore.model.n_2 data = com.google.firebase.firestore.model.n_2.d(document.B());
                com.google.firebase.firestore.model.m_2 result = new com.google.firebase.firestore.model.m_2(key);
                result.a(version, data);
                if (committed) {
                    result.n();
                }
                return result;
            }
            case NO_DOCUMENT: {
                gc.f_2 noDocument = maybeDocument.E();
                boolean committed = maybeDocument.D();
                com.google.firebase.firestore.model.i_2 key = ((d.b_2) this.delegate).o(noDocument.A());
                com.google.firebase.firestore.model.m_2 result = com.google.firebase.firestore.model.m_2.m(key,
                        d.b_2.r(noDocument.B()));
                if (committed) {
                    result.n();
                }
                return result;
            }
            case UNKNOWN_DOCUMENT: {
                gc.l_2 unknownDocument = maybeDocument.F();
                com.google.firebase.firestore.model.i_2 key = ((d.b_2) this.delegate).o(unknownDocument.A());
                p_2 version = d.b_2.r(unknownDocument.B());
                com.google.firebase.firestore.model.m_2 result = new com.google.firebase.firestore.model.m_2(key);
                result.c(version);
                return result;
            }
            default:
                // An unmatched case passes the record to rq.e_2.k. If that call returns, throw
                // null raises a NullPointerException, so this branch never yields a value.
                rq.e_2.k("Unknown MaybeDocument %s", maybeDocument);
                throw null;
        }
    }

    /**
     * Copies the batch id and converts the write time's seconds and nanos into a Firebase
     * Timestamp. It then decodes the base mutations one by one and decodes the writes with
     * lookahead, so a write followed by one whose M() is true is merged with it.
     */
    public final fc.i_2 toMutationBatch(gc.q_2 batch) {
        int batchId = batch.z();
        Timestamp writeTime = batch.A();
        com.google.firebase.Timestamp localWriteTime = new com.google.firebase.Timestamp(writeTime.getSeconds(), writeTime.getNanos());
        int baseCount = batch.y();
        ArrayList baseMutations = new ArrayList<>(baseCount);
        for (int i = 0; i < baseCount; i++) {
            baseMutations.add(((d.b_2) this.delegate).p(batch.x(i)));
        }
        ArrayList mutations = new ArrayList<>(batch.C());
        for (int i = 0; i < batch.C(); i++) {
            v1_2 write = batch.B(i);
            int next = i + 1;
            // When the next write has M() set, its transforms (G().y()) are appended to a copy of
            // the current write and the follower is consumed. For example, writes [set, transform,
            // patch] yield two mutations, not three.
            if (next < batch.C() && batch.B(next).M()) {
                // merge the following transform into this write
                rq.e_2.r(batch.B(i).N(), "TransformMutation should be preceded by a patch or set mutation");
                h0_2 builder = v1_2.Q(write);
                for (od.w_2 transform : (Iterable<od.w_2>) batch.B(next).G().y()) {
                    builder.i();
                    v1_2.y((v1_2) builder.d, transform);
                }
                mutations.add(((d.b_2) this.delegate).p((v1_2) builder.g()));
                // Setting i to next, together with the loop's own i++, skips the consumed write.
                // For example, at i = 0 with write 1 merged, the next pass starts at 2.
                i = next;
            } else {
                mutations.add(((d.b_2) this.delegate).p(write));
            }
        }
        return new fc.i_2(batchId, localWriteTime, baseMutations, mutations);
    }

    /**
     * Copies the target id, snapshot version, limbo-free version, resume token and sequence
     * number, and rebuilds the query from either a documents target or a structured query. The
     * result is always tagged QueryPurpose.LISTEN.
     */
    public final r0_2 toTargetData(gc.i_2 target) {
        int targetId = target.L();
        p_2 version = d.b_2.r(target.K());
        p_2 limboFreeVersion = d.b_2.r(target.G());
        ByteString resumeToken = target.J();
        long sequenceNumber = target.H();
        cc.b0_2 query;
        switch (target.M()) {
            case DOCUMENTS: {
                k1_2 documents = target.F();
                int count = documents.A();
                // A documents target must hold exactly one document; its path then becomes a
                // single-document query through cc.t_2.a(...).f().
                rq.e_2.r(count == 1, "DocumentsTarget contained other than 1 document %d", count);
                com.google.firebase.firestore.model.o_2 path = d.b_2.q(documents.z());
                // A path of length 4 maps to the root path o_2.d; any other length goes through
                // d.b_2.C. The query branch below applies the same rule.
                query = cc.t_2.a(path.h() == 4 ? com.google.firebase.firestore.model.o_2.d : d.b_2.C(path)).f();
                break;
            }
            case QUERY: {
                m1_2 queryTarget = target.I();
                String parent = queryTarget.A();
                g1_2 structuredQuery = queryTarget.B();
                com.google.firebase.firestore.model.o_2 parentPath = d.b_2.q(parent);
                com.google.firebase.firestore.model.o_2 path;
                if (parentPath.h() == 4) {
                    path = com.google.firebase.firestore.model.o_2.d;
                } else {
                    path = d.b_2.C(parentPath);
                }
                int fromCount = structuredQuery.G();
                String collectionGroup;
                // At most one 'from' entry is allowed. A collection-group entry (z() true) keeps
                // the parent path and records the group id; any other entry appends its collection
                // id to the path. With no entry, both the path and the missing group are left as
                // they are.
                if (fromCount > 0) {
                    rq.e_2.r(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                    s0_2 from = structuredQuery.F();
                    if (from.z()) {
                        collectionGroup = from.A();
                    } else {
                        path = (com.google.firebase.firestore.model.o_2) path.a(from.A());
                        collectionGroup = null;
                    }
                } else {
                    collectionGroup = null;
                }
                List filters;
                // With no stored filter the list is empty. A composite filter is replaced by its
                // b() members only when f() holds and none of its members is itself composite;
                // every other filter becomes a one-element list.
                if (structuredQuery.P()) {
                    cc.m_2 filter = d.b_2.n(structuredQuery.L());
                    boolean flatten = false;
                    if (filter instanceof cc.g_2) {
                        cc.g_2 compositeFilter = (cc.g_2) filter;
                        // only a composite without nested composites is unwrapped
                        boolean hasNested = false;
                        // For example, a composite of two field filters with f() true becomes
                        // those two filters, but if one member were composite, the whole filter
                        // stays as a single entry.
                        Iterator iterator = compositeFilter.a.iterator();
                        while (iterator.hasNext()) {
                            if ((cc.m_2) iterator.next() instanceof cc.g_2) {
                                hasNested = true;
                                break;
                            }
                        }
                        flatten = !hasNested && compositeFilter.f();
                    }
                    filters = flatten ? ((cc.g_2) filter).b() : Collections.singletonList(filter);
                } else {
                    filters = Collections.emptyList();
                }
                // Order-bys keep their stored sequence. Only ASCENDING and DESCENDING directions
                // are accepted, and anything else goes to rq.e_2.k.
                int orderByCount = structuredQuery.J();
                List orderBys;
                if (orderByCount > 0) {
                    ArrayList orderList = new ArrayList<>(orderByCount);
                    for (int i = 0; i < orderByCount; i++) {
                        c1_2 order = structuredQuery.I(i);
                        com.google.firebase.firestore.model.l_2 field = com.google.firebase.firestore.model.l_2.k(order.A()
                                .z());
                        OrderBy$Direction direction;
                        switch (order.z()) {
                            case ASCENDING:
                                direction = OrderBy$Direction.ASCENDING;
                                break;
                            case DESCENDING:
                                direction = OrderBy$Direction.DESCENDING;
                                break;
                            default:
                                rq.e_2.k("Unrecognized direction %d", order.z());
                                throw null;
                        }
                        orderList.add(new s_2(direction, field));
                    }
                    orderBys = orderList;
                } else {
                    orderBys = Collections.emptyList();
                }
                // When N() is false, -1 is passed to cc.b0_2 in place of a stored limit.
                long limit = structuredQuery.N() ? structuredQuery.H().z() : -1L;
                // The start bound keeps its z() flag as stored, while the end bound passes the
                // negation of its z(), so the two flags are read in opposite senses.
                cc.e_2 startAt = structuredQuery.O()
                        ? new cc.e_2(structuredQuery.K().c(), structuredQuery.K().z()) : null;
                cc.e_2 endAt = structuredQuery.M()
                        ? new cc.e_2(structuredQuery.E().c(), !structuredQuery.E().z()) : null;
                query = new cc.b0_2(path, collectionGroup, filters, orderBys, limit, startAt, endAt);
                break;
            }
            default:
                rq.e_2.k("Unknown targetType %d", target.M());
                throw null;
        }
        return new r0_2(query, targetId, sequenceNumber, QueryPurpose.LISTEN, version, limboFreeVersion, resumeToken);
    }

    /**
     * Needs the kind 12 deque. Pieces for which z1_2.q holds are placed directly, merging pieces
     * from the top of the stack into z1_2 pairs according to the bins given by z1_2.k and z1_2.C.
     * Any other piece is split into g and h, which are pushed recursively in that order, so their
     * bytes stay in sequence.
     */
    public final void pushBalanced(ByteString piece) {
        ArrayDeque stack = (ArrayDeque) this.delegate;
        if (z1_2.q(piece)) {
            int depthBin = Arrays.binarySearch(z1_2.k, piece.size());
            if (depthBin < 0) {
                // When the size is absent, binarySearch returns -(insertion point) - 1; this
                // converts it to insertion point - 1, the index of the last entry not above the
                // size. For example, a result of -4 (insertion point 3) gives 2.
                depthBin = -(depthBin + 1) - 1;
            }
            int binEnd = z1_2.C(depthBin + 1);
            // Merging happens only when the top piece is smaller than the next bin's bound;
            // otherwise the piece is pushed as it is.
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < binEnd) {
                int binStart = z1_2.C(depthBin);
                ByteString newTree = (ByteString) stack.pop();
                // Every piece below binStart is folded into newTree, with each newly popped piece
                // becoming the left side, which keeps the bytes in their original left-to-right
                // order.
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < binStart) {
                    ByteString left = (ByteString) stack.pop();
                    newTree = new z1_2(left, newTree);
                }
                z1_2 rope = new z1_2(newTree, piece);
                while (!stack.isEmpty()) {
                    int index = Arrays.binarySearch(z1_2.k, rope.f);
                    if (index < 0) {
                        index = -(index + 1) - 1;
                    }
                    // After the same index conversion on rope.f, index++ looks one bin higher, and
                    // merging stops as soon as the piece below is at least that large.
                    index++;
                    int nextBin = z1_2.C(index);
                    if (((ByteString) stack.peek()).size() >= nextBin) {
                        break;
                    }
                    ByteString left = (ByteString) stack.pop();
                    rope = new z1_2(left, rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(piece);
        } else {
            if (!(piece instanceof z1_2)) {
                // Any other ByteString subtype stops the push with an IllegalArgumentException.
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                        + String.valueOf(piece.getClass()));
            }
            z1_2 rope = (z1_2) piece;
            pushBalanced(rope.g);
            pushBalanced(rope.h);
        }
    }

    @Override
    public final void o(View view, JSONObject json, bf.a_2 serializer, boolean sortByZ) {
        // Only a ViewGroup's direct children are passed to the ef.a_2 serializer, with this
        // handler handed back each time; any other view adds nothing to the JSON.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // Children are grouped by getZ() and visited in ascending z, keeping child index order
        // within equal z. For example, children with z 2, 0 and 2 are visited as the z 0 child
        // first, then the first and third.
        if (sortByZ) {
            HashMap<Float, ArrayList<View>> childrenByZ = new HashMap<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                ArrayList<View> sameZ = childrenByZ.get(child.getZ());
                if (sameZ == null) {
                    sameZ = new ArrayList<>();
                    childrenByZ.put(child.getZ(), sameZ);
                }
                sameZ.add(child);
            }
            ArrayList<Float> zValues = new ArrayList<>(childrenByZ.keySet());
            Collections.sort(zValues);
            Iterator<Float> iterator = zValues.iterator();
            while (iterator.hasNext()) {
                for (View child : childrenByZ.get(iterator.next())) {
                    ((ef.a_2) serializer).b(child, this, json);
                }
            }
        } else {
            // Without sorting, children are visited in plain index order.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                ((ef.a_2) serializer).b(child, this, json);
            }
        }
    }

    /**
     * After clearing succeeds, the chat fragment held by the SessionExpiredObserver delegate
     * reloads its resources with Boolean.TRUE.
     */
    @Override
    public final void onClearedSuccess() {
        ((SessionExpiredObserver) this.delegate).chatFragment.loadResources(Boolean.TRUE);
    }

    @Override
    public final void onFinish() {
        InAppDisplay display = (InAppDisplay) this.delegate;
        // An AUTO dismiss is reported only when both a current message and callbacks exist, but
        // dismissFiam runs in every case.
        if (display.current.currentMessage != null && display.current.callbacks != null) {
            DisplayCallbacks callbacks = display.current.callbacks;
            FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType type = FirebaseInAppMessagingDisplayCallbacks$InAppMessagingDismissType.AUTO;
            ((androidx.profileinstaller.b_2) callbacks).e(type);
        }
        MessageDisplay.dismissFiam(display.current, display.activity);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Kind 17 handles topic delete and edit and always returns true. Every other kind treats
        // the delegate as a ViewBotCardImageActivity for share and download, and returns false
        // even for items it handled.
        switch (this.kind) {
            case 17:
                if (menuItem.getItemId() == com.zoho.desk.asap.asap_community.R.id.delete) {
                    TopicDetailsAdapter adapter = (TopicDetailsAdapter) this.delegate;
                    TopicDetailsCallback contract = adapter.callback;
                    // Without a callback, delete and edit do nothing, but the item still counts as
                    // handled.
                    if (contract != null) {
                        contract.deleteTopic(adapter.topic.getId());
                    }
                } else if (menuItem.getItemId() == com.zoho.desk.asap.asap_community.R.id.edit) {
                    TopicDetailsAdapter adapter = (TopicDetailsAdapter) this.delegate;
                    TopicDetailsCallback contract = adapter.callback;
                    if (contract != null) {
                        contract.editTopic(adapter.topic);
                    }
                }
                return true;
            default:
                if (menuItem.getItemId() == R.id.share_image) {
                    // Sharing goes ahead only if the file named by ImageUtils.h from the
                    // activity's static j and h already exists in the external images folder,
                    // which is created first if absent.
                    File imageDir = new File(Environment.getExternalStorageDirectory(), "/Mobilisten/Mobilisten Images");
                    if (!imageDir.exists()) {
                        imageDir.mkdirs();
                    }
                    String fileName = ImageUtils.h(ViewBotCardImageActivity.j, ViewBotCardImageActivity.h);
                    if (new File(imageDir, fileName).exists()) {
                        ViewBotCardImageActivity activity = (ViewBotCardImageActivity) this.delegate;
                        File shareDir = new File(Environment.getExternalStorageDirectory(), "/Mobilisten/Mobilisten Images");
                        if (!shareDir.exists()) {
                            shareDir.mkdirs();
                        }
                        String shareName = ImageUtils.h(ViewBotCardImageActivity.j, ViewBotCardImageActivity.h);
                        File imageFile = new File(shareDir, shareName);
                        if (imageFile.exists()) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/jpeg");
                            Uri uri;
                            // From API 24 the file is shared through the package name plus
                            // ".siqfileprovider" authority, with read permission granted on the
                            // intent; older versions use a plain file URI.
                            if (Build.VERSION.SDK_INT >= 24) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".siqfileprovider", imageFile);
                            } else {
                                uri = Uri.fromFile(imageFile);
                            }
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            activity.startActivity(Intent.createChooser(intent,
                                    activity.getResources().getString(R.string.livechat_messages_shareimage)));
                        }
                    }
                } else if (menuItem.getItemId() == R.id.download_image) {
                    // On API 23 and later, a missing write permission triggers a request with code
                    // 401. The download runs only if permission is already granted at the second
                    // check, so a first-time request does not download during this call.
                    if (Build.VERSION.SDK_INT > 22 && ContextCompat.checkSelfPermission((ViewBotCardImageActivity) this.delegate,
                            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        ((ViewBotCardImageActivity) this.delegate)
                                .requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 401);
                    }
                    if (ContextCompat.checkSelfPermission((ViewBotCardImageActivity) this.delegate,
                            "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        ((ViewBotCardImageActivity) this.delegate).o(ViewBotCardImageActivity.h);
                    }
                }
                return false;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is a list of file names to keep. Every other file from store.e() is passed to
        // ga.q_2.g unless ga.q_2.b(file, true) equals store.b.a(). For example, with an expected
        // value of 3, an unlisted file reporting 3 stays and one reporting 2 is passed on.
        ga.q_2 store = (ga.q_2) this.delegate;
        List keptNames = (List) result;
        int expected = store.b.a();
        for (File file : (ArrayList<File>) store.e()) {
            if (!keptNames.contains(file.getName()) && ga.q_2.b(file, true) != expected) {
                ga.q_2.g(file);
            }
        }
    }

    public final void onDisconnected() {
        // Kind 21 and the default branch set c to 0, notify through the delegate's a field, then
        // interrupt the thread held in l or j, call its c() and clear the field. Kind 28 only
        // resets b and notifies.
        switch (this.kind) {
            case 21: {
                zh.a_2 connection = (zh.a_2) this.delegate;
                connection.c = 0;
                ((le.g_2) connection.a).o();
                // Failures during thread teardown are caught, so the state reset above still
                // stands; kind 21 drops them silently, while the default branch prints them.
                try {
                    if (connection.l != null) {
                        connection.l.interrupt();
                        connection.l.c();
                        connection.l = null;
                    }
                } catch (Exception e) {
                    // ignored
                }
                return;
            }
            case 28: {
                ri.b_2 session = (ri.b_2) this.delegate;
                session.b = 0;
                ((le.g_2) session.a).o();
                return;
            }
            default: {
                hj.a_2 connection = (hj.a_2) this.delegate;
                connection.c = 0;
                connection.a.b();
                try {
                    if (connection.j != null) {
                        connection.j.interrupt();
                        connection.j.c();
                        connection.j = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public final void checkConnection() {
        // Only walks delegate.a.a.b into a local variable; nothing is stored or returned.
        zc.g_2 state = ((hj.a_2) this.delegate).a.a.b;
    }

    public final void onMessage(String message) {
        // Each frame is parsed by MarkdownFormatter.parse into packets. Kind 21 and the default
        // branch acknowledge every packet that has a "seq" by sending {"s": seq}, then queue the
        // packet. Kind 28 also reads session fields and opcodes before handing each packet on.
        switch (this.kind) {
            case 21:
                try {
                    for (Hashtable packet : (ArrayList<Hashtable>) (ArrayList) MarkdownFormatter.parse(message)) {
                        if (packet.containsKey("seq")) {
                            // The seq value is turned into an Integer through its string form, so
                            // a non-numeric value throws and the outer catch abandons the rest of
                            // the frame.
                            Integer sequence = Integer.valueOf("" + packet.get("seq"));
                            try {
                                // acknowledge the sequence number
                                Hashtable ack = new Hashtable<>();
                                ack.put("s", String.valueOf(sequence));
                                String payload = MarkdownFormatter.serialize(ack);
                                ((zh.a_2) this.delegate).f.w(payload);
                            } catch (yh.a_2 e) {
                                // ignored
                            }
                        }
                        // The packet is queued in k even when sending its acknowledgement failed.
                        try {
                            ((zh.a_2) this.delegate).k.put(packet);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
                return;
            case 28: {
                Iterator iterator;
                try {
                    Object parsed = MarkdownFormatter.parse(message);
                    // Frames that fail to parse or do not parse to a list are dropped without any
                    // effect.
                    if (parsed == null || !(parsed instanceof ArrayList)) {
                        return;
                    }
                    iterator = ((ArrayList) parsed).iterator();
                } catch (Exception e) {
                    return;
                }
                try {
                    ri.b_2 session = (ri.b_2) this.delegate;
                    while (iterator.hasNext()) {
                        Hashtable packet = (Hashtable) iterator.next();
                        if (packet.containsKey("o")) {
                            // The cast expects the parser to yield an Integer for "o"; anything
                            // else throws, and the outer catch skips all remaining packets.
                            int opcode = (Integer) packet.get("o");
                            if (packet.containsKey("d") && packet.get("d") instanceof Hashtable) {
                                Hashtable data = (Hashtable) packet.get("d");
                                // session.h is updated whenever _zldt is present. The preferences
                                // are rewritten only when the stored zldt is missing or differs
                                // ignoring case, and in that case an expiry from vh.a_2.b() is
                                // saved with it.
                                if (data.containsKey("_zldt")) {
                                    session.h = (String) data.get("_zldt");
                                    try {
                                        SharedPreferences preferences = sh.m_2.a.f.getSharedPreferences("siq_session", 0);
                                        // a new token invalidates the stored handshake key
                                        if (!preferences.contains("zldt")
                                                || !preferences.getString("zldt", null).equalsIgnoreCase(session.h)) {
                                            SharedPreferences.Editor editor = preferences.edit();
                                            editor.putString("zldt", session.h);
                                            editor.putLong("zldtexpiry", vh.a_2.b());
                                            editor.remove("handshakekey");
                                            editor.apply();
                                        }
                                    } catch (Exception e) {
                                        // ignored
                                    }
                                }
                                // _zldp and sid are each saved, under zldp and utssid, whenever
                                // they are present, with no comparison against the stored value.
                                if (data.containsKey("_zldp")) {
                                    session.g = (String) data.get("_zldp");
                                    try {
                                        SharedPreferences.Editor editor = sh.m_2.a.f.getSharedPreferences("siq_session",
                                                0).edit();
                                        editor.putString("zldp", session.g);
                                        editor.apply();
                                    } catch (Exception e) {
                                        // ignored
                                    }
                                }
                                if (data.containsKey("sid")) {
                                    session.i = (String) data.get("sid");
                                    try {
                                        SharedPreferences.Editor editor = sh.m_2.a.f.getSharedPreferences("siq_session",
                                                0).edit();
                                        editor.putString("utssid", session.i);
                                        editor.apply();
                                    } catch (Exception e) {
                                        // ignored
                                    }
                                }
                            }
                            // Because d is read first, an opcode 2 packet that carries _zldt is
                            // acknowledged with that new value, and no acknowledgement is sent
                            // before any _zldt has been seen. Opcode 1 is answered with the
                            // literal "--1--".
                            if (opcode == 2 && session.h != null) {
                                Hashtable ack = new Hashtable<>();
                                ack.put("opr", "ack");
                                ack.put("uvid", session.h);
                                String payload = MarkdownFormatter.serialize(ack);
                                session.e.w(payload);
                            }
                            if (opcode == 1) {
                                session.e.w("--1--");
                            }
                        }
                        ((le.g_2) session.a).p(packet);
                    }
                } catch (Exception e) {
                    // stop handling the remaining packets
                }
                return;
            }
            default:
                try {
                    // "_" carries no packets
                    if (message == null || !message.equalsIgnoreCase("_")) {
                        // The default branch mirrors kind 21 but acknowledges through f.n, queues
                        // into i, and prints failures instead of dropping them.
                        for (Hashtable packet : (ArrayList<Hashtable>) (ArrayList) MarkdownFormatter.parse(message)) {
                            if (packet.containsKey("seq")) {
                                Integer sequence = Integer.valueOf("" + packet.get("seq"));
                                try {
                                    Hashtable ack = new Hashtable<>();
                                    ack.put("s", String.valueOf(sequence));
                                    String payload = MarkdownFormatter.serialize(ack);
                                    ((hj.a_2) this.delegate).f.n(payload);
                                } catch (gj.a_2 e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                ((hj.a_2) this.delegate).i.put(packet);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    public final void onConnected() {
        // Sets the state field to 1 and notifies. For kind 21 and the default branch it also
        // starts a new n4.a_2 thread, with argument 2 or 6, in the field that onDisconnected later
        // stops; kind 28 starts no thread.
        switch (this.kind) {
            case 21: {
                zh.a_2 connection = (zh.a_2) this.delegate;
                connection.c = 1;
                ((le.g_2) connection.a).n();
                connection.l = new n4.a_2(connection, 2);
                connection.l.start();
                return;
            }
            case 28: {
                ri.b_2 session = (ri.b_2) this.delegate;
                session.b = 1;
                ((le.g_2) session.a).n();
                return;
            }
            default: {
                hj.a_2 connection = (hj.a_2) this.delegate;
                connection.c = 1;
                connection.a.a();
                connection.j = new n4.a_2(connection, 6);
                connection.j.start();
                ai.b_2 pinger = connection.k;
                // Only an ij.a_2 pinger is rescheduled. Under the pinger's lock, f() runs first,
                // then a fresh Timer and uh.b_2 task replace its h and i fields.
                if (pinger instanceof ij.a_2) {
                    ij.a_2 timerPinger = (ij.a_2) pinger;
                    synchronized (timerPinger) {
                        timerPinger.f();
                        timerPinger.h = new Timer();
                        uh.b_2 task = new uh.b_2(timerPinger);
                        timerPinger.i = task;
                        // Timer delays are in milliseconds: first run after 10 s, then every 10
                        // s.
                        timerPinger.h.schedule(task, 10000L, 10000L);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        Task task2;
        // Kind 3 returns the delegate URI, with "fac=" plus the token in its fragment when the
        // task succeeded, or unchanged when it failed. Every other kind runs the recaptcha action
        // on the resolved client, or turns the failure into a task.
        switch (this.kind) {
            case 3:
                Uri.Builder buildUpon = ((Uri) this.delegate).buildUpon();
                if (task.isSuccessful()) {
                    zzvx tokenResult = (zzvx) task.getResult();
                    if (tokenResult.zza() != null) {
                        Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(tokenResult.zza())));
                    }
                    // The fragment is set even when zza() reports an error, using whatever zzb()
                    // returns.
                    buildUpon.fragment("fac=" + tokenResult.zzb());
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage())));
                }
                return buildUpon.build();
            default:
                if (task.isSuccessful()) {
                    RecaptchaTasksClient recaptchaTasksClient = (RecaptchaTasksClient) task.getResult();
                    RecaptchaAction recaptchaAction = (RecaptchaAction) this.delegate;
                    return recaptchaTasksClient.executeTask(recaptchaAction);
                }
                // checkNotNull throws if a failed task carries no exception. An ib.p_2 error
                // becomes an already-successful task, and any other error becomes a failed task
                // carrying it.
                Exception error = Preconditions.checkNotNull(task.getException());
                if (error instanceof ib.p_2) {
                    // Level 4 is Log.INFO, so this message appears only when the tag allows info
                    // output.
                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ".concat(String.valueOf(error.getMessage())));
                    }
                    task2 = Tasks.forResult("");
                } else {
                    task2 = Tasks.forException(error);
                }
                return task2;
        }
    }

    @Override
    public final void zza() throws IOException, XmlPullParserException {
        ra.f_2 parser = (ra.f_2) this.delegate;
        // Registers an h8.e_2 handler built with the argument 9 on the ra.f_2 delegate under
        // "split-install-errors"; IOException and XmlPullParserException pass to the caller.
        parser.a("split-install-errors", new h8.e_2(parser, 9));
    }

    @Override
    public final void a(Map timeZone) {
        ((PickerClickListener) this.delegate).holder.timeZone = timeZone;
        // The label joins the gmt and name entries with one space; for example, gmt "GMT+01:00"
        // and name "Paris" show as "GMT+01:00 Paris".
        String label = ChatUtils.asString(timeZone.get("gmt")) + " " + ChatUtils.asString(timeZone.get("name"));
        ((PickerClickListener) this.delegate).holder.timeZoneText.setText(label);
    }

    /** Kind 27: the time zone list's pick, as the list tells it. */
    @Override
    public final void onChatInfo(Map timeZone) {
        a(timeZone);
    }

    @Override
    public final void onCancel() {
    }

    /** Kind 24: the slider card's indicator follows the thumbs. */
    @Override
    public final void onRangeChanged(com.zoho.livechat.android.ui.customviews.slider.RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        ((app.chat.messages.SliderCardViewHolder) this.delegate).updateIndicator(view.getValues());
    }

    @Override
    public final Task then(Object ignored) {
        // Ignores its input and returns an already-completed TRUE task, so a chained success
        // continuation always succeeds.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void f(Bundle bundle) {
        ((AnalyticsConnector) this.delegate).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final boolean isChatAllowedInBusinessHours(Context context) {
        // Availability comes from the ChatUtil singleton and the given context; the delegate is
        // not used.
        return ChatUtil.getInstance().isChatAvailableByBusinessHours(context);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onError(int code, String message) {
        // The message is passed before the code, the reverse of this method's parameter order.
        ChatFragment.handleErrorCode((ChatFragment) this.delegate, message, code);
    }

    @Override
    public final void onFailed(Throwable error) {
    }

    @Override
    public final void startChat(Activity activity) {
        // Opens the portal chat for the given activity; the delegate is not used.
        ZDPortalChat.show(activity);
    }
}
