package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.insets.EdgeInsets

/** Keeps the view's content inside the system bars by padding it with their insets. */
class InsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = EdgeInsets.fromInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars()).toPlatformInsets())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
