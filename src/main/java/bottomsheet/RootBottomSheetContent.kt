package bottomsheet

/** The texts of a bottom sheet and whether the user may dismiss it. */
class RootBottomSheetContent {
    var title: String = ""
    var message: String = ""
    var buttonText: String = ""
    var isDismissible: Boolean = true
}
