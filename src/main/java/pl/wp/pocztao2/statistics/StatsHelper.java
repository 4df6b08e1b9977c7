/*
 * Static entry points that send usage statistics to Flurry, Gemius and the GwpStatisticsManager.
 * init must run first: it sets up Flurry, creates gwpManager and sets the Gemius host and script
 * id. Timed events are tracked by name in the shared Events list and map, which startTimedEvent2,
 * updateTimedEvent and stopAndSendTimedEvent2 all read and change. Events also turns draft actions
 * and label ids into view event names.
 */
package pl.wp.pocztao2.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.flurry.android.FlurryAgent;
import com.gemius.sdk.Config;
import com.gemius.sdk.audience.AudienceConfig;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.api.helpers.UserLogin;
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext;
import pl.wp.pocztao2.scriptorium.Scriptorium;
import pl.wp.pocztao2.utils.UtilsSystemInfo;
import pl.wp.pocztao2.utils.label.LabelUtils;

/**
 * Pomocnik statystyk. </br>
 * Zestaw statycznych metod
 */
public final class StatsHelper {

  /**
   * Starts true, and the first enabled Gemius send sets it to false; no shown code sets it back,
   * so later sends are PARTIAL_PAGEVIEW.
   */
  public static boolean firstPageView = true;
  /**
   * Null until init runs with a non-null context; each such init call replaces it with a new
   * manager.
   */
  @Nullable public static GwpStatisticsManager gwpManager;

