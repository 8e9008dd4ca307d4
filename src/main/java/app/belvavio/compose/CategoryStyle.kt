package app.belvavio.compose

/** How the category grid draws its images: cropped to the cell, or fitted to its width. */
class CategoryStyle(val cropImage: Boolean = true)
