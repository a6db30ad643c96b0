/*
 * Builds objects of many unrelated types from one Parcelable.Creator, picking the type by the kind
 * number fixed at construction. createFromParcel either delegates to the target type's parcel
 * constructor or CREATOR, or reads fields itself in a fixed order that has to match how each type
 * was written; newArray returns a typed array for the same kind. Kinds 0 through 28 each map to
 * one type and any other value falls through to ParcelEntry, so both switches must keep identical
 * numbering.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.SavedSpinnerState;
import androidx.appcompat.widget.SavedToolbarState;
import androidx.fragment.app.SavedBackStack;
import androidx.fragment.app.SavedBackStackRecord;
import androidx.fragment.app.SavedFragmentState;
import androidx.fragment.app.SavedLaunchInfo;
import androidx.fragment.app.SavedManagerState;
import androidx.leanback.widget.SavedGridState;
import androidx.recyclerview.widget.SavedLinearState;
import androidx.recyclerview.widget.SavedSpanItem;
import androidx.recyclerview.widget.SavedStaggeredState;
import androidx.swiperefreshlayout.widget.SavedRefreshState;
import androidx.versionedparcelable.ParcelImpl;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

import e1.ParcelRecord;

import g7.ParcelEntry;

import auth.credential.CodeSettings;
import auth.credential.Credential;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import k.ParcelItem;

import o3.CacheKey;

import app.proto.AccountsUrls;

import kotlin.jvm.internal.Intrinsics;

import v5.AuthResponse;
import v5.ErrorInfo;
import v5.LayoutConfig;
import v5.ProviderConfig;

import app.auth3.CountryItem;
import app.auth3.FlowConfig;
import app.auth3.UserProfile;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once by the constructor and never changed, so one instance always produces a single
     * type.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads happen in exactly the order the writer used; reading one field out of turn shifts
     * every later read onto the wrong bytes.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem(parcel);
            // Rebuilds a MediaDescriptionCompat from a framework MediaDescription, then works out
            // the media URI, which may travel inside the extras bundle instead of in the
            // description itself.
            case 1: {
                int sdkInt = Build.VERSION.SDK_INT;
                // The framework parser consumes the bytes; only the fields copied out below reach
                // the compat object.
                Object parsed = MediaDescription.CREATOR.createFromParcel(parcel);
                // A null framework description gives a null result rather than an empty compat
                // object.
                if (parsed == null) {
                    return null;
                }
                MediaDescription description = (MediaDescription) parsed;
                String mediaId = MediaDescriptionAccessor.getMediaId(description);
                CharSequence title = MediaDescriptionAccessor.getTitle(description);
                CharSequence subtitle = MediaDescriptionAccessor.getSubtitle(description);
                CharSequence text = MediaDescriptionAccessor.getDescription(description);
                Bitmap iconBitmap = MediaDescriptionAccessor.getIconBitmap(description);
                Uri iconUri = MediaDescriptionAccessor.getIconUri(description);
                Bundle extras = MediaDescriptionAccessor.getExtras(description);
                // Extras pass through AccountsUrls.unparcelBundle before any key is read from
                // them.
                if (extras != null) {
                    extras = AccountsUrls.unparcelBundle(extras);
                }
                // The media URI may be carried inside the extras bundle.
                Uri mediaUri = extras != null
                        ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                        : null;
                // A URI found in extras settles the URI, and the bundle is then cleaned. If the
                // bundle holds the null-bundle flag and exactly two keys, it carried only the URI
                // and the flag, so extras becomes null: {MEDIA_URI, NULL_BUNDLE_FLAG} gives null,
                // while {MEDIA_URI, "k"} keeps just {"k"} once both helper keys are removed.
                if (mediaUri != null) {
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // Runs only when extras carried no URI; on API 23 and above the description's own
                // media URI is used, and below 23 the URI stays null.
                if (mediaUri == null && sdkInt >= 23) {
                    mediaUri = MediaDescriptionHelper.getMediaUri(description);
                }
                MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, text,
                        iconBitmap, iconUri, extras, mediaUri);
                return compat;
            }
            case 2:
                return new MediaMetadataCompat(parcel);
            // The int style is read before the float value, matching the write order.
            case 3: {
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingStyle, ratingValue);
            }
            case 4:
                return new ParcelItem(parcel);
            case 5:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            // The IntentSender must be present, since checkNotNull rejects null, while the fill-in
            // Intent may be null; flagsMask is read before flagsValues.
            case 6: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(senderParcelable);
                IntentSender sender = (IntentSender) senderParcelable;
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues);
            }
            case 7:
                return new SavedSpinnerState(parcel);
            case 8:
                return new SavedToolbarState(parcel);
            case 9:
                return new ParcelRecord(parcel);
            case 10:
                return new SavedBackStack(parcel);
            case 11:
                return new SavedBackStackRecord(parcel);
            case 12:
                return new SavedLaunchInfo(parcel);
            case 13:
                return new SavedManagerState(parcel);
            case 14:
                return new SavedFragmentState(parcel);
            case 15:
                return new SavedGridState(parcel);
            case 16:
                return new SavedLinearState(parcel);
            case 17:
                return new SavedSpanItem(parcel);
            case 18:
                return new SavedStaggeredState(parcel);
            case 19:
                return new SavedRefreshState(parcel);
            case 20:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            // Reads a non-null key, an entry count, then that many pairs of non-null strings; a
            // count of 2 consumes four strings after the key. LinkedHashMap keeps entries in
            // parcel order, and a negative count makes its constructor throw
            // IllegalArgumentException.
            case 21: {
                String key = parcel.readString();
                Intrinsics.checkNotNull(key);
                int size = parcel.readInt();
                Map map = new LinkedHashMap<>(size);
                for (int i = 0; i < size; i++) {
                    String entryKey = parcel.readString();
                    Intrinsics.checkNotNull(entryKey);
                    String entryValue = parcel.readString();
                    Intrinsics.checkNotNull(entryValue);
                    map.put(entryKey, entryValue);
                }
                return new CacheKey(key, map);
            }
            case 22:
                return new WrappedParcelable(parcel);
            case 23:
                return new LayoutConfig(parcel);
            case 24:
                return new ProviderConfig(parcel);
            // isNewUser is true only when the stored int is exactly 1; the error is read through
            // Java serialization, not as a Parcelable.
            case 25: {
                UserProfile user = (UserProfile) parcel.readParcelable(UserProfile.class.getClassLoader());
                String token = parcel.readString();
                String secret = parcel.readString();
                boolean isNewUser = parcel.readInt() == 1;
                ErrorInfo error = (ErrorInfo) parcel.readSerializable();
                Credential credential = (Credential) parcel.readParcelable(Credential.class.getClassLoader());
                return new AuthResponse(user, token, secret, isNewUser, error, credential);
            }
            case 26:
                return new CountryItem(parcel);
            // Fifteen values in fixed order; each of the five flags is true for any nonzero int,
            // unlike case 25, which needs exactly 1.
            case 27: {
                String appName = parcel.readString();
                // createTypedArrayList returns null when the writer stored a null list, so
                // providers may be null.
                ArrayList providers = parcel.createTypedArrayList(ProviderConfig.CREATOR);
                ProviderConfig defaultProvider = (ProviderConfig) parcel.readParcelable(ProviderConfig.class.getClassLoader());
                int themeId = parcel.readInt();
                int logoId = parcel.readInt();
                String termsUrl = parcel.readString();
                String privacyUrl = parcel.readString();
                boolean flag1 = parcel.readInt() != 0;
                boolean flag2 = parcel.readInt() != 0;
                boolean flag3 = parcel.readInt() != 0;
                boolean flag4 = parcel.readInt() != 0;
                boolean flag5 = parcel.readInt() != 0;
                String emailLink = parcel.readString();
                CodeSettings codeSettings = (CodeSettings) parcel.readParcelable(CodeSettings.class.getClassLoader());
                LayoutConfig layout = (LayoutConfig) parcel.readParcelable(LayoutConfig.class.getClassLoader());
                return new FlowConfig(appName, providers, defaultProvider, themeId, logoId, termsUrl, privacyUrl,
                        flag1, flag2, flag3, flag4, flag5, emailLink, codeSettings, layout);
            }
            // Four strings and then the photo Uri, in the same order as UserProfile's constructor
            // arguments.
            case 28: {
                String providerId = parcel.readString();
                String email = parcel.readString();
                String phoneNumber = parcel.readString();
                String name = parcel.readString();
                Uri photoUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                return new UserProfile(providerId, email, phoneNumber, name, photoUri);
            }
            // Any kind outside 0 to 28, negative values included, reads a ParcelEntry.
            default:
                return new ParcelEntry(parcel);
        }
    }

    /**
     * Returns an array of length i of the type createFromParcel builds for the same kind; a
     * negative i throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new ParcelItem[i];
            case 5:
                return new ActivityResult[i];
            case 6:
                return new IntentSenderRequest[i];
            case 7:
                return new SavedSpinnerState[i];
            case 8:
                return new SavedToolbarState[i];
            case 9:
                return new ParcelRecord[i];
            case 10:
                return new SavedBackStack[i];
            case 11:
                return new SavedBackStackRecord[i];
            case 12:
                return new SavedLaunchInfo[i];
            case 13:
                return new SavedManagerState[i];
            case 14:
                return new SavedFragmentState[i];
            case 15:
                return new SavedGridState[i];
            case 16:
                return new SavedLinearState[i];
            case 17:
                return new SavedSpanItem[i];
            case 18:
                return new SavedStaggeredState[i];
            case 19:
                return new SavedRefreshState[i];
            case 20:
                return new ParcelImpl[i];
            case 21:
                return new CacheKey[i];
            case 22:
                return new WrappedParcelable[i];
            case 23:
                return new LayoutConfig[i];
            case 24:
                return new ProviderConfig[i];
            case 25:
                return new AuthResponse[i];
            case 26:
                return new CountryItem[i];
            case 27:
                return new FlowConfig[i];
            case 28:
                return new UserProfile[i];
            // Mirrors the default branch of createFromParcel.
            default:
                return new ParcelEntry[i];
        }
    }
}
