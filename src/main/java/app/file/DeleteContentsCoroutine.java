/*
 * Coroutine body for deleteContents: it lists the directory's children and recursively deletes
 * each one whose name is not in fileNames, keeping the listed ones. create copies the file and
 * names into a fresh instance, and invoke runs it with Unit as the starting result.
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

@DebugMetadata(c = "com.galtevex.app.global.file.AndroidFileDeleter$deleteContents$2", f = "FileDeleter.kt", l = {}, m = "invokeSuspend")
public final class DeleteContentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final List<String> fileNames;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        File[] listFiles = file.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read; nothing is
        // deleted then.
        if (listFiles == null) {
            return Unit.INSTANCE;
        }
        List<String> list = fileNames;
        // Everything in the directory except the listed names is deleted
        ArrayList<File> toDelete = new ArrayList<>();
        for (File file : listFiles) {
            // Names match exactly, so with names ["a"] and children a, b and c, b and c are
            // deleted and a stays.
            if (!list.contains(file.getName())) {
                toDelete.add(file);
            }
        }
        for (File file2 : toDelete) {
            Intrinsics.checkNotNullExpressionValue(file2, "it");
            // The boolean result is ignored, and the loop goes on to the next file either way.
            FilesKt.deleteRecursively(file2);
        }
        return Unit.INSTANCE;
    }

    public DeleteContentsCoroutine(File file, List<String> list, Continuation<? super DeleteContentsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.fileNames = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteContentsCoroutine(file, fileNames, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is built per call, reusing the captured file and names but sharing no
        // run state.
        return ((DeleteContentsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
