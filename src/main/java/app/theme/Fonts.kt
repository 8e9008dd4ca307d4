package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.symenex.android.R

/** The app's text font, in its regular and bold weights. */
object Fonts {
    val fontFamily = FontFamily(Font(R.font.proximanova400), Font(R.font.proximanove700, FontWeight.Bold))
}
