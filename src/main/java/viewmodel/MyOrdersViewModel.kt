/*
 * A ViewModel holding only its OrdersRepository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.OrdersRepository

class MyOrdersViewModel(val repository: OrdersRepository) : ViewModel()
