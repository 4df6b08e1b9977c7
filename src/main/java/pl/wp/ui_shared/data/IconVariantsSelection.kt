/*
 * Returns the filled variant when selected and the outline variant otherwise.
 */
@file:JvmName("IconVariantsKt")

package pl.wp.ui_shared.data

fun IconVariants.selectVariant(
  isSelected: Boolean,
): Int = if (isSelected) filled else outline
