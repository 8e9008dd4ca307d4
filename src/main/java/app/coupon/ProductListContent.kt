package app.coupon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.symenex.android.network.models.asyncDashboard.Value

/** The products of a result list, each drawn with its number. */
class ProductListContent(private val products: List<Value>) {
    /** Draws result number code (counted from 0) through composer. */
    @Suppress("UNCHECKED_CAST")
    fun RenderItem(code: Int, composer: Composer, changed: Int) {
        val item: @Composable () -> Unit = { Text("${code + 1}. ${products.getOrNull(code)?.name.orEmpty()}") }
        (item as (Composer, Int) -> Unit)(composer, changed)
    }
}
