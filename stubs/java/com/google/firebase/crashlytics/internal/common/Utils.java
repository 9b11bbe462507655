// Plain stand-in for a Firebase Crashlytics internal class, which this build does not take: the
// R8-merged library branch of app/callbacks/ListenerAdapter names it. Only the member called there.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Utils {
    private Utils() {
    }

    /** Hands the finished task's result, or its failure, on to the source (the first of two tasks to finish wins). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object a(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }
}
