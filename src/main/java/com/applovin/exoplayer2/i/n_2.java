package com.applovin.exoplayer2.i;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import model.DeliveryContext;
import persistence.StoreFunction;
import sync.StoreException;

/**
 * One callback class for several callers, kind picking the behaviour. Kind 6: the ad inspector the
 * debug screen opened was closed; an error it reports is logged. Kind 11: the event store's
 * destinations (backend, extras, priority). Kind 14: the store's database stayed locked, which
 * ends in a StoreException.
 */
public final class n_2 implements MobileAds.OnAdInspectorClosedListener, StoreFunction {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdInspectorClosed(AdError error) {
        if (kind != 6) {
            throw new IllegalStateException("kind " + kind);
        }
        if (error != null) {
            Log.d("DebugAdActivity", "ad inspector: " + error.getMessage());
        }
    }

    @Override
    public final Object apply(Object value) {
        if (kind == 14) {
            throw new StoreException("Timed out while trying to acquire the database", (Throwable) value);
        }
        if (kind != 11) {
            throw new IllegalStateException("kind " + kind);
        }
        List<DeliveryContext> contexts = new ArrayList<>();
        try (Cursor cursor = ((SQLiteDatabase) value).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(3);
                contexts.add(new DeliveryContext(cursor.getString(1), extras == null ? null : Base64.decode(extras, Base64.DEFAULT), cursor.getInt(2)));
            }
        }
        return contexts;
    }
}
