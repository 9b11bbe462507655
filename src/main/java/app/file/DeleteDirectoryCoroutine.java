/*
 * Suspend lambda that deletes one file or directory tree via kotlin.io's deleteRecursively, with
 * create and invoke cloning and starting it as withContext requires.
 */
package app.file;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for deleteDirectory. It hands the given file to deleteRecursively in one step.
 */
@DebugMetadata(c = "com.galtevex.app.global.file.AndroidFileDeleter$deleteDirectory$2", f = "FileDeleter.kt", l = {}, m = "invokeSuspend")
public final class DeleteDirectoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before anything is deleted.
        ResultKt.throwOnFailure(result);
        // This result reaches the caller only as Unit.INSTANCE, since deleteDirectory replaces
        // non-suspended results.
        return FilesKt.deleteRecursively(file);
    }

    public DeleteDirectoryCoroutine(File file, Continuation<? super DeleteDirectoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; the new instance holds the same file, so each run starts
        // from the initial state.
        return (Continuation<Unit>) (Continuation) new DeleteDirectoryCoroutine(file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the scope and continuation, creates a fresh instance and starts it with Unit as
        // the prior result.
        return ((DeleteDirectoryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
