package com.personal.reliable.apps.applock.pstr.utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves the given files out of the vault into the public Music folder, then reports that folder.
 */
public class UnhideTask extends AsyncTask<String, Void, String> {

    private UnhideCallback callback;

    public UnhideTask(UnhideCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... paths) {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        for (String path : paths) {
            File source = new File(path);
            // Copied, then deleted: a rename fails across storage volumes. A file that fails to
            // copy stays in the vault.
            try {
                copy(source, new File(music, source.getName()));
                source.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return music.getAbsolutePath();
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1)
                    out.write(buffer, 0, read);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        callback.onComplete(s);
    }

    public interface UnhideCallback {
        void onComplete(String s);
    }
}
