/*
 * Holds two untyped slots, data and extra, whose contents depend on the type code the constructor
 * picks, and each method casts them for one layout only. Type 9 is the shared upload registry, 12
 * a pair of counters, and 1 a Firebase app whose installation entry is saved to and read from a
 * JSON file. Type 6 holds chat session parameters, 14 a package fragment provider for class
 * lookup, 3 strings with okio Options, and 7 a message with a view model. Calling a method on a
 * holder built with another layout fails on the cast.
 */
package app.util2;

import android.content.Context;


import app.chat.image.ChatSessionViewModel;
import app.chat.image.SessionParams;

import app.chat.transfer.FileUploader;

import velvotor.VelvoTorLoader;
import velvotor.ResultCallback;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

import firestore.tasks.DismissCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import locale.AppLocaleStore;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import okio.Options;

import zoho.livechat.download.ErrorCallback;

import updates.ChatUpdate;

import model.ChatSession;
import model.ChatMessage;

import okio.Buffer;
import okio.ByteString;

import config.SessionConfig;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * construct, fetch and onError implement the three interfaces, each using the slots of its own
 * layout.
 */
public final class StateHolder implements ObjectConstructor, VelvoTorLoader, ErrorCallback {
    /**
     * Set lazily by getInstance to a type 9 holder.
     */
    public static StateHolder instance;
    /**
     * Picks which casts the methods apply to data and extra, and which branch onError takes.
     */
    public int type;
    public Object data;
    public Object extra;
    /** Type 9 (the upload manager): the progress listeners by path (data); listeners names the same map. */
    public Map callbacks;
    public Map listeners;
    /** Type 9: the paths being uploaded (extra). */
    public ArrayList uploads;

    /**
     * Only the type is set here, so data and extra stay null.
     */
    public StateHolder(int t, int notUsed) {
        this.type = t;
    }

    /**
     * Any type other than 9 and 12 gets a plain Object and an empty list. fetch locks on that
     * Object and stores its listeners in that list.
     */
    public StateHolder(int type) {
        this.type = type;
        switch (type) {
            case 9:
                // Keys are held weakly, so a path entry can drop out once nothing else refers to
                // its key. The synchronized wrapper locks each single map call.
                data = Collections.synchronizedMap(new WeakHashMap());
                extra = new ArrayList();
                callbacks = listeners = (Map) data;
                uploads = (ArrayList) extra;
                break;
            case 12:
                data = new AtomicLong();
                extra = new AtomicLong();
                break;
            default:
                data = new Object();
                extra = new ArrayList();
                break;
        }
    }

    /**
     * The argument is ignored, so this builds the same two-counter holder as StateHolder(12).
     */
    public StateHolder(Object value) {
        this(12);
    }

    /**
     * This constructor takes extra before data, while the (Object, Object, int) constructor below
     * takes data first.
     */
    public StateHolder(int value, Object value2, Object value3) {
        this.type = value;
        this.extra = value2;
        this.data = value3;
    }

    /**
     * data stays null until getInstallationFile fills it.
     */
    public StateHolder(FirebaseApp firebaseApp) {
        type = 1;
        this.extra = firebaseApp;
    }

    public StateHolder(Object value, Object value2, int type) {
        this.type = type;
        this.data = value;
        this.extra = value2;
    }

    /**
     * The session parameters go in data for postponeAndNotify, signalReady and resendDelayed.
     */
    public StateHolder(SessionParams sessionParams) {
        SessionConfig config = SessionConfig.DEFAULT;
        type = 6;
        extra = config;
        data = sessionParams;
    }

    /**
     * data holds the provider searched by resolveClassDescriptor for top-level classes.
     */
    public StateHolder(PackageFragmentProvider packageFragmentProvider) {
        JavaResolverCache builtIns = JavaResolverCache.EMPTY;
        type = 14;
        data = packageFragmentProvider;
        extra = builtIns;
    }


   //method to get domain
    public static String getPexDomain() {
        String answerUrl = ZohoDeskAPIImpl.getDomainFromResponse(ZDPortalLiveChat.getInstance().getContext());
        String domain;
        if (!answerUrl.isEmpty()) {
            int len = answerUrl.length();
            domain = answerUrl.substring(answerUrl.indexOf(".") + 1, len);
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Url passed for PEX is empty");
            domain = "zoho.com";
        }
        // Strips every slash, turning "example.org/" into "example.org".
        return domain.replaceAll("/", "");
    }

