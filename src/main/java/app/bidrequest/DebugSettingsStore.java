/*
 * Holds one MapBuilder as the ApiService state, with a plain getter and setter and no checks.
 */
package app.bidrequest;

import ad.bidrequest.ApiService;
import util.MapBuilder;

public final class DebugSettingsStore implements ApiService {

    public MapBuilder state;

    @Override
    public MapBuilder getState() {
        return state;
    }

    @Override
    public void setState(MapBuilder state) {
        this.state = state;
    }
}
