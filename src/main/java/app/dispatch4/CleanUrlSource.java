package app.dispatch4;

import loader.ImageUrl;

import kotlin.jvm.internal.Intrinsics;

import text.StringSearch;

public final class CleanUrlSource extends ImageUrl {
    // The query string is left out of the key.
    @Override
    public final String getCacheKey() {
        String url = getUrlString();
        Intrinsics.checkNotNullExpressionValue(url, "url");
        if (StringSearch.contains(url, "?", false)) {
            String substring = url.substring(0, StringSearch.indexOf(url, "?", 6));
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
