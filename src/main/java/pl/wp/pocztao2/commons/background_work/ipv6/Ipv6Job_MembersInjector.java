/*
 * Writes the given NetworkStatistics straight into the Ipv6Job's field, with no null check.
 */
package pl.wp.pocztao2.commons.background_work.ipv6;

import pl.wp.pocztao2.statistics.NetworkStatistics;

public final class Ipv6Job_MembersInjector {
    public static void injectNetworkStatistics(Ipv6Job instance, NetworkStatistics networkStatistics) {
        instance.networkStatistics = networkStatistics;
    }
}
