/*
 * Binds each ListModul's title and image resource to a row_layout_two row, whose second text line
 * is hidden, so a menu row shows only a title and an icon.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.astrafrequencylist.Moduller.ListModul;
import com.mg.astrafrequencylist.R;

import java.util.List;

/**
 * Menu rows of a title and an icon on row_layout_two. Taps are caught by a
 * RecyclerItemClickListener on the list.
 */
public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuViewHolder> {

    private List<ListModul> mModul;

    public MenuListAdapter(List<ListModul> modulList) {
        // Keeps the caller's list itself; changes to it show only after the adapter is notified or
        // replaced.
        mModul = modulList;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_two, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.tvUpText.setText(mModul.get(position).getTitle());
        // getImg() must be a drawable or mipmap resource id, such as R.mipmap.upright from the
        // update lists.
        holder.ivLogo.setImageResource(mModul.get(position).getImg());
    }

    @Override
    public int getItemCount() {
        return mModul.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivLogo;
        private TextView tvUpText;

        MenuViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivlogo);
            tvUpText = itemView.findViewById(R.id.tvUpText);
            // Hidden once per view holder, so recycled rows stay single-line.
            itemView.findViewById(R.id.tvDownText).setVisibility(View.GONE);
        }
    }
}
