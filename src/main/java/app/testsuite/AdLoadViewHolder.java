package app.testsuite;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the mediation test suite that loads a test ad of one network configuration: its load
 * button, the progress shown while loading, and the listener that starts a load.
 */
public final class AdLoadViewHolder extends RecyclerView.ViewHolder {
    public final NetworkConfig networkConfig;
    public final Button loadButton;
    public final View progressView;
    public final View.OnClickListener loadClickListener;
    public boolean loading;

    public AdLoadViewHolder(View itemView, NetworkConfig networkConfig, Button loadButton, View progressView, View.OnClickListener loadClickListener) {
        super(itemView);
        this.networkConfig = networkConfig;
        this.loadButton = loadButton;
        this.progressView = progressView;
        this.loadClickListener = loadClickListener;
    }

    /** The load button takes clicks only while no load runs. */
    public void updateStatus() {
        loadButton.setEnabled(!loading);
    }

    /** The network configuration a row loads; cancelled once its load was called off. */
    public static final class NetworkConfig {
        public Boolean cancelled = Boolean.FALSE;
    }
}
