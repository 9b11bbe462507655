package app.file;

import e7.v0_2;

import ef.x_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import runtime.f_2;

import ne.d_2;

import pe.e_2;
import pe.h_2;

import te.b_2;

import ue.p_2;

import ve.i_2;

/**
 * Coroutine body for deleteContents. The list here names what stays.
 */
@e_2(c = "com.galtevex.app.global.file.AndroidFileDeleter$deleteContents$2", f = "FileDeleter.kt", l = {}, m = "invokeSuspend")
public final class DeleteContentsCoroutine extends h_2 implements p_2 {
    public final File file;
    public final List<String> fileNames;

    @Override
    public final Object f(Object obj) {
        v0_2.B(obj);
        File[] listFiles = file.listFiles();
        // listFiles gives null for a missing path, a non-directory or an unreadable one. That case
        // is a no-op, not an error.
        if (listFiles == null) {
            return f_2.a;
        }
        List<String> list = fileNames;
        // Everything in the directory except the listed names is deleted
        ArrayList<File> toDelete = new ArrayList<>();
        // Matching is exact and case-sensitive on the bare name. An empty keep list deletes every
        // entry.
        for (File file : listFiles) {
            if (!list.contains(file.getName())) {
                toDelete.add(file);
            }
        }
        // Candidates are gathered before any deletion, so the listing is complete first.
        for (File file2 : toDelete) {
            i_2.e(file2, "it");
            b_2.y(file2);
        }
        return f_2.a;
    }

    public DeleteContentsCoroutine(File file, List<String> list, d_2<? super DeleteContentsCoroutine> continuation) {
        super((d_2) continuation);
        this.file = file;
        this.fileNames = list;
    }

    @Override
    public final d_2<f_2> a(Object obj, d_2<?> continuation) {
        // Each invocation gets a fresh instance with the same directory and names.
        return (d_2<f_2>) (d_2) new DeleteContentsCoroutine(file, fileNames, (d_2) continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        return ((DeleteContentsCoroutine) (Object) a((x_2) obj, (d_2) obj2)).f(f_2.a);
    }
}