  /**
   * Dzięki tej funkcji wywnętrzane są mixedContentMode webView'u. </br>
   * Uwaga!!! Ustawia android.webkit.CookieManager#setAcceptThirdPartyCookies
   */
  public static void allowWebViewCookies(WebView webView) {
    // These settings exist only from API 21 on, so older devices and a null WebView are left
    // unchanged.
    if(webView != null && Build.VERSION.SDK_INT >= 21)
    {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

      CookieManager cookieManager = CookieManager.getInstance();

      cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
  }

  public static void init(Context context) {
    if (context != null) {
      // The Flurry user id is the MD5 hex of the login, set before the agent is built; with no
      // login, no id is set.
      if (UserLogin.hasLogin()) FlurryAgent.setUserId(DigestUtils.md5Hex(UserLogin.getLogin()));

      String flurryKey = context.getString(R.string.flurry_id);

      // Flurry
      new FlurryAgent.Builder()
          .withLogEnabled(false)
          .build(context, flurryKey);

      gwpManager = new GwpStatisticsManager();
      gwpManager.init(context, context.getString(R.string.dot_sn));

      AudienceConfig.getSingleton().setHitCollectorHost("https://wp.hit.gemius.pl");
      AudienceConfig.getSingleton().setScriptIdentifier(context.getString(R.string.gemius_id));
    }

    // Runs even when context is null, so Gemius SDK logging is turned off either way.
    Config.setLoggingEnabled(false);
  }

  public static void sendFlurryEvent(final String eventName) {
    // An empty map makes sendFlurryStats2 log a plain event, unless the name starts with v_, in
    // which case connection_type is added.
    ArrayMap<String, String> attrs = new ArrayMap<>();
    sendFlurryStats2(eventName, attrs);
  }

  public static void sendFlurryStats2(final String eventName, final Map<String, String> attrs) {
    // Names starting with v_ in any case are screen views. connection_type is then added to
    // attrs, which changes the caller's map, so attrs must be mutable. eventName must not be null.
    if (eventName.toLowerCase(Locale.getDefault()).startsWith("v_")) {
      attrs.put("connection_type", UtilsSystemInfo.getConnectionType(ApplicationPoczta.getContext()));

      FlurryAgent.logEvent(eventName, attrs);

      Scriptorium.log("Flurry",
          "sendFlurryStats() called with: " + eventName + ". Params: " + attrs + ".");
    } else {
      if(attrs.isEmpty()) FlurryAgent.logEvent(eventName);
      else FlurryAgent.logEvent(eventName, attrs);

      Scriptorium.log("Flurry",
          "sendFlurryStats() called with: " + eventName + (!attrs.isEmpty() ? " with params: " + attrs + "." : "."));
    }
  }

  public static void sendGemiusStats2(String eventName) {
    Context context = ApplicationPoczta.getContext();

    // Needs both an application context and Gemius enabled in the app Config; failing either only
    // logs and leaves firstPageView unchanged.
    if (context != null && pl.wp.pocztao2.config.Config.isGemiusEnabled()) {
      AudienceEvent event = new AudienceEvent(context);
      if (firstPageView) {
        event.setEventType(BaseEvent.EventType.FULL_PAGEVIEW); // pierwsza wizyta to zawsze jest FULL_PAGEVIEW

        firstPageView = false;
        Scriptorium.log("Gemius", "FULL PAGE called with " + eventName);
      } else {
        event.setEventType(BaseEvent.EventType.PARTIAL_PAGEVIEW);
        Scriptorium.log("Gemius", "PARTIAL PAGE called with " + eventName);
      }

      // The event name travels as the extra parameter id, e.g. v_Listing_inbox.
      event.addExtraParameter("id", eventName);
      event.sendEvent();
    } else {
      Scriptorium.log("Gemius", "sendGemiusStats() called with " + eventName
          + " but stats won't be send. Gemius is disabled or context is null!");
    }
  }

  public static void sendGwpStats2(String eventName) {
    // Relies on init having set gwpManager before Gwp is enabled.
    if (pl.wp.pocztao2.config.Config.isGwpEnabled()) {
      Scriptorium.log("Gwp", "sendGwpStats() called with: " + eventName);
      gwpManager.send(eventName);
    }
  }

  /**
   * Starts at most one timed event per name. Null or empty names and names already running are
   * ignored. Every start carries connection_type.
   */
  public static void startTimedEvent2(@Nullable String eventName) {
    if (TextUtils.isEmpty(eventName)) return;
    if (Events.startedEvents.contains(eventName)) return;

    Events.startedEvents.add(eventName);

    Map<String, String> attrs = new HashMap<>();
    attrs.put("connection_type", UtilsSystemInfo.getConnectionType(ApplicationPoczta.getContext()));

    // The third argument true makes this a Flurry timed event, which stopAndSendTimedEvent2 later
    // ends by the same name.
    FlurryAgent.logEvent(eventName, attrs, true);

    Scriptorium.log("Flurry", "startTimedEvent() called with: " + eventName + ". Params: " + attrs);
  }

  /**
   * Ends the event with no success parameter, under the same checks as stopAndSendTimedEvent2.
   */
  public static void stopTimedEvent(@NonNull String event) {
    stopAndSendTimedEvent2(event, null);
  }

  public static void updateTimedEvent(String eventName, boolean successStatus){
    // Only names in startedEvents are recorded, so a name never started or already stopped is
    // ignored; a later call overwrites an earlier status.
    if (Events.startedEvents.contains(eventName)) {
      Events.eventSuccess.put(eventName, successStatus);
    }
  }

  public static void stopAndSendTimedEvent2(@Nullable String eventName, @Nullable Boolean successStatus) {
    if (TextUtils.isEmpty(eventName)) return; // Nie podano ważnego eventName

    // events marked as successful through updateTimedEvent are not stopped here
    if(Events.eventSuccess.get(eventName) != null && Events.eventSuccess.get(eventName)) return;

    // Removing the name from both collections lets it be started again; a name that was never
    // started is ignored.
    if (Events.startedEvents.contains(eventName)) {
      Events.startedEvents.remove(eventName);
      Events.eventSuccess.remove(eventName);

      // With a status, Flurry receives success as the string true or false; e.g. Boolean.FALSE
      // gives success=false.
      if (successStatus != null) {
        Map<String, String> params = new HashMap<>();
        params.put("success", String.valueOf(successStatus));

        FlurryAgent.endTimedEvent(eventName, params);

        Scriptorium.log("Flurry", "stopAndSendTimedEvent() called with: " + eventName + ". Params: " + params);
      } else {
        FlurryAgent.endTimedEvent(eventName);

        Scriptorium.log("Flurry", "stopAndSendTimedEvent() called with: " + eventName);
      }
    }
  }

  public static final class Events {
    /**
     * A list, not a set: contains and remove scan every running event, and startTimedEvent2 keeps
     * out duplicates.
     */
    public static final List<String> startedEvents = new ArrayList<>();
    /**
     * Holds the status from updateTimedEvent for running events; the entry is dropped when
     * stopAndSendTimedEvent2 ends the event.
     */
    public static final HashMap<String, Boolean> eventSuccess = new HashMap<>();

    /**
     * Reply and reply-to-all share v_Composer_odp; any other action gives null, which
     * startTimedEvent2 ignores.
     */
    public static String draftEventName(DraftEditContext editAction) {
      switch (editAction) {
        case NEW_EMPTY_DRAFT:
          return "v_Composer_nowa";
        case EDIT_EXISTING_DRAFT:
          return "v_Composer_draft";
        case NEW_DRAFT_AS_A_REPLY:
        case NEW_DRAFT_AS_A_REPLY_TO_ALL:
          return "v_Composer_odp";
        case NEW_DRAFT_AS_MESSAGE_FORWARD:
          return "v_Composer_fwd";
        default:
          return null;
      }
    }

    /**
     * Fixed label ids map to fixed names, e.g. 1 gives v_Listing_inbox and 150 gives
     * v_Listing_segregator_pieniadze. Any other id gives v_Listing_folder if LabelUtils counts it
     * as a user label, and null otherwise.
     */
    public static String listingEventName(int label) {
      String result = null;

      switch (label) {
        case 1:
          result = "v_Listing_inbox";
          break;
        case 150:
          result = "v_Listing_segregator_pieniadze";
          break;
        case 147:
          result = "v_Listing_segregator_zakupy";
          break;
        case 152:
          result = "v_Listing_segregator_oferty";
          break;
        case 154:
          result = "v_Listing_segregator_newslettery";
          break;
        case 146:
          result = "v_Listing_segregator_erecepty";
          break;
        case 149:
          result = "v_Listing_segregator_rezerwacje";
          break;
        case 148:
          result = "v_Listing_segregator_powiadomienia";
          break;
        case 153:
          result = "v_Listing_segregator_spolecznosci";
          break;
        case 145:
          result = "v_Listing_segregator_szkola";
          break;
        case 144:
          result = "v_Listing_segregator_gaming";
          break;
        default:
          if (LabelUtils.INSTANCE.isUserLabel(label)) {
            result = "v_Listing_folder";
          }
      }
      return result;
    }
  }
}
