package androidx.recyclerview.widget;

import java.util.List;

/** An adapter over a list that a differ updates; a() is the list it shows. */
public abstract class l0_2 extends RecyclerView.Adapter {
    public final g_2 differ;

    public l0_2(DiffUtil.ItemCallback callback) {
        this.differ = new g_2(this, callback);
    }

    public final List a() {
        return differ.f;
    }

    public List getCurrentList() {
        return differ.getCurrentList();
    }

    public void submitList(List list) {
        differ.submitList(list);
    }

    public Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
