/*
 * Decides whether a Uri can be loaded, with the rule picked by type. Type 1 accepts plain file
 * paths, and every other value accepts android.resource URIs with two path segments.
 */
package uri.loading;

import android.graphics.Bitmap;
import android.net.Uri;


import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UriSchemeMatcher implements UriModelLoader {
    public final int type;

    public UriSchemeMatcher(int type) {
        this.type = type;
    }

    public final boolean canHandle(Uri uri) {
        switch (this.type) {
            case 1:
                Bitmap.Config[] configArr = u3.h_2.a;
                if (Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual(CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset")) {
                    return false;
                }
                String scheme = uri.getScheme();
                // A null scheme passes, so a bare "/sdcard/a.jpg" is accepted. Any scheme other
                // than "file" is rejected.
                if (!(scheme == null || Intrinsics.areEqual(scheme, "file"))) {
                    return false;
                }
                // The path must start with '/' and have at least one segment. A bare "/" has no
                // segments and fails.
                if (!StringsKt.startsWith(uri.getPath() == null ? "" : uri.getPath(), '/', false) || CollectionsKt.firstOrNull(uri.getPathSegments()) == null) {
                    return false;
                }
                return true;
            default:
                return Intrinsics.areEqual(uri.getScheme(), "android.resource") && uri.getAuthority() != null && !StringsKt.isBlank(uri.getAuthority()) && uri.getPathSegments().size() == 2;
        }
    }
}
