/*
 * Holds two internal helpers: a map copy that drops null values and a reflective name=value field
 * dump used for debug strings.
 */
@file:JvmName("MiscUtilsKt")

package com.talsano.surveys.utils

import java.lang.reflect.Modifier
import java.util.LinkedList

internal fun toHashMapNonNull(map: Map<String, Any?>): HashMap<String, Any> =
    map.mapNotNull {
        val key = it.key
        val value = it.value
        // Entries with null values map to null and are dropped by mapNotNull, e.g. {a=1, b=null}
        // becomes {a=1}.
        value?.let { key to value }
    }.toMap(HashMap())

// Debug string listing name=value pairs of all non-static fields, including inherited ones
internal fun toDebugString(obj: Any): String {
    val parts = LinkedList<String>()
    var clazz: Class<*>? = obj::class.java
    while (clazz != null) {
        // Skip static fields
        val fields = clazz.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }
        for (field in fields) {
            field.isAccessible = true
            val value = field.get(obj)
            parts += "${field.name}=${value?.toString()?.trim()}"
        }
        // Subclass fields come first, then each ancestor's, until superclass returns null past
        // Object.
        clazz = clazz.superclass
    }
    return "${obj::class.java.simpleName}=[${parts.joinToString(", ")}]"
}
