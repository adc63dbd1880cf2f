/*
 * A minimal RecyclerView holder that only hands its item view to the superclass.
 */
package app.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    protected ItemViewHolder(View itemView) {
        super(itemView);
    }
}
