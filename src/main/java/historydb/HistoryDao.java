/*
 * Declares the histories table's operations: a LiveData read of every row, plus insert, update and
 * delete.
 */
package historydb;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * DAO over the histories table.
 */
public interface HistoryDao {
    LiveData<List<History>> getAll();

    void insert(History history);

    void update(History history);

    void delete(History history);
}
