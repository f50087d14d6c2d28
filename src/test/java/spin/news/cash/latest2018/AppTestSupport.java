package spin.news.cash.latest2018;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.PreferenceHelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server of stubs/ once per JVM (the app is pointed at it by api.base.url),
 * and waits for the app's callbacks on the main looper.
 */
public abstract class AppTestSupport {

    static final String BASE = System.getProperty("api.base.url");
    private static long nextMobile = 6000000000L + System.currentTimeMillis() % 1000000000L;

    @BeforeClass
    public static void startServer() throws Exception {
        URI uri = URI.create(BASE);
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return;
        } catch (java.io.IOException notRunning) {
            // started below
        }
        String java = ProcessHandle.current().info().command().orElse("java");
        final Process server = new ProcessBuilder(java, "stubs/server/StandInServer.java", String.valueOf(uri.getPort()))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening")) {
            // compiling
        }
        assertTrue("stand-in server did not start", line != null);
    }

    /** Points the app at an address where nothing listens, so that its calls fail, or back at the server. */
    static void serverDown(boolean down) throws Exception {
        String url = BASE;
        if (down) {
            try (ServerSocket closed = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + closed.getLocalPort() + URI.create(BASE).getPath();
            }
        }
        System.setProperty("api.base.url", url);
        ReflectionHelpers.setStaticField(ApiHandler.class, "apiService", null);
        ReflectionHelpers.setStaticField(ApiHandler.class, "apiService1", null);
    }

    @After
    public void serverUp() throws Exception {
        serverDown(false);
    }

    /** Idles the main looper until the condition holds, as the app's calls come back. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts MainActivity and lets its first frame (the action bar with the balance) run before any
     * server answer is taken in, as on a device, where the network is slower than a frame.
     */
    static MainActivity startMain() {
        synchronized (Looper.getMainLooper().getQueue()) {
            MainActivity a = Robolectric.setupActivity(MainActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return a;
        }
    }

    /** Drains the started activities and returns the newest intent for the class, or null. */
    static Intent started(Class<?> activity) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                found = next;
            }
        }
        return found;
    }

    static Intent awaitStarted(Class<?> activity) {
        final Intent[] found = new Intent[1];
        await(() -> (found[0] = started(activity)) != null);
        return found[0];
    }

    /** Message of the newest dialog shown, or "" when none is. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    static void awaitDialog(String text) {
        await(() -> dialogText().contains(text));
    }

    /** Posts a form to the stand-in server, as the app does, and returns the JSON answer. */
    static String post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static synchronized String newMobile() {
        return String.valueOf(nextMobile++);
    }

    /** Registers a user on the server and stores what the app keeps for a signed-in user. */
    static String signedInUser() throws Exception {
        String mobile = newMobile();
        String json = post("registration", "username", "tester", "referral_code", "R1", "email", "t@example.com",
                "mobile_no", mobile, "wifi_status", "0", "version_code", "2", "gcm_id", "", "imei_no", "", "password", "pw");
        String id = json.replaceAll(".*\"content\":\\{\"id\":\"(\\d+)\".*", "$1");
        PreferenceHelper.putString("userid", id);
        PreferenceHelper.putString("mobile_no", mobile);
        PreferenceHelper.putString("password", "pw");
        PreferenceHelper.putBoolean("Login", true);
        return id;
    }
}
