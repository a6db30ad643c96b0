/*
 * Supplies Gson the generic type ArrayList of KBArticleEntity used to decode one page of section
 * articles.
 */
package com.zoho.desk.asap.kb.callbacks;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;

final class SectionArticlesTypeToken extends TypeToken<ArrayList<KBArticleEntity>> {
    public SectionArticlesTypeToken() {
    }
}
