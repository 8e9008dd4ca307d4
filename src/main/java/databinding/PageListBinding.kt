package databinding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.appmysite.baselibrary.custompages.AMSPageListComposeView

/** The pages list screen's views: the page list and the Compose view that draws its paged items. */
class PageListBinding(
    private val root: ConstraintLayout,
    val pageListView: AMSPageListComposeView,
    val customAllPageView: ComposeView
) : ViewBinding {
    override fun getRoot() = root
}
