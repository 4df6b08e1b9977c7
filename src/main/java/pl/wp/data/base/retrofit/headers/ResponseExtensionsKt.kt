/*
 * Header lookups on OkHttp responses: names match ignoring case and the first match is returned. A
 * missing Nh-Id header yields fixed fallback text.
 */
package pl.wp.data.base.retrofit.headers

import okhttp3.Response

fun Response.findHeader(name: String): Pair<String, String>? =
    headers.firstOrNull { element -> element.first.equals(name, ignoreCase = true) }

fun Response.getNhIdOrDefault() = findHeader("Nh-Id")?.second ?: "No Nh-Id."
