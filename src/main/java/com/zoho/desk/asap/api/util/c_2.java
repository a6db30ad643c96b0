package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the API call adapters: a successful response goes to onSuccess with its body, an
 * error status or a failed call to onFailure as a ZDPortalException.
 */
public abstract class c_2 implements Callback {

    public abstract void onSuccess(Object result);

    public abstract void onFailure(ZDPortalException exception);

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        String message = response.message();
        try {
            if (response.errorBody() != null) {
                message = response.errorBody().string();
            }
        } catch (IOException e) {
            // the status line's message stays
        }
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("API error " + response.code() + ": " + message);
        onFailure(new ZDPortalException(response.code(), message));
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("API call failed: " + throwable);
        if (throwable instanceof IOException) {
            onFailure(new ZDPortalException(101, "No network connection"));
        } else {
            onFailure(new ZDPortalException(106, "Server exception"));
        }
    }
}
