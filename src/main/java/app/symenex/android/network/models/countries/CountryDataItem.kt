/*
 * A country's code and name with its states; every field defaults to empty.
 */
package app.symenex.android.network.models.countries

/** A country with its states. */
data class CountryDataItem(
    val code: String = "",
    val name: String = "",
    val states: List<State> = emptyList()
) {
    data class State(val code: String = "", val name: String = "")
}
