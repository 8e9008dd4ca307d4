package g6

/** The first page could not be loaded because there is no network. */
class NoInternetException : Exception("No internet connection")
