package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for SectionedRecyclerView's SimpleSectionedAdapter (not served by any registry): per
 * section a header row showing its title, then the section's item rows.
 */
public abstract class SimpleSectionedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1, TYPE_ITEM = 0;

    protected abstract String getSectionHeaderTitle(int section);

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getItemCountForSection(s);
        }
        return count;
    }

    /** {section, index in section}; the index is -1 for the section's header row. */
    private int[] locate(int position) {
        for (int s = 0; s < getSectionCount(); s++) {
            int size = 1 + getItemCountForSection(s);
            if (position < size) {
                return new int[]{s, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item row has type 0, so onCreateItemViewHolder always gets 0 here; the library
        // lets a subclass choose item types by section and position.
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is a bare TextView with padding in raw pixels, whereas the library
            // inflates its own header layout.
            TextView title = new TextView(parent.getContext());
            title.setPadding(24, 12, 24, 12);
            return new RecyclerView.ViewHolder(title) {};
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            ((TextView) holder.itemView).setText(getSectionHeaderTitle(at[0]));
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }
}
