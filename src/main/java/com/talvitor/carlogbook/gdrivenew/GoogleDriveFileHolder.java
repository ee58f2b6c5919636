/*
 * Plain mutable holder with no checks; both fields stay null until set, so a caller cannot assume
 * an id is present.
 */
package com.talvitor.carlogbook.gdrivenew;

/**
 * What the Drive helper hands back about a file on Drive: its id (stored as gdriveFileID) and name.
 */
public class GoogleDriveFileHolder {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
