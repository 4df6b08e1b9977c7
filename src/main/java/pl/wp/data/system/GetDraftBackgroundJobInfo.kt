/*
 * Narrows GetBackgroundJobInfo to its own type without adding any members.
 */
package pl.wp.data.system

interface GetDraftBackgroundJobInfo : GetBackgroundJobInfo
