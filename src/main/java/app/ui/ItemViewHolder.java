package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    protected ItemViewHolder() {
        // The item view passed up is null, so itemView is never a real view for this holder.
        super(null);
    }
}
