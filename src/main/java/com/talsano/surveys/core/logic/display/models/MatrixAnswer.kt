/*
 * One chosen matrix cell: the column picked for a row.
 */
package com.talsano.surveys.core.logic.display.models

data class MatrixAnswer(
    val rowId: Long,
    val columnId: Long
)
