package format

/** How stored event values are written. */
enum class Format { TEXT }
