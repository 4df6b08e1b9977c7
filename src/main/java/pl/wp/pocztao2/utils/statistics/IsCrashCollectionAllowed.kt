package pl.wp.pocztao2.utils.statistics

import pl.wp.domain.system.device.AppInfo

/** Crash reports are collected while the app's info has them enabled (AppInfo.enabled). */
fun AppInfo.isCrashCollectionAllowed(): Boolean = enabled
