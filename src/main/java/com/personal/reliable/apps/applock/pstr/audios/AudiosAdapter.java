/*
 * RecyclerView adapter that shows each AudioFile by its bare file name and keeps a set of selected
 * positions. Clicks and long clicks on an item reach the AudioClickListener through
 * AudioViewHolder as adapter positions. The listener decides what they mean and can call
 * toggleSelection, which flips one flag and rebinds that item so its background switches between
 * the selected and normal colour.
 */
package com.personal.reliable.apps.applock.pstr.audios;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.threestar.applockpro.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid items of the hidden audios, each showing its file name; keeps which positions are selected.
 */
public class AudiosAdapter extends RecyclerView.Adapter<AudiosAdapter.AudioViewHolder> {

    private ArrayList<AudioFile> items;

    private AudioViewHolder.AudioClickListener listener;

    /**
     * Keyed by position, not by file, so after items are removed or reordered the flags point at
     * whatever file now holds each position.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public AudiosAdapter(ArrayList<AudioFile> items, AudioViewHolder.AudioClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        return new AudioViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        // Shows only the last path segment, so a path ending in audios/one.mp3 shows as one.mp3.
        holder.name.setText(new File(items.get(position).getPath()).getName());
        // Set on every bind because a recycled holder still carries the colour of its previous
        // item.
        holder.itemView.setBackgroundResource(isSelected(position) ? R.color.audio_item_selected : R.color.audio_item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void toggleSelection(int position) {
        // Deleting rather than storing false keeps size() equal to the number of selected
        // positions, which getSelectedItemCount returns.
        if (selectedItems.get(position))
            selectedItems.delete(position);
        else
            selectedItems.put(position, true);
        // Rebinds just this item so onBindViewHolder repaints its background.
        notifyItemChanged(position);
    }

    public boolean isSelected(int position) {
        return selectedItems.get(position);
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    public ArrayList<AudioFile> getItems() {
        return items;
    }

    /**
     * Passes its position to the listener on a click and a long click.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView name;

        private AudioClickListener listener;

        public AudioViewHolder(View v, AudioClickListener listener) {
            super(v);
            // The audio_item root is itself the TextView, so this cast holds only while that
            // layout's root stays a TextView.
            name = (TextView) v;
            this.listener = listener;
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) while a layout change is
            // pending, and that value reaches the listener as is.
            listener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's result tells the view whether the long press was consumed; true keeps
            // a click from also firing on release.
            return listener.onItemLongClick(getAdapterPosition());
        }

        public interface AudioClickListener {
            void onItemClick(int position);

            boolean onItemLongClick(int position);
        }
    }
}
