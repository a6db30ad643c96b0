/*
 * Captures the generic type ArrayList of KBArticleAttachmentEntity so Gson can decode a JSON array
 * into it.
 */
package com.zoho.desk.asap.kb.callbacks;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;

import java.util.ArrayList;

final class ArticleAttachmentsTypeToken extends TypeToken<ArrayList<KBArticleAttachmentEntity>> {
    public ArticleAttachmentsTypeToken() {
    }
}
