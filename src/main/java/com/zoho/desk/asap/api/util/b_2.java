package com.zoho.desk.asap.api.util;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;

/**
 * Result of the SDK's set-up (the portal details fetched for the configured org and app).
 */
public abstract class b_2 {

    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public abstract void initSuccess();

    public abstract void initFailure(ZDPortalException exception);
}
