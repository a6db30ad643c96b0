package app.keywords;

import java.util.List;

/** Told when the keyword list shown by the adapter has changed. */
public interface KeywordCallback {
    void onKeywordsChanged(List keywords);
}
