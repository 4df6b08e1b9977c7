package pl.wp.ui_shared.components.desing_system.tooltips

/** The side of the tooltip that its arrow sits on. */
enum class AppArrowOrientation { TOP, BOTTOM, START, END }

/** Where along that side the arrow sits. */
enum class AppArrowHeadPosition { START, MIDDLE, END }
