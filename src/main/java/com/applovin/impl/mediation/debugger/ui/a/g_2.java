package com.applovin.impl.mediation.debugger.ui.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import metrics.HealthMetrics;
import persistence.DatabaseHelper;
import persistence.EventStore;
import persistence.StoreFunction;

/**
 * Kind 7: runs the query, maps its rows with the mapper into the map, and reports the map as the
 * health metrics.
 */
public final class g_2 implements StoreFunction {
    public final EventStore store;
    public final String sql;
    public final Map map;
    public final StoreFunction mapper;
    public final int kind;

    public g_2(EventStore store, String sql, Map map, StoreFunction mapper, int kind) {
        this.store = store;
        this.sql = sql;
        this.map = map;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        SQLiteDatabase db = (SQLiteDatabase) value;
        map.putAll((Map) DatabaseHelper.withCursor(db.rawQuery(sql, new String[0]), mapper));
        return new HealthMetrics(map);
    }
}