    /**
     * The first call creates a type 9 holder, and every later call returns that same object.
     */
    public static StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder(9);
        }
        return instance;
    }

    /**
     * For type 9 the list holds the paths already handed to an uploader.
     */
    public final boolean containsName(String packageName) {
        return ((ArrayList) extra).contains(packageName);
    }

    /**
     * The path is added before the uploader starts, so a repeated call for the same path does
     * nothing. This method never removes the path.
     */
    public final void startIfNew(ChatSession chat, String localPath, ChatMessage chatMessage, boolean delete) {
        if (!this.containsName(localPath)) {
            ((ArrayList) this.extra).add(localPath);
            new FileUploader(localPath, chatMessage, delete, chat).start();
        }
    }

    /**
     * Checks twice, the second time under the lock, so concurrent first calls build the file only
     * once. This needs a type 1 holder.
     */
    public final File getInstallationFile() {
        if ((File) data == null) {
            synchronized (this) {
                if ((File) data == null) {
                    final FirebaseApp firebaseApp = (FirebaseApp) extra;
                    File noBackupFilesDir = firebaseApp.getApplicationContext().getFilesDir();
                    // The name has the form "PersistedInstallation.<persistence key>.json", so
                    // each Firebase app gets its own file.
                    String prefsFileName = "PersistedInstallation." + ((FirebaseApp) extra).getPersistenceKey() + ".json";
                    data = new File(noBackupFilesDir, prefsFileName);
                }
            }
        }
        return (File) data;
    }

    /**
     * Writes the JSON to a temporary file and then renames it onto the installation file, so the
     * file is replaced only after the full contents are written. JSON and IO failures are
     * swallowed and leave the earlier file in place.
     */
    public final void writePersistedInstallation(PersistedInstallationEntry persistedInstallationEntry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", persistedInstallationEntry.getFirebaseInstallationId());
            // Stored as the enum ordinal. readPersistedInstallation maps it back by position, so
            // the enum order must stay stable.
            json.put("Status", persistedInstallationEntry.getRegistrationStatus().ordinal());
            json.put("AuthToken", persistedInstallationEntry.getAuthToken());
            json.put("RefreshToken", persistedInstallationEntry.getRefreshToken());
            json.put("TokenCreationEpochInSecs", persistedInstallationEntry.getTokenCreationEpochInSecs());
            json.put("ExpiresInSecs", persistedInstallationEntry.getExpiresInSecs());
            json.put("FisError", persistedInstallationEntry.getFisError());
            FirebaseApp firebaseApp = (FirebaseApp) extra;
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.getApplicationContext().getFilesDir());
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                outputStream.write(json.toString().getBytes("UTF-8"));
            } catch (IOException writeException) {
                tempFile.delete();
                throw writeException;
            }
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException exception) {
        }
    }

    /**
     * Requests up to 50 messages for the session from the stored timestamp, then posts TRUE to
     * chatEnabled.
     */
    public final void postponeAndNotify() {
        SessionParams sp = (SessionParams) data;
        sp.presenter.fetchMessagesAuthorized(sp.sdk, sp.session, sp.timestamp, 50L);
        sp.presenter.chatEnabled.postValue(Boolean.TRUE);
    }

    /**
     * Only enables chat, without fetching any messages.
     */
    public final void signalReady() {
        ((SessionParams) data).presenter.chatEnabled.postValue(Boolean.TRUE);
    }

    /**
     * Does exactly the same steps as postponeAndNotify.
     */
    public final void resendDelayed() {
        SessionParams sp = (SessionParams) data;
        sp.presenter.fetchMessagesAuthorized(sp.sdk, sp.session, sp.timestamp, 50L);
        sp.presenter.chatEnabled.postValue(Boolean.TRUE);
    }

    /**
     * Reads the whole file in 16 KB chunks. If the file is missing or the JSON is bad, an empty
     * object is used, so every field falls back to its default: null strings, ATTEMPT_MIGRATION
     * and zeros.
     */
    public final PersistedInstallationEntry readPersistedInstallation() {
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject obj;
        try {
            try (FileInputStream input = new FileInputStream(getInstallationFile())) {
                int bytesRead;
                do {
                    bytesRead = input.read(buffer, 0, 16384);
                    if (bytesRead >= 0) {
                        contents.write(buffer, 0, bytesRead);
                    } else {
                        // A read of -1 marks the end of the stream, and only then are the
                        // collected bytes parsed.
                        obj = new JSONObject(contents.toString());
                        break;
                    }
                } while (true);
            }
        } catch (IOException | JSONException exception) {
            obj = new JSONObject();
        }
        String fid = obj.optString("Fid", null);
        PersistedInstallation.RegistrationStatus defaultStatus = PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION;
        int status = obj.optInt("Status", defaultStatus.ordinal());
        String authToken = obj.optString("AuthToken", null);
        String refreshToken = obj.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = obj.optLong("TokenCreationEpochInSecs", 0);
        long expiresInSecs = obj.optLong("ExpiresInSecs", 0);
        String fisError = obj.optString("FisError", null);
        PersistedInstallationEntry.Builder builder = PersistedInstallationEntry.builder();
        // These defaults are overwritten by the setters that follow.
        builder.setTokenCreationEpochInSecs(0L);
        builder.setRegistrationStatus(defaultStatus);
        builder.setExpiresInSecs(0L);
        builder.setFirebaseInstallationId(fid);
        // The stored number is used as an index into values(), so a number outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.values()[status]);
        builder.setAuthToken(authToken);
        builder.setRefreshToken(refreshToken);
        builder.setTokenCreationEpochInSecs(tokenCreationEpochInSecs);
        builder.setExpiresInSecs(expiresInSecs);
        builder.setFisError(fisError);
        return builder.build();
    }

    /**
     * Both type 12 counters go back to zero.
     */
    public final void resetCounters() {
        ((AtomicLong) data).set(0);
        ((AtomicLong) extra).set(0);
    }

   // Looks the class up in the scope of its declaring class, or else in the first fragment of its package.
   public final ClassDescriptor resolveClassDescriptor(JavaClass javaClass) {
    ClassDescriptor result = null;
    final ReflectJavaClass reflectJavaClass = (ReflectJavaClass) javaClass;
    final FqName fqName = reflectJavaClass.getFqName();
    final LightClassOriginKind originKind = LightClassOriginKind.SOURCE;
    if (originKind == null) {
        ((JavaResolverCache) this.extra).getClass();
        return null;
    }
    final Class clazz = reflectJavaClass.getElement();
    final Class declaringClass = clazz.getDeclaringClass();
    // For a nested class, the outer class is resolved first by recursion. The inner class is then
    // looked up by its simple name in the outer class's inner-classes scope.
    final ReflectJavaClass klass = (declaringClass != null) ? new ReflectJavaClass(declaringClass) : null;
    if (klass != null) {
        final MemberScope unsubstitutedInnerClassesScope;
        final ClassDescriptor descriptorByClass = this.resolveClassDescriptor(klass);
        if (descriptorByClass != null) {
            unsubstitutedInnerClassesScope = descriptorByClass.getUnsubstitutedInnerClassesScope();
        } else {
            unsubstitutedInnerClassesScope = null;
        }
        final ClassifierDescriptor classifierDescriptor = (unsubstitutedInnerClassesScope != null) ? unsubstitutedInnerClassesScope.getContributedClassifier(Name.identifier(clazz.getSimpleName()),
                NoLookupLocation.FROM_JAVA_LOADER) : null;
        if (classifierDescriptor instanceof ClassDescriptor) {
            return (ClassDescriptor) classifierDescriptor;
        }
        // result is still null here, so the lookup fails whenever the outer class can't be
        // resolved or the match isn't a ClassDescriptor.
        return result;
    }
    final PackageFragmentProvider packageFragmentProvider = (PackageFragmentProvider) this.data;
    // For a top-level class a.b.C the parent is a.b. Only the first fragment of that package is
    // searched.
    final FqName parent = fqName.parent();

    Intrinsics.checkNotNullExpressionValue(parent, "fqName.parent()");

    final LazyJavaPackageFragment packageFragment = (LazyJavaPackageFragment) CollectionsKt.firstOrNull(packageFragmentProvider.getPackageFragments(parent));
    if (packageFragment != null) {
        result = packageFragment.findClassifierByJavaClass$descriptors_jvm(javaClass);
    }
    return result;
}

    @Override
    public final Object construct() {
        // Always throws, using the String held in data as the message.
        throw new JsonIOException((String) data);
    }

    /**
     * Each string is written to the buffer through AppLocaleStore.writeString and its first
     * written byte is dropped. The rest is then read out as a ByteString, which empties the buffer
     * for the next string.
     */
    public static StateHolder fromStrings(String... strings) {
        try {
            ByteString[] result = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                AppLocaleStore.writeString(buffer, strings[i]);
                buffer.readByte();
                result[i] = buffer.readByteString();
            }
            // Builds a type 3 holder with a copy of the strings in data and the okio Options over
            // their encodings in extra.
            return new StateHolder(strings.clone(), Options.of(result), 3);
        } catch (IOException e) {
            // Any IOException from the buffer writes is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }


    @Override
    public void fetch(Context context, ResultCallback resultCallback) {
        AppSetIdClient client = AppSet.getClient(context);
        Intrinsics.checkNotNullExpressionValue(client, "AppSet.getClient(context)");
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();
        Intrinsics.checkNotNullExpressionValue(task, "client.velvoTorInfo");
        // This needs a default-layout holder: data is the lock object and extra the listener list.
        DismissCallback listener = new DismissCallback(7, this, resultCallback);
        synchronized (data) {
            ((List) extra).add(listener);
        }
        // The listener goes into the list before it is attached, so it is already listed by the
        // time the task completes.
        task.addOnCompleteListener(listener);
    }

    @Override
    public void onError(final Exception e) {
        // The exception is not inspected. Only the holder's type decides what happens.
        switch (this.type) {
            case 7:
                ChatUpdate sessionUpdate = new ChatUpdate();
                // For type 7 the chat of the message in data is posted as a ChatUpdate to the view
                // model in extra.
                sessionUpdate.chat = ((ZDMessage) data).getChat();
                ((ChatSessionViewModel) extra).chatUpdates.postValue(sessionUpdate);
                break;
            default:
                ((ZDMessage) data).getChat();
                break;
        }
    }
}
