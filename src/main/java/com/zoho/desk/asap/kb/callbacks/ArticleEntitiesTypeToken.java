/*
 * Gives Gson the full generic type ArrayList of KBArticleEntity, which a plain class literal
 * cannot express.
 */
package com.zoho.desk.asap.kb.callbacks;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;

final class ArticleEntitiesTypeToken extends TypeToken<ArrayList<KBArticleEntity>> {
    public ArticleEntitiesTypeToken() {
    }
}
