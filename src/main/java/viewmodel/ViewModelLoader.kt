package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The checker's view model provider; it hands on to androidx ViewModelProvider.
 */
class ViewModelLoader(owner: ViewModelStoreOwner) : ViewModelProvider(owner)
