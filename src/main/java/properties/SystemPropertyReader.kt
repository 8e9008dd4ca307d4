package properties

/** Reads the device's system properties; an unknown one is empty. */
object SystemPropertyReader {
    fun getProperty(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String
    } catch (e: Exception) {
        ""
    }
}
