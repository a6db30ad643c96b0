/*
 * Parcelable credential holding a provider string, several tokens, a secret, a nonce and a nested
 * zzaec value. writeToParcel writes them under SafeParcel field ids 1 to 7, and CREATOR reads the
 * same ids back into the constructor, so an id or type change must be made on both sides. copy
 * builds a new instance from the stored values.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzaec;
import com.google.android.gms.internal.firebase_auth_api.zzag;

public final class WebSignInCredential extends BaseAuthCredential {

    /**
     * Type 2 selects the WebSignInCredential branch of ParcelableCreator; any other number would
     * build a different class.
     */
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new ParcelableCreator(2);
    public final String accessToken;
    public final String idToken;
    public final String oauthSecret;
    public final String pendingToken;
    public final String provider;
    public final String rawNonce;
    public final zzaec webSignInCredential;

    public WebSignInCredential(String provider, String accessToken, String idToken, zzaec webSignInCredential, String oauthSecret, String rawNonce, String pendingToken) {
        // Only the provider goes through zzag.zzc; the other arguments are stored unchanged, and
        // nothing here rejects nulls.
        this.provider = zzag.zzc(provider);
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.webSignInCredential = webSignInCredential;
        this.oauthSecret = oauthSecret;
        this.rawNonce = rawNonce;
        this.pendingToken = pendingToken;
    }

    /**
     * A null argument throws with the given message; every other field is null, so zzag.zzc
     * receives a null provider.
     */
    public static WebSignInCredential withWebSignInCredential(zzaec webSignInCredential) {
        Preconditions.checkNotNull(webSignInCredential, "Must specify a non-null webSignInCredential");
        return new WebSignInCredential(null, null, null, webSignInCredential, null, null, null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header whose length finishObjectHeader fills in at the end,
        // which lets validateObjectHeader on the reading side find where this object stops.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string writes nothing at all, so the reader keeps its null default
        // for that id.
        SafeParcelWriter.writeString(parcel, 1, this.provider, false);
        SafeParcelWriter.writeString(parcel, 2, this.accessToken, false);
        SafeParcelWriter.writeString(parcel, 3, this.idToken, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.webSignInCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.oauthSecret, false);
        SafeParcelWriter.writeString(parcel, 6, this.rawNonce, false);
        SafeParcelWriter.writeString(parcel, 7, this.pendingToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public final String getProvider() {
        return this.provider;
    }

    @Override
    public final AuthTask copy() {
        // The stored provider goes through zzag.zzc a second time on the way back through the
        // constructor.
        return new WebSignInCredential(this.provider, this.accessToken, this.idToken, this.webSignInCredential, this.oauthSecret, this.rawNonce, this.pendingToken);
    }
}
