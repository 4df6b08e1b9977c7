package pl.wp.androidgdpr.web

/**
 * What a delegate decided to do with an intercepted URL, run on the given view (a Context or an
 * activity).
 */
internal interface WebViewAction<in T> {

    fun launch(view: T)
}
