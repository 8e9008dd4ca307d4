/*
 * Callback through which a list reports a click on a custom page.
 */
package custompage

interface CustomPageListener {
    fun onCustomPageClick(page: CustomPage)
}
