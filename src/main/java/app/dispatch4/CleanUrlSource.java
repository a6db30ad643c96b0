/*
 * Image URL model whose cache key drops everything from the first question mark on, so URLs that
 * differ only in their query share cached images.
 */
package app.dispatch4;

import com.bumptech.glide.load.model.GlideUrl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CleanUrlSource extends GlideUrl {
    // The query string is left out of the key.
    @Override
    public final String getCacheKey() {
        String url = toStringUrl();
        Intrinsics.checkNotNullExpressionValue(url, "url");
        // Example: a/b.png?v=2 gives the key a/b.png; a URL without ? is used whole.
        if (StringsKt.contains(url, "?", false)) {
            String substring = url.substring(0, StringsKt.indexOf(url, "?", 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            url = substring;
        }

        return url;
    }
    public CleanUrlSource(String url) {
        super(url);
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
