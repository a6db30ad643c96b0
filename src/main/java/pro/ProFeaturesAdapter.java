package pro;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.selrivio.ads_module.R;

/**
 * The rows of the legacy pro screen's feature table: the feature's name, and a mark for the ones
 * free users have too; the text is light on the dark theme.
 */
public final class ProFeaturesAdapter extends RecyclerView.Adapter<ProFeaturesAdapter.Row> {
    public final Activity activity;
    public final List<ProFeature> features;
    public final boolean dark;

    public ProFeaturesAdapter(Activity activity, List<ProFeature> features, boolean dark) {
        this.activity = activity;
        this.features = features;
        this.dark = dark;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView freeMark;

        public Row(View view) {
            super(view);
            name = view.findViewById(R.id.tv);
            freeMark = view.findViewById(R.id.img1);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(activity).inflate(R.layout.pro_features_recycler_view_legacy, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ProFeature feature = features.get(position);
        row.name.setText(feature.name);
        row.name.setTextColor(dark ? Color.WHITE : Color.BLACK);
        row.freeMark.setVisibility(feature.free ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }
}
