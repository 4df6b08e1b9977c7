package app.device

internal data class AppInfo(
    val bundle: String,
    val name: String,
    val version: String,
    val buildNumber: Long
) {
    /**
     * Prints the fields under the class's name, AppInfo.
     */
    override fun toString(): String =
        "AppInfo(bundle=$bundle, name=$name, version=$version, buildNumber=$buildNumber)"
}
