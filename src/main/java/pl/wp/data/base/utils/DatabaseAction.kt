package pl.wp.data.base.utils

/**
 * One write of a local repository, run by ExecuteTransaction together with others.
 */
interface DatabaseAction
