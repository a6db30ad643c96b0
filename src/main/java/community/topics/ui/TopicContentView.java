package community.topics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Shows the HTML content of a community topic or comment. */
public class TopicContentView extends WebView {
    public TopicContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadContent(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
