// Stand-in for the Gemius SDK (audience measurement, not served here): a page view event.
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {
    public AudienceEvent(Context context) {
    }
}
