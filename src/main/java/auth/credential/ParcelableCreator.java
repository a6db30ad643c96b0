/*
 * One Parcelable.Creator class serves 27 parcelable types, picked by the int given to the
 * constructor. createFromParcel and newArray switch on that same value, so each number must map to
 * the same class in both; values outside 0 to 25 fall to the default branch and produce
 * ChatHeaderViewState. Cases 0 to 5 read the SafeParcel format of tagged, length-prefixed fields,
 * which accepts fields in any order and skips unknown ids. The later cases read plain positional
 * values, or defer to a class's own Parcel constructor, and must match the writer's order exactly.
 */
package auth.credential;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaec;
import com.melvinia.beacon.internal.domain.model.BeaconAttachment;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatErrorEvent;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatFlagEvent;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatNoneState;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatEmptyState;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatSelectedItem;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatToggleEvent;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewState;
import rating.ChatRating;
import chatmodel.AssignedAgent;
import model.AgentList;
import app.chat2.ChatRatingViewState;
import viewstate.ChatHeaderViewState;
import app.chatstate.ChatUiStatus;
import app.conversation.ShowMoreItem;
import app.conversation.ThreadItem;
import app.beacon.conversation.CustomerAuthor;
import app.beacon.conversation.SystemAuthor;
import app.beacon.conversation.ThreadAuthor;
import app.beacon.conversation.ThreadItemUi;
import app.beacon.conversation.UnknownAuthor;
import status.HeaderStatus;
import app.messages.MessageItem;
import auth.extras.BundleData;
import rating.RatingStatus;
import com.yandex.metrica.CounterConfiguration;
import com.yandex.metrica.impl.ob.MetricaConfigurationData;
import com.zoho.desk.conversation.pojo.ZDActorInfo;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableCreator implements Parcelable.Creator {

    /**
     * Fixed at construction and read by both methods to choose a branch;
     * WebSignInCredential.CREATOR, for example, passes 2.
     */
    public final int type;

    /**
     * No range check is made: a value such as 26 or -1 is accepted and later behaves exactly like
     * the default branch.
     */
    public ParcelableCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // validateObjectHeader consumes the object header and returns the parcel position
                // where this object ends; the loop reads fields until dataPosition reaches it.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                String field10 = null;
                // Any field id missing from the parcel leaves its default here: null strings, 0
                // for the int and false for the booleans.
                int field9 = 0;
                boolean field5 = false;
                boolean field7 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Each field header carries its id, so fields may arrive in any order; ids 1
                    // to 10 line up with the PhoneAuthData constructor arguments, with 5 and 7 the
                    // booleans and 9 the only int.
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 9:
                            field9 = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 10:
                            field10 = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            // An unrecognised id is skipped by the size in its header, so a parcel
                            // written with extra fields still reads.
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                // Throws if the position is not exactly at the object's end, which catches a
                // reader that went past the declared length.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow id order 1 to 10, not grouped by type.
                return new PhoneAuthData(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            case 1:
                int validateObjectHeader2 = SafeParcelReader.validateObjectHeader(parcel);
                // Type 1 has no fields this reader uses: every field is skipped and a new
                // TypingViewHolder is returned whatever the parcel held.
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readHeader2 = SafeParcelReader.readHeader(parcel);
                    SafeParcelReader.getFieldId(readHeader2);
                    SafeParcelReader.skipUnknownField(parcel, readHeader2);
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader2);
                return new TypingViewHolder();
            case 2:
                int validateObjectHeader3 = SafeParcelReader.validateObjectHeader(parcel);
                String provider = null;
                String accessToken = null;
                String idToken = null;
                zzaec credential = null;
                String oauthSecret = null;
                String rawNonce = null;
                String pendingToken = null;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readHeader3 = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader3)) {
                        case 1:
                            provider = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 2:
                            accessToken = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 3:
                            idToken = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 4:
                            // Field 4 is a nested SafeParcel object read through zzaec.CREATOR;
                            // the other six fields are strings.
                            credential = SafeParcelReader.createParcelable(parcel, readHeader3, zzaec.CREATOR);
                            break;
                        case 5:
                            oauthSecret = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 6:
                            rawNonce = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        case 7:
                            pendingToken = SafeParcelReader.createString(parcel, readHeader3);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader3);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader3);
                // This order must match both the WebSignInCredential constructor and its
                // writeToParcel, which writes the same seven values under ids 1 to 7.
                return new WebSignInCredential(provider, accessToken, idToken, credential, oauthSecret, rawNonce, pendingToken);
            case 3:
                int validateObjectHeader4 = SafeParcelReader.validateObjectHeader(parcel);
                String value1 = null;
                String value2 = null;
                String value3 = null;
                String value4 = null;
                boolean flag = false;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readHeader4 = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(readHeader4);
                    // The same tagged format as above, written as nested ifs: ids 1 to 4 are
                    // strings, 5 is the boolean and anything else is skipped.
                    if (fieldId == 1) {
                        value1 = SafeParcelReader.createString(parcel, readHeader4);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    SafeParcelReader.skipUnknownField(parcel, readHeader4);
                                } else {
                                    flag = SafeParcelReader.readBoolean(parcel, readHeader4);
                                }
                            } else {
                                value4 = SafeParcelReader.createString(parcel, readHeader4);
                            }
                        } else {
                            value3 = SafeParcelReader.createString(parcel, readHeader4);
                        }
                    } else {
                        value2 = SafeParcelReader.createString(parcel, readHeader4);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader4);
                // The id 5 boolean is passed first, ahead of the four strings in id order.
                return new DialogNegativeClickListener(flag, value1, value2, value3, value4);
            case 4:
                int validateObjectHeader5 = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int readHeader5 = SafeParcelReader.readHeader(parcel);
                    // Only field id 1 is read; every other field is skipped, leaving value null if
                    // id 1 is absent.
                    if (SafeParcelReader.getFieldId(readHeader5) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader5);
                    } else {
                        value = SafeParcelReader.createString(parcel, readHeader5);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader5);
                return new CommentsHeaderViewHolder(value);
            case 5:
                int validateObjectHeader6 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int readHeader6 = SafeParcelReader.readHeader(parcel);
                    // The bundle is stored under field id 2; id 1 or any other id is skipped, so a
                    // parcel without id 2 yields BundleData with a null bundle.
                    if (SafeParcelReader.getFieldId(readHeader6) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader6);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader6);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader6);
                return new BundleData(bundle);
            case 6:
                // Singleton case: one int is read and discarded so the parcel position moves past
                // it, and the shared INSTANCE is returned instead of a new object.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ChatEmptyState.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ChatNoneState.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the first int read becomes the first
                // flag; any nonzero value means true, e.g. 2 and 0 give true and false.
                return new ChatToggleEvent(parcel.readInt() != 0, parcel.readInt() != 0);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null read in place of the throwable comes back as null, and the cast accepts
                // it.
                return new ChatErrorEvent((Throwable) parcel.readSerializable());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ChatFlagEvent(parcel.readInt() != 0);
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws IllegalArgumentException for a name ChatUiStatus does not have,
                // and NullPointerException if the string read is null.
                ChatUiStatus status = ChatUiStatus.valueOf(parcel.readString());
                int readInt = parcel.readInt();
                // Each list is a count followed by that many serialized items, e.g. a count of 2
                // reads two items; a negative count makes the ArrayList constructor throw before
                // the loop starts.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i2 = 0; i2 != readInt; i2++) {
                    arrayList.add(parcel.readSerializable());
                }
                int readInt2 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt2);
                for (int i3 = 0; i3 != readInt2; i3++) {
                    arrayList2.add(parcel.readSerializable());
                }
                // The remaining values are read left to right: the assigned agent, four ints
                // turned into booleans, then the selected item restored through readParcelable
                // with ChatViewState's class loader.
                return new ChatViewState(status, arrayList, arrayList2, (AssignedAgent) parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, (ChatSelectedItem) parcel.readParcelable(ChatViewState.class.getClassLoader()));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                RatingStatus ratingStatus = RatingStatus.valueOf(parcel.readString());
                AssignedAgent assignedAgent = (AssignedAgent) parcel.readSerializable();
                // The score is optional: a flag int comes first, and only when it is nonzero is
                // the next string read as the score name; with 0 the score is null and no string
                // is consumed. A string, a boolean, a plain int and another boolean follow.
                return new ChatRatingViewState(ratingStatus, assignedAgent, parcel.readInt() != 0 ? ChatRating.Score.valueOf(parcel.readString()) : null, parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt3 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt3);
                for (int i4 = 0; i4 != readInt3; i4++) {
                    // Nested items are read inline through ThreadItem.CREATOR with no class name
                    // per item, so each item's bytes must follow ThreadItem's layout.
                    arrayList3.add(ThreadItem.CREATOR.createFromParcel(parcel));
                }
                return new ShowMoreItem(arrayList3);
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The single ThreadItemUi is read inline the same way, without a class name.
                return new ThreadItem(ThreadItemUi.CREATOR.createFromParcel(parcel));
            case 15:
                // Cases 15 to 21 leave all reading to the class's own Parcel constructor.
                return new MessageItem(parcel);
            case 16:
                // The configuration travels inside a Bundle read with the MetricaConfigurationData
                // class loader, and the ContentValues are taken from it by key; if that key is
                // absent, CounterConfiguration gets null data.
                ContentValues data = (ContentValues) parcel.readBundle(MetricaConfigurationData.class.getClassLoader()).getParcelable("com.yandex.metrica.CounterConfiguration.data");
                return new CounterConfiguration(data);
            case 17:
                return new ZDActorInfo(parcel);
            case 18:
                return new ZDAttachment(parcel);
            case 19:
                return new ZDChat(parcel);
            case 20:
                return new ZDLayoutDetail(parcel);
            case 21:
                return new ZDMessage(parcel);
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings are read in order straight into CustomerAuthor's three parameters.
                return new CustomerAuthor(parcel.readString(), parcel.readString(), parcel.readString());
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Same singleton pattern as types 6 and 7.
                return SystemAuthor.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return UnknownAuthor.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // readParcelable reads the class name stored with the author, so the concrete
                // ThreadAuthor subtype comes from the parcel; the ThreadItemUi class loader is
                // used to find it.
                ThreadAuthor threadAuthor = (ThreadAuthor) parcel.readParcelable(ThreadItemUi.class.getClassLoader());
                String readString3 = parcel.readString();
                int readInt4 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt4);
                for (int i5 = 0; i5 != readInt4; i5++) {
                    // Attachments follow a count, and each is read inline through
                    // BeaconAttachment.CREATOR.
                    arrayList4.add(BeaconAttachment.CREATOR.createFromParcel(parcel));
                }
                // The two trailing ints become booleans in the order read.
                return new ThreadItemUi(readString, readString2, threadAuthor, readString3, arrayList4, parcel.readInt() != 0, parcel.readInt() != 0);
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Handles type 26 and any other value not listed above; the status name must exist
                // in HeaderStatus or valueOf throws.
                return new ChatHeaderViewState(HeaderStatus.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), (AgentList) parcel.readSerializable(), (AssignedAgent) parcel.readSerializable());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new PhoneAuthData[i];
            case 1:
                return new TypingViewHolder[i];
            case 2:
                return new WebSignInCredential[i];
            case 3:
                return new DialogNegativeClickListener[i];
            case 4:
                return new CommentsHeaderViewHolder[i];
            case 5:
                return new BundleData[i];
            case 6:
                return new ChatEmptyState[i];
            case 7:
                return new ChatNoneState[i];
            case 8:
                return new ChatToggleEvent[i];
            case 9:
                return new ChatErrorEvent[i];
            case 10:
                return new ChatFlagEvent[i];
            case 11:
                return new ChatViewState[i];
            case 12:
                return new ChatRatingViewState[i];
            case 13:
                return new ShowMoreItem[i];
            case 14:
                return new ThreadItem[i];
            case 15:
                return new MessageItem[i];
            case 16:
                return new CounterConfiguration[i];
            case 17:
                return new ZDActorInfo[i];
            case 18:
                return new ZDAttachment[i];
            case 19:
                return new ZDChat[i];
            case 20:
                return new ZDLayoutDetail[i];
            case 21:
                return new ZDMessage[i];
            case 22:
                return new CustomerAuthor[i];
            case 23:
                return new SystemAuthor[i];
            case 24:
                return new UnknownAuthor[i];
            case 25:
                return new ThreadItemUi[i];
            default:
                // Reached for every type not matched above, matching the default branch of
                // createFromParcel.
                return new ChatHeaderViewState[i];
        }
    }
}
