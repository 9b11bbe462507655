package cleanup;

import android.content.Context;

import app.file.FileDeleter;

/**
 * Cleans the app's files, built by ServiceProvider's id 3. No code of the app asks it to clean
 * anything yet: it only keeps what it is made from.
 */
public final class AppFileCleaner {
    private final Context context;
    private final FileDeleter fileDeleter;

    public AppFileCleaner(Context context, FileDeleter fileDeleter) {
        this.context = context;
        this.fileDeleter = fileDeleter;
    }
}
