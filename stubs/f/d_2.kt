// Stand-in for androidx.lifecycle.ViewModelProvider (m = get)
package f

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class d_2(owner: ViewModelStoreOwner) : ViewModelProvider(owner) {
    fun <T : ViewModel> m(modelClass: Class<T>): T = get(modelClass)
}
