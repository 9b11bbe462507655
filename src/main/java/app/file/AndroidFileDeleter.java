package app.file;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Each method runs its deletion coroutine through withContext on Dispatchers.IO.
 */
public final class AndroidFileDeleter implements FileDeleter {

    @Override
    public final Object deleteFilesFromDirectory(File file, List<String> list, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new DeleteFilesFromDirectoryCoroutine(file, list, null), continuation);
        // The suspension marker is passed through so the caller suspends. Any other result is
        // replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteDirectory(File file, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new DeleteDirectoryCoroutine(file, null), continuation);
        // Whatever the coroutine returned for the directory is replaced by Unit.INSTANCE here.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteContents(File file, List<String> list, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new DeleteContentsCoroutine(file, list, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
