package com.zoho.desk.asap.kb.callbacks;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;

/**
 * Supplies Gson the generic type ArrayList of KBArticleEntity for decoding downloaded articles
 * before a search map is built.
 */
final class SavedArticlesTypeToken extends TypeToken<ArrayList<KBArticleEntity>> {
    public SavedArticlesTypeToken() {
    }
}
