// Stand-in for androidx.lifecycle.ViewModelProvider
package model

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The screens' view model provider; it hands on to androidx ViewModelProvider.
 */
class ModelProvider(owner: ViewModelStoreOwner) : ViewModelProvider(owner)
