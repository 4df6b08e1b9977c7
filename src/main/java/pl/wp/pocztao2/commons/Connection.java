package pl.wp.pocztao2.commons;

import pl.wp.pocztao2.ApplicationPoczta;

public class Connection {

    public boolean isConnected() {
        return ApplicationPoczta.isNetworkAvailable();
    }
}
