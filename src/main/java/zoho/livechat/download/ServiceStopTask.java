/*
 * Task that stops one of two download services, chosen by kind: 0 for a ZDGCDownloadService and 1
 * for a ZDGCFileDownloadService held in target. Each case calls stopSelf only when that service's
 * f field is true. Otherwise, and for any other kind, run does nothing. The target must match the
 * kind, or run throws ClassCastException.
 */
package zoho.livechat.download;

import com.zoho.desk.asap.livechat.network.ZDGCDownloadService;
import com.zoho.desk.asap.livechat.network.ZDGCFileDownloadService;

import func.Task;

public final class ServiceStopTask implements Task {

    public final int kind;
    public final Object target;

    public ServiceStopTask(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0:
                ZDGCDownloadService zDGCDownloadService = (ZDGCDownloadService) obj;
                if (zDGCDownloadService.f) {
                    zDGCDownloadService.stopSelf();
                    return;
                }
                return;
            case 1:
                ZDGCFileDownloadService zDGCFileDownloadService = (ZDGCFileDownloadService) obj;
                if (zDGCFileDownloadService.f) {
                    zDGCFileDownloadService.stopSelf();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
