package v7

/** A row of a selectable list: a page or a category, with its parent and children. */
class SelectOptionRow {
    var title: String? = null
    var id: String = ""
    var parent: String = ""
    var children: List<SelectOptionRow>? = null
}
