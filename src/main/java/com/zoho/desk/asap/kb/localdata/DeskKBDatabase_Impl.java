package com.zoho.desk.asap.kb.localdata;

import articledao.KBArticleDao;
import attachmentdao.DroppedEventMapper;
import categorydao.KBCategoryDao;
import dao.KBArticlesDao;

/**
 * The knowledge base database Room builds: one instance of each DAO.
 */
public final class DeskKBDatabase_Impl extends DeskKBDatabase {

    public KBCategoryDao categoryDao;
    public KBArticlesDao articlesDao;
    public KBArticleDao articleDao;
    public DroppedEventMapper attachmentDao;

    @Override
    public synchronized KBCategoryDao categoryDao() {
        if (categoryDao == null) {
            categoryDao = new KBCategoryDao(this);
        }
        return categoryDao;
    }

    @Override
    public synchronized KBArticlesDao articlesDao() {
        if (articlesDao == null) {
            articlesDao = new KBArticlesDao(this);
        }
        return articlesDao;
    }

    @Override
    public synchronized KBArticleDao articleDao() {
        if (articleDao == null) {
            articleDao = new KBArticleDao(this, articlesDao());
        }
        return articleDao;
    }

    @Override
    public synchronized DroppedEventMapper attachmentDao() {
        if (attachmentDao == null) {
            attachmentDao = new DroppedEventMapper(this);
        }
        return attachmentDao;
    }
}
