package app.dispatch4;

import loader.ImageUrl;

import runtime.RuntimeChecks;

import text.StringSearch;

public final class CleanUrlSource extends ImageUrl {
    // The query string is left out of the key.
    @Override
    public final String getCacheKey() {
        String url = getUrlString();
        RuntimeChecks.checkValue(url, "url");
        if (StringSearch.contains(url, "?", false)) {
            String substring = url.substring(0, StringSearch.indexOf(url, "?", 6));
            RuntimeChecks.checkValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            url = substring;
        }

        return url;
    }
    public CleanUrlSource(String url) {
        super(url);
        RuntimeChecks.checkParameter(url, "url");
    }
}
