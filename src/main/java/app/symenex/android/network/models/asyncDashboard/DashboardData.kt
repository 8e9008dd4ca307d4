package app.symenex.android.network.models.asyncDashboard

/** The home screen's dashboard: its sections in order. */
class DashboardData : ArrayList<DashboardDataItem>()
