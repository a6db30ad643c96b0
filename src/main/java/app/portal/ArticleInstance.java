/*
 * DeskApiClient subclass built from a Context; instance stays null until assigned.
 */
package app.portal;

import android.content.Context;

public final class ArticleInstance extends DeskApiClient {

    public static ArticleInstance instance;

    public ArticleInstance(Context app) {
        super(app);
    }

}
