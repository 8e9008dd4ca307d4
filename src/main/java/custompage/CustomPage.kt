package custompage

/** A custom page of the app. */
class CustomPage(val id: Int, val title: String)
