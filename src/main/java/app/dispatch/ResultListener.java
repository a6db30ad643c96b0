package app.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;

import app.device.DeviceValueExtractor;

/**
 * Kinds 0 to 3 pick the device value a TracingDeviceProvider reads (target SDK, minimum SDK, form
 * factor, installer); kind 27 listens for a task's success and needs nothing from its result.
 */
public final class ResultListener implements DeviceValueExtractor, OnSuccessListener {
    public final int kind;

    public ResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
