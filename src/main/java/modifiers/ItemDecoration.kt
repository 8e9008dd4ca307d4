package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The thin rounded outline that sets a category item off from its neighbours. */
fun Modifier.itemDecoration(): Modifier = border(1.dp, Color(0x1F000000), RoundedCornerShape(8.dp))
