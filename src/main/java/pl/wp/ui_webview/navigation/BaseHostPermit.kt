/*
 * Base host permit with an empty host list; subclasses supply hosts.
 */
package pl.wp.ui_webview.navigation

abstract class BaseHostPermit : HostPermit {
    override val hosts: List<String> = emptyList()
}
