package app.file;

import e7.v0_2;

import ef.x_2;

import java.io.File;

import runtime.f_2;

import ne.d_2;

import pe.e_2;
import pe.h_2;

import te.b_2;

import ue.p_2;

/**
 * Coroutine body for deleteDirectory. It hands the given file to b_2.y in one step.
 */
@e_2(c = "com.galtevex.app.global.file.AndroidFileDeleter$deleteDirectory$2", f = "FileDeleter.kt", l = {}, m = "invokeSuspend")
public final class DeleteDirectoryCoroutine extends h_2 implements p_2 {
    public final File file;

    @Override
    public final Object f(Object obj) {
        v0_2.B(obj);
        // This result reaches the caller only as f_2.a, since deleteDirectory replaces
        // non-suspended results.
        return b_2.y(file);
    }

    public DeleteDirectoryCoroutine(File file, d_2<? super DeleteDirectoryCoroutine> continuation) {
        super((d_2) continuation);
        this.file = file;
    }

    @Override
    public final d_2<f_2> a(Object obj, d_2<?> continuation) {
        return (d_2<f_2>) (d_2) new DeleteDirectoryCoroutine(file, (d_2) continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        return ((DeleteDirectoryCoroutine) (Object) a((x_2) obj, (d_2) obj2)).f(f_2.a);
    }
}
