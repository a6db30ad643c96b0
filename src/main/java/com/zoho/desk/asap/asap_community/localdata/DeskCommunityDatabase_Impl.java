package com.zoho.desk.asap.asap_community.localdata;

import dao.CommunityCategoryDao;

/**
 * The community database Room builds: its category DAO.
 */
public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {

    public CommunityCategoryDao categoryDao;

    @Override
    public synchronized CommunityCategoryDao e() {
        if (categoryDao == null) {
            categoryDao = new CommunityCategoryDao(this);
        }
        return categoryDao;
    }
}
