package com.personal.reliable.apps.applock.pstr.audios;

/**
 * A file in the vault of hidden audios.
 */
public class AudioFile {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
