package pl.wp.pocztao2.ui.activity.base

/**
 * What every screen built on ActivityBase supplies: the layout that its onCreate sets as content.
 */
interface IActivityBase {
    val layoutId: Int
}
