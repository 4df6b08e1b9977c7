/*
 * Reports connectivity as a flag plus a sealed Type, so a when over it can be exhaustive. Mobile
 * generations nest under Mobile, so matching Mobile covers every one, Unknown included.
 */
package pl.wp.domain.system.network

/**
 * Tells current connection state
 */
public interface Connection {
    public val isConnected: Boolean
    public val type: Type

    public sealed interface Type {
        public data object Offline: Type
        public data object Other: Type
        public sealed interface Mobile: Type {
            public data object _2G : Mobile
            public data object _3G : Mobile
            public data object _4G : Mobile
            public data object _5G : Mobile
            public data object Unknown : Mobile
        }
        public data object WiFi: Type
    }
}
