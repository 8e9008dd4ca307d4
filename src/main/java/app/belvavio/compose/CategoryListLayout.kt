package app.belvavio.compose

/** How the category list lays out its rows: compact, and with the title before the image. */
class CategoryListLayout(val compact: Boolean = false, val showTrailing: Boolean = false)
