/*
 * Contract for scheduling and stopping background jobs, each identified by a job class and
 * optional key.
 */
package pl.wp.pocztao2.commons.background_work.base

interface JobScheduler {

    fun schedule(
        job: Class<*>,
        key: String = "",
        delay: Int = 0,
        requireNetwork: Boolean = false,
        replaceExisting: Boolean = true,
        inputData: Map<String, Any?> = emptyMap()
    )

    fun stop(job: Class<*>, key: String = "")

}
