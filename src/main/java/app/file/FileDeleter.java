package app.file;

import java.io.File;
import java.util.List;

import runtime.f_2;

import ne.d_2;

/**
 * Deletion operations written as suspend functions. The last parameter is the caller's
 * continuation.
 */
public interface FileDeleter {
    Object deleteContents(File file, List<String> list, d_2<? super f_2> continuation);

    Object deleteDirectory(File file, d_2<? super f_2> continuation);

    Object deleteFilesFromDirectory(File file, List list, DeletionContinuation continuation);
}
