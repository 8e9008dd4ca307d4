package theme

import android.graphics.Color.parseColor
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.symenex.android.R
import app.symenex.android.network.ApiData

/** The app's look: its light or dark mode, text and button colours, shapes and fonts. */
object AppTheme {
    enum class Mode { LIGHT, DARK }

    /** The colour schemes the app can show, the one in use first. */
    fun colorSchemes(): Array<Mode>? = arrayOf(themeMode)

    /** The button gradient: the shop's button colour from the default data, or the app's blue. */
    fun buttonColors(): List<Color> {
        val color = ApiData.defaultData?.theme?.base_style?.button_color_object?.app_data?.let { colorOf(it) } ?: Color(0xFF1E5BD8)
        return listOf(color, color.copy(alpha = 0.8f))
    }
}

/** Dark when the app's night mode is on. */
val themeMode: AppTheme.Mode
    get() = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) AppTheme.Mode.DARK else AppTheme.Mode.LIGHT

/** Text on the theme's buttons, in the light and the dark scheme. */
val primaryTextColor = Color.White
val secondaryTextColor = Color(0xFF1A1A1A)

/** The colour for scheme: the second one in the dark scheme, else the first. */
fun themedColor(light: Color, dark: Color, scheme: AppTheme.Mode?) = if (scheme == AppTheme.Mode.DARK) dark else light

/** A colour of the default data's colour objects, given as "#RRGGBB". */
fun colorOf(appData: String) = Color(parseColor(appData))

fun buttonShape() = RoundedCornerShape(5.dp)

fun gradientBrush(colors: List<Color>) = Brush.horizontalGradient(colors)

fun proximanova400() = FontFamily(Font(R.font.proximanova400))

fun proximanove700() = FontFamily(Font(R.font.proximanove700))

fun radioUncheckedIcon() = R.drawable.ic_radio_unchecked
