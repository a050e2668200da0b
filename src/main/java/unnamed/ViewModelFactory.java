/*
 * Contract for building a ViewModel from a model class object and CreationExtras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface ViewModelFactory {
    ViewModel create(Object modelClass, CreationExtras extras);
}
