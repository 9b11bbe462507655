/*
 * Coroutine body for deleteFilesFromDirectory: it lists the directory's children and recursively
 * deletes only those whose names appear in fileNames, leaving the rest. It mirrors the
 * deleteContents body with the name test inverted. create and invoke build a fresh instance with
 * the same directory and names and run it with Unit as the starting result.
 */
package app.file;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.galtevex.app.global.file.AndroidFileDeleter$deleteFilesFromDirectory$2", f = "FileDeleter.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesFromDirectoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be a directory for anything to happen; for a plain file listFiles gives null.
    public final File directory;
    // Compared with each child's bare name, not a path, so an entry such as "sub/x" never matches.
    public final List<String> fileNames;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File[] listFiles = directory.listFiles();
        // Nothing is deleted when the directory is missing or cannot be listed.
        if (listFiles == null) {
            return Unit.INSTANCE;
        }
        List<String> list = fileNames;
        // Only the listed names are deleted from the directory
        ArrayList<File> toDelete = new ArrayList<>();
        for (File file : listFiles) {
            // With names ["cache"] and children cache and data, only cache is collected; a listed
            // name absent from the directory is simply skipped.
            if (list.contains(file.getName())) {
                toDelete.add(file);
            }
        }
        // Each match, file or subdirectory, is removed with all its contents, and a failed delete
        // does not stop the loop.
        for (File file2 : toDelete) {
            Intrinsics.checkNotNullExpressionValue(file2, "it");
            FilesKt.deleteRecursively(file2);
        }
        return Unit.INSTANCE;
    }

    public DeleteFilesFromDirectoryCoroutine(File file, List<String> list, Continuation<? super DeleteFilesFromDirectoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.directory = file;
        this.fileNames = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFilesFromDirectoryCoroutine(directory, fileNames, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteFilesFromDirectoryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
