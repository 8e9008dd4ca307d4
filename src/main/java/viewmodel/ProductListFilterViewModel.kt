/*
 * Holds a ProductListRepository for a screen and declares no state or methods.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.ProductListRepository

class ProductListFilterViewModel(val repository: ProductListRepository) : ViewModel()
