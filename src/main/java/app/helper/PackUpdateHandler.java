package app.helper;

import android.os.Handler;

import com.google.android.play.core.assetpacks.zzbn;

import java.util.ArrayList;

import app.provider.DepartmentViewHolder;

/** Takes the asset packs' state updates and tells the listeners on the main thread. */
public final class PackUpdateHandler {
    /** Told the packs' new states. */
    public interface Listener {
        void onStateUpdate(zzbn state);
    }

    public final PackStateStore packStore;
    public final Handler mainHandler;
    public final DepartmentViewHolder serviceProvider;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public PackUpdateHandler(PackStateStore packStore, Handler mainHandler, DepartmentViewHolder serviceProvider) {
        this.packStore = packStore;
        this.mainHandler = mainHandler;
        this.serviceProvider = serviceProvider;
    }

    public void notifyListeners(zzbn state) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
