/*
 * Runs one of two actions on a target and two extra objects, picked by kind. The default branch
 * updates a stored tab's preview file. It looks the tab up through the repository's tab model and
 * writes the new value into the entity. It saves the entity back with replaceTab, then reports the
 * change through onTabPreviewUpdated.
 */
package app.callbacks;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import timber.log.Timber;
import tabs.TabEntity;
import tabs.TabRepositoryImpl;

public final class TabImageUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra1;
    public final Object extra2;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                QueryInterceptorDatabase adapter = (QueryInterceptorDatabase)target;
                SupportSQLiteQuery query = (SupportSQLiteQuery)extra1;
                QueryInterceptorProgram callback = (QueryInterceptorProgram)extra2;
                adapter.getClass();
                query.getSql();
                callback.getClass();
                throw null;
            default:
                final TabRepositoryImpl repository = ((TabRepositoryImpl)this.target);
                // extra1 holds the tab ID and extra2 the new preview file value. Unlike the other
                // runnables in this package, this constructor takes kind first.
                final String tabId = ((String)this.extra1);
                final String str = ((String)this.extra2);
                TabEntity tabEntity = repository.tabModel.findTabByUrl(tabId);
                // If no tab is found, only a warning is logged. No entity is written and
                // onTabPreviewUpdated is not called.
                if (tabEntity == null) {
                    Timber.w("Cannot find tab for tab ID");
                } else {
                    tabEntity.tabPreviewFile = str;
                    repository.tabModel.replaceTab(tabEntity);
                    Timber.d("Updated tab preview image. " + tabId + " now uses " + str);
                    repository.onTabPreviewUpdated(tabId, str);
                }
                return;
        }
    }

    public TabImageUpdateRunnable(int kind,Object object,Object extra1,Object extra2) {
        this.kind = kind;
        target = object;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

}
