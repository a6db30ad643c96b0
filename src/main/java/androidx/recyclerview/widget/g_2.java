package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

/** The list differ of l0_2; f is the list the adapter currently shows. */
public final class g_2 extends AsyncListDiffer {
    public List f = Collections.emptyList();

    public g_2(RecyclerView.Adapter adapter, DiffUtil.ItemCallback callback) {
        super(adapter, callback);
        addListListener((previousList, currentList) -> f = currentList);
    }
}
