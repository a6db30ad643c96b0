package request;

import response.ApiResponse;

/** Hears how a ChatRequest sent over the chat session went. */
public interface TranscriptCallback {
    void onCancel();

    void onPending();

    void onComplete();

    void onResponse(ApiResponse apiResponse, boolean isShowInProgress);

    void onRetry();

    void onFailure();
}
