package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * A ViewModel-factory plugin: builds the view models it knows and returns null for any other class.
 * BaseActivity.viewModelFactory() asks the component's plugins in turn.
 */
public interface ViewModelProviderFactory {
    <T extends ViewModel> T create(Class<T> modelClass);
}
