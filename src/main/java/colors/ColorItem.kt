package colors

/** One colour of a swatch, as "#RRGGBB". */
class ColorItem(val color: String = "#000000")

/** The colours of one of the default data's colour objects. */
class ColorSwatch(val items: List<ColorItem>?)

/** The swatch of a colour object's app_data, or null when there is none. */
fun colorSwatch(appData: String?) = appData?.let { ColorSwatch(listOf(ColorItem(it))) }
