/*
 * Shows the audio files in the audios directory as a selectable grid and unhides the chosen ones.
 * The grid is rebuilt from disk on every onResume and after each unhide, and selectedPaths mirrors
 * the adapter's selection. A long press starts or toggles selection, and plain taps toggle only
 * while something is selected. The unhide button is visible while at least one item is selected.
 * Pressing it passes the selected paths to an UnhideTask, whose callback hides the button and
 * rebuilds the grid.
 */
package com.personal.reliable.apps.applock.pstr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.personal.reliable.apps.applock.pstr.AppLockApp;
import com.personal.reliable.apps.applock.pstr.audios.AudioFile;
import com.personal.reliable.apps.applock.pstr.audios.AudiosAdapter;
import com.personal.reliable.apps.applock.pstr.utils.AnimUtils;
import com.personal.reliable.apps.applock.pstr.utils.UnhideTask;
import com.threestar.applockpro.R;

import java.io.File;
import java.util.ArrayList;

public class AudiosFragment extends Fragment implements View.OnClickListener,AudiosAdapter.AudioViewHolder.AudioClickListener {

    RecyclerView audiosRecycler;

    AudiosAdapter adapter;

    private CardView unhideButton;

    /**
     * Holds the absolute paths of the selected items; toggleSelection keeps it in step with the
     * adapter, and setupRecycler empties it whenever it builds a new adapter.
     */
    ArrayList<String> selectedPaths=new ArrayList<>();

    private void setListeners() {
        unhideButton.setOnClickListener(this);
    }

    private ArrayList<AudioFile> loadAudioFiles() {
        // Every entry in the directory is taken, with no check on file type, in whatever order
        // listFiles returns.
        File[] audios = new File(AppLockApp.audiosPath).listFiles();
        ArrayList<AudioFile> audioFiles = new ArrayList<>();
        for (int i = 0; i < audios.length; i++) {
            AudioFile audioFile = new AudioFile();
            audioFile.setPath(audios[i].getAbsolutePath());
            audioFiles.add(audioFile);
        }
               return audioFiles;
    }



    private void bindViews(View v) {
        audiosRecycler = v.findViewById(R.id.audios_recycler);
        unhideButton = v.findViewById(R.id.audio_unhide_button);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.audios_fragment, container, false);
        bindViews(v);
        // The grid is not filled here; setupRecycler runs from onResume() and again after each unhide.
        setListeners();
        return v;
    }

    /**
     * Builds a new adapter from the current directory listing each time, so the grid shows what is
     * on disk at that moment; selection state held by the old adapter is dropped with it, and so
     * are the selected paths.
     */
    public void setupRecycler() {
        audiosRecycler.setHasFixedSize(true);
        audiosRecycler.setLayoutManager(new GridLayoutManager(AppLockApp.getInstance(),
                getResources().getInteger(R.integer.grid_column_count)));
        // The fragment itself is passed as the click listener, so taps and long presses come back
        // to onItemClick and onItemLongClick.
        adapter = new AudiosAdapter(loadAudioFiles(), this);
        selectedPaths.clear();
        audiosRecycler.setAdapter(adapter);
    }
    private void toggleSelection(int index){
        adapter.toggleSelection(index);
        // The state is read after toggling to decide whether to add or drop the path. For example,
        // a long press on item 2 adds its path, and the count of 1 shows the button; a second long
        // press removes the path, and the count of 0 hides it.
        if (adapter.isSelected(index))
            selectedPaths.add(adapter.getItems().get(index).getPath());
        else
            selectedPaths.remove(adapter.getItems().get(index).getPath());
        if (adapter.getSelectedItemCount() == 0)
            AnimUtils.hide(unhideButton);
        else if (unhideButton.getVisibility() != View.VISIBLE)
            AnimUtils.show(unhideButton);
    }

    // a plain tap only toggles selection while a selection is active
    @Override
    public void onItemClick(int position) {
        if (adapter.getSelectedItemCount() > 0)
            toggleSelection(position);
    }

    @Override
    public boolean onItemLongClick(int position) {
        toggleSelection(position);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.audio_unhide_button: {
                new UnhideTask(new UnhideTask.UnhideCallback() {
                    @Override
                    public void onComplete(String s) {
                        unhideButton.setVisibility(View.GONE);
                        setupRecycler();
                    }
                }).execute(selectedPaths.toArray(new String[selectedPaths.size()]));
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is the first point at which the grid is filled, and it runs again each time the
        // fragment comes back to the foreground.
        setupRecycler();
    }
}
