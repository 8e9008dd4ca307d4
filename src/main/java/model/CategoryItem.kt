package model

/** A cell of the category grid: its title and image. */
class CategoryItem(
    var title: String? = null,
    var imageUrl: String? = null
)
