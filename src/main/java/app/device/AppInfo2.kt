package app.device

internal data class AppInfo2(
    val bundle: String,
    val name: String,
    val version: String,
    val buildNumber: Long
) {
    /**
     * The printed name is AppInfo, not the class name AppInfo2.
     */
    override fun toString(): String =
        "AppInfo(bundle=$bundle, name=$name, version=$version, buildNumber=$buildNumber)"
}
