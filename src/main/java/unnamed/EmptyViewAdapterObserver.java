package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newvpnkinglets.VpnBussinessLogic.widget.EmptyRecyclerView;

/**
 * Watches the adapter of an EmptyRecyclerView: while the adapter holds no items, its empty view
 * shows in place of the list. The int names the observed case; EmptyRecyclerView uses 0.
 */
public final class EmptyViewAdapterObserver extends RecyclerView.AdapterDataObserver {
    private final EmptyRecyclerView recyclerView;
    private final int kind;

    public EmptyViewAdapterObserver(EmptyRecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        View emptyView = recyclerView.emptyView;
        if (adapter == null || emptyView == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
