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
 * Counterpart of DeleteContentsCoroutine with the test inverted: here the list names what goes.
 */
@e_2(c = "com.galtevex.app.global.file.AndroidFileDeleter$deleteFilesFromDirectory$2", f = "FileDeleter.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesFromDirectoryCoroutine extends h_2 implements p_2 {
    public final File directory;
    public final List<String> fileNames;

    @Override
    public final Object f(Object obj) {
        v0_2.B(obj);
        File[] listFiles = directory.listFiles();
        // A null listing means the path is missing, not a directory or unreadable, and nothing is
        // deleted.
        if (listFiles == null) {
            return f_2.a;
        }
        List<String> list = fileNames;
        // Only the listed names are deleted from the directory
        ArrayList<File> toDelete = new ArrayList<>();
        for (File file : listFiles) {
            // Matching is exact and case-sensitive on the bare name. Listed names that are absent
            // are ignored, and an empty list deletes nothing.
            if (list.contains(file.getName())) {
                toDelete.add(file);
            }
        }
        // Matches are collected before deleting, so removal never disturbs the scan.
        for (File file2 : toDelete) {
            i_2.e(file2, "it");
            b_2.y(file2);
        }
        return f_2.a;
    }

    public DeleteFilesFromDirectoryCoroutine(File file, List<String> list, d_2<? super DeleteFilesFromDirectoryCoroutine> continuation) {
        super((d_2) continuation);
        this.directory = file;
        this.fileNames = list;
    }

    @Override
    public final d_2<f_2> a(Object obj, d_2<?> continuation) {
        // Each invocation gets a fresh instance with the same directory and names.
        return (d_2<f_2>) (d_2) new DeleteFilesFromDirectoryCoroutine(directory, fileNames, (d_2) continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        return ((DeleteFilesFromDirectoryCoroutine) (Object) a((x_2) obj, (d_2) obj2)).f(f_2.a);
    }
}
