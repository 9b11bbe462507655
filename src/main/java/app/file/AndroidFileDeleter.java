package app.file;

import ef.e_2;
import ef.k0_2;

import java.io.File;
import java.util.List;

import runtime.f_2;

import ne.d_2;

/**
 * Each method runs its deletion coroutine through e_2.d on k0_2.b.
 */
public final class AndroidFileDeleter implements FileDeleter {

    @Override
    public final Object deleteFilesFromDirectory(File file, List list, DeletionContinuation continuation) {
        Object result = e_2.d(k0_2.b, new DeleteFilesFromDirectoryCoroutine(file, list, null), continuation);
        // The suspension marker is passed through so the caller suspends. Any other result is
        // replaced by f_2.a.
        return result == oe.a_2.COROUTINE_SUSPENDED ? result : f_2.a;
    }

    @Override
    public final Object deleteDirectory(File file, d_2<? super f_2> continuation) {
        Object result = e_2.d(k0_2.b, new DeleteDirectoryCoroutine(file, null), continuation);
        // Whatever the coroutine returned for the directory is replaced by f_2.a here.
        return result == oe.a_2.COROUTINE_SUSPENDED ? result : f_2.a;
    }

    @Override
    public final Object deleteContents(File file, List<String> list, d_2<? super f_2> continuation) {
        Object result = e_2.d(k0_2.b, new DeleteContentsCoroutine(file, list, null), continuation);
        return result == oe.a_2.COROUTINE_SUSPENDED ? result : f_2.a;
    }
}
