/*
 * A ViewModel holding only its PostListRepository across configuration changes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import l6.PostListRepository

class PostListViewModel(val repository: PostListRepository) : ViewModel()
