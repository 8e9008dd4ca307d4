/*
 * Checks that ListAdapter binds each row through its lambda, which gets the position, the item,
 * the whole list and the row view. It also checks that updateItems replaces what is shown.
 */
package base

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListAdapterTest {
    private fun texts(list: RecyclerView): List<String> {
        // A RecyclerView that is not laid out has no children, so it is measured and laid out at
        // 400 by 2000 pixels to bind every row. The root view of simple_list_item_1 is a TextView.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun bindsEachRowWithTheWholeListAndReplacesIt() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = ListAdapter(android.R.layout.simple_list_item_1, listOf("a", "b", "c")) { position, item, all, view ->
            (view as TextView).text = "$position:$item/${all.size}"
        }
        list.adapter = adapter
        assertEquals(listOf("0:a/3", "1:b/3", "2:c/3"), texts(list))
        // After the replacement one row is laid out, and its size suffix reads 1, so the binder
        // sees the new list.
        adapter.updateItems(listOf("x"))
        assertEquals(listOf("0:x/1"), texts(list))
    }
}
