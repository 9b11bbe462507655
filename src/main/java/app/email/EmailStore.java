/*
 * Declares storage of an email username and token, plus an observable next alias.
 */
package app.email;

import kotlinx.coroutines.flow.StateFlow;

public interface EmailStore {

    void clear();

    String getUsername();

    StateFlow observeNextAlias();

    void setUsername(String username);

    String getToken();

    void setToken(String token);
}
