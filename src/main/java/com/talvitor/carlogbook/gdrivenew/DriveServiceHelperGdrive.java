/*
 * Wraps a Drive service client so that each backup or restore call becomes a Task running on one
 * private background thread. The executor has a single thread, so calls run one at a time in the
 * order they were submitted; an upload queued after a search starts only once the search is done.
 * Results are mapped to GoogleDriveFileHolder objects that carry only an id and a name. Failures
 * show up as a failed Task instead of a thrown exception.
 */
package com.talvitor.carlogbook.gdrivenew;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive REST calls of the backup and restore off the main thread and reports through Tasks.
 */
public class DriveServiceHelperGdrive {
    /**
     * The single thread keeps this helper's Drive calls in order; separate helper instances are
     * not ordered against each other.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public DriveServiceHelperGdrive(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * Creates a new Drive file named name with the content of localFile, inside folderId when given.
     */
    public Task<GoogleDriveFileHolder> uploadFile(File localFile, String mimeType, String folderId, String name) {
        return Tasks.call(mExecutor, () -> {
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File()
                    .setName(name)
                    .setMimeType(mimeType);
            // Without a folder id no parent is set, so Drive places the file in the user's root
            // folder.
            if (folderId != null) {
                metadata.setParents(Collections.singletonList(folderId));
            }
            // execute blocks the background thread until Drive answers, and any exception it
            // throws fails the Task.
            return holder(mDriveService.files().create(metadata, new FileContent(mimeType, localFile)).execute());
        });
    }

    /**
     * Replaces the content of the Drive file fileId with localFile and names it name; folderId is
     * not used, the file stays where it is.
     */
    public Task<GoogleDriveFileHolder> updateFile(File localFile, String mimeType, String folderId, String fileId, String name) {
        return Tasks.call(mExecutor, () -> {
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File()
                    .setName(name);
            return holder(mDriveService.files().update(fileId, metadata, new FileContent(mimeType, localFile)).execute());
        });
    }

    /**
     * Writes the content of the Drive file fileId into target.
     */
    public Task<Void> downloadFile(File target, String fileId) {
        return Tasks.call(mExecutor, () -> {
            // try-with-resources closes the local file even when the download throws, though a
            // partly written target may remain.
            try (OutputStream out = new FileOutputStream(target)) {
                mDriveService.files().get(fileId).executeMediaAndDownloadTo(out);
            }
            // Tasks.call needs a return value, and null completes the Task<Void>.
            return null;
        });
    }

    /**
     * Lists the Drive files named name with mimeType (not trashed); the list is empty when none.
     */
    public Task<List<GoogleDriveFileHolder>> searchFile(String name, String mimeType) {
        // Matches on the exact name, so several Drive files with the same name produce several
        // holders, and callers choose among them.
        return Tasks.call(mExecutor, () -> {
            FileList result = mDriveService.files().list()
                    .setQ("name = '" + name + "' and mimeType = '" + mimeType + "' and trashed = false")
                    .setSpaces("drive")
                    .setFields("files(id, name)")
                    .execute();
            List<GoogleDriveFileHolder> files = new ArrayList<>();
            for (com.google.api.services.drive.model.File file : result.getFiles()) {
                files.add(holder(file));
            }
            return files;
        });
    }

    private static GoogleDriveFileHolder holder(com.google.api.services.drive.model.File file) {
        GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
        holder.setId(file.getId());
        holder.setName(file.getName());
        return holder;
    }
}
