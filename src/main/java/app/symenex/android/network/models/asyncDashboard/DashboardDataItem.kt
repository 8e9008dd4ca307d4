package app.symenex.android.network.models.asyncDashboard

/** One dashboard section: its type, label and items. */
data class DashboardDataItem(
    val type: String? = null,
    val label: String? = null,
    val value: List<Value> = emptyList()
)
