package com.talsano.surveys

/**
 * Placeholders in survey texts: {{visitor.KEY|default}} quotes a user trait and
 * {{answer.POINT_ID|default}} an earlier answer. Group 1 is the identifier, group 2 the default.
 */
internal enum class RecallingTag(val regex: Regex) {
    VISITOR(Regex("\\{\\{visitor\\.([^|}]*)(?:\\|([^}]*))?\\}\\}")),
    ANSWER(Regex("\\{\\{answer\\.([^|}]*)(?:\\|([^}]*))?\\}\\}"))
}
