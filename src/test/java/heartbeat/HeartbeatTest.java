/*
 * Builds the heartbeat controller through its registrar and checks what it stores and returns. The
 * registrar gets a hand-made container that supplies the app context, an inline executor and a
 * fixed user agent. Payloads are URL-safe Base64 of gzipped JSON, unpacked by decode. Each read of
 * the payload empties what was stored before it.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.UserManager;
import android.util.Base64;

import components.ComponentContainer;
import components.Qualified;

import core.AppIdentity;

import inject.Provider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.UserAgentSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    /**
     * Key handed to the registrar; the container below ignores which key is asked for and returns
     * its inline executor for any.
     */
    private static final Qualified<Executor> BACKGROUND = new Qualified<>(HeartbeatTest.class, Executor.class);

    /** Builds the controller as its caller would, from a container with these consumers. */
    private static HeartbeatController controller(Set<?> consumers) {
        Context context = RuntimeEnvironment.getApplication();
        // Answers by type alone: Context.class gets the application and every other type a new
        // AppIdentity for app-1. The qualifier and provider lookups ignore their arguments too.
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                return (T) (type == Context.class ? context : new AppIdentity("app-1"));
            }

            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) consumers;
            }

            @SuppressWarnings("unchecked")
            public <T> Provider<T> getProvider(Class<T> type) {
                return () -> (T) new UserAgentSource("stickers/1.0");
            }

            @SuppressWarnings("unchecked")
            public <T> T getQualified(Qualified<T> qualified) {
                // Runs each task on the calling thread before execute returns, so results are
                // ready as soon as a controller call comes back.
                return (T) (Executor) Runnable::run;
            }
        };
        return (HeartbeatController) new HeartbeatRegistrar(BACKGROUND).create(container);
    }

    private static JSONObject decode(String payload) throws Exception {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(payload, Base64.URL_SAFE)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            return new JSONObject(out.toString("UTF-8"));
        }
    }

    private static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC and Locale.US make the expected date a plain ASCII yyyy-MM-dd string for the current
        // UTC day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    @Test
    public void storedHeartbeatComesBackInThePayloadOnce() throws Exception {
        HeartbeatController controller = controller(Collections.singleton(new HeartbeatConsumer() { }));
        controller.storeHeartbeat();
        // A second store on the same day adds neither a heartbeat nor a second date, as the length
        // and dates checks show.
        controller.storeHeartbeat();
        JSONObject payload = decode(controller.getHeartbeatPayload().getResult());
        assertEquals("2", payload.getString("version"));
        JSONArray heartbeats = payload.getJSONArray("heartbeats");
        assertEquals(1, heartbeats.length());
        assertEquals("stickers/1.0", heartbeats.getJSONObject(0).getString("agent"));
        assertEquals(new JSONArray(Collections.singletonList(today())).toString(), heartbeats.getJSONObject(0).getJSONArray("dates").toString());
        assertEquals(0, decode(controller.getHeartbeatPayload().getResult()).getJSONArray("heartbeats").length());
    }

    @Test
    public void codeIsThreeOnTheFirstCallOfADayThenOne() {
        HeartbeatController controller = controller(new HashSet<>());
        // With no consumers at all, the first call of the day still gives 3 and later calls give
        // 1.
        assertEquals(3, controller.getHeartbeatCode());
        assertEquals(1, controller.getHeartbeatCode());
    }

    @Test
    public void lockedUserOrNoConsumerStoresNothing() throws Exception {
        UserManager users = RuntimeEnvironment.getApplication().getSystemService(UserManager.class);
        shadowOf(users).setUserUnlocked(false);
        HeartbeatController locked = controller(Collections.singleton(new HeartbeatConsumer() { }));
        locked.storeHeartbeat();
        // While the user is locked the payload is an empty string rather than JSON.
        assertEquals("", locked.getHeartbeatPayload().getResult());
        shadowOf(users).setUserUnlocked(true);
        // After unlock the payload is valid but empty, so the store made while locked was dropped,
        // not held back.
        assertEquals(0, decode(locked.getHeartbeatPayload().getResult()).getJSONArray("heartbeats").length());

        HeartbeatController unwanted = controller(new HashSet<>());
        // An empty consumer set also leaves nothing stored.
        unwanted.storeHeartbeat();
        assertEquals(0, decode(unwanted.getHeartbeatPayload().getResult()).getJSONArray("heartbeats").length());
    }
}
