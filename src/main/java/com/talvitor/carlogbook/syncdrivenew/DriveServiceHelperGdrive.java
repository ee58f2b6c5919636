/*
 * Wraps a Drive client so that its blocking REST calls run on a private background thread. Results
 * come back to the caller as Play services Tasks that carry a GoogleDriveFileHolder.
 */
package com.talvitor.carlogbook.syncdrivenew;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive REST calls of the database sync off the main thread and reports through Tasks.
 */
public class DriveServiceHelperGdrive {
    /**
     * A single thread runs the requests one after another, in the order they were submitted.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public DriveServiceHelperGdrive(Drive driveService) {
        mDriveService = driveService;
    }

    /**
     * Replaces the content of the Drive file fileId with localFile; a non-null name renames it.
     */
    public Task<GoogleDriveFileHolder> updateFile(File localFile, String mimeType, String name, String fileId) {
        // If execute throws, for example an IOException, the returned Task fails with that
        // exception.
        return Tasks.call(mExecutor, () -> {
            // Only the fields set here are sent, so with a null name the file keeps its name and
            // only its content changes.
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File();
            if (name != null) {
                metadata.setName(name);
            }
            com.google.api.services.drive.model.File updated = mDriveService.files()
                    .update(fileId, metadata, new FileContent(mimeType, localFile)).execute();
            GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
            // Id and name are read from Drive's response, not from the arguments.
            holder.setId(updated.getId());
            holder.setName(updated.getName());
            return holder;
        });
    }
}
