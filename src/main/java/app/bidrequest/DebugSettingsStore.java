package app.bidrequest;

import ad.bidrequest.ApiService;
import util.MapBuilder;

public final class DebugSettingsStore implements ApiService {

    /**
     * Public and non-final; null until something assigns it.
     */
    public MapBuilder state;
}
