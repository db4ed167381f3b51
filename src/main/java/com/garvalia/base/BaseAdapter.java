/*
 * Gives RecyclerView adapters an item-click callback. Subclasses must call super.onBindViewHolder,
 * which sets the row's click listener and forwards to whatever listener is set at click time.
 */
package com.garvalia.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it reflects inserts and removals
                    // since binding. It is RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    onItemClickListener.OnClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
