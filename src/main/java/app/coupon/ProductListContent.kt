package app.coupon

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.symenex.android.network.models.asyncDashboard.Value
import utils.drawWith

/** The products of a result list, each drawn with its number. */
class ProductListContent(private val products: List<Value>) {
    /** Draws result number code (counted from 0) through composer. */
    fun RenderItem(code: Int, composer: Composer, changed: Int) =
        drawWith(composer, changed) { Text("${code + 1}. ${products.getOrNull(code)?.name.orEmpty()}") }
}
