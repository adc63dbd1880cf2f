/*
 * A RecyclerView adapter that expects its holders to be ItemViewHolder instances.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemListAdapter extends RecyclerView.Adapter {

    @Override
    public final long getItemId(int position) {
        // When stable ids are off, this returns -1, RecyclerView's NO_ID, before any position is
        // checked.
        if (!hasStableIds()) {
            return -1L;
        }
        if (position < 0) {
            throw null;
        }
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < 0) {
            throw null;
        }
        throw null;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder bound here is an ItemViewHolder; any other holder type
        // throws ClassCastException.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        if (position >= 0) {
            throw null;
        }
        // Clears a background left on the item view from earlier use, and skips the call when
        // there is none.
        if (itemViewHolder.itemView.getBackground() != null) {
            ViewCompat.setBackground(itemViewHolder.itemView, null);
        }
        throw null;
    }
}
