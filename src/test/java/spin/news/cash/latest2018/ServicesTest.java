/*
 * Robolectric tests for the app's push-message and token services and for its range input filter.
 * notificationsAfter starts the messaging service, hands it a RemoteMessage with one data entry
 * and an optional notification body, and returns the notifications the shadow NotificationManager
 * has recorded. The two push tests compare that list for a message with a body and one without.
 * The filter test runs one table of typed-text cases through two filters whose bounds are given in
 * opposite orders.
 */
package spin.news.cash.latest2018;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import spin.news.cash.latest2018.utils.CustomRangeInputFilter;
import spin.news.cash.latest2018.utils.MyFirebaseInstanceIDService;
import spin.news.cash.latest2018.utils.MyFirebaseMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A null body makes RemoteMessage carry no notification part, so only the data map reaches the
     * service.
     */
    private static List<Notification> notificationsAfter(String body) {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", Map.of("offer", "1"), body));
        // Robolectric's shadow of the system manager records each notification posted in this
        // test's application.
        return shadowOf(manager()).getAllNotifications();
    }

    @Test
    public void pushMessageShowsNotificationThatOpensMain() {
        List<Notification> shown = notificationsAfter("New offers today");
        assertEquals(1, shown.size());
        assertEquals("New offers today", shadowOf(shown.get(0)).getContentText().toString());
        // The content intent is a PendingIntent; its shadow exposes the wrapped Intent, whose
        // component names the activity a tap opens.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataOnlyPushMessageShowsNoNotification() {
        assertTrue(notificationsAfter(null).isEmpty());
    }

    @Test
    public void tokenRefreshReadsTheToken() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // Expects "received" as the first log entry under the tag "new token"; get(0) throws if
        // nothing was logged there.
        assertEquals("received", ShadowLog.getLogsForTag("new token").get(0).msg);
    }

    @Test
    public void rangeFilterRefusesTypedTextLeavingTheRangeWithInclusiveBounds() {
        // Each row is {field text, start and end of the replaced span, typed text, accepted}.
        // Accepting means filter returns null, keeping the typed text; refusing must return "".
        // E.g. "10" with "0" inserted at 2 gives 100, inside 1..100, accepted; "1" there gives
        // 101, refused; "" plus "0" gives 0, below the range; "50" with 0..2 replaced by "200"
        // gives 200, refused; "a" is no number.
        Object[][] cases = {
                {"", 0, 0, "1", true}, {"", 0, 0, "0", false},
                {"10", 2, 2, "0", true}, {"10", 2, 2, "1", false},
                {"0", 0, 0, "1", true}, {"01", 0, 0, "2", false},
                {"50", 0, 2, "99", true}, {"50", 0, 2, "200", false},
                {"5", 1, 1, "a", false},
        };
        // Bounds come both ways round, so every row must hold whichever order the filter is given.
        for (InputFilter filter : new InputFilter[]{new CustomRangeInputFilter(1, 100), new CustomRangeInputFilter(100, 1)}) {
            for (Object[] c : cases) {
                String typed = (String) c[3];
                CharSequence result = filter.filter(typed, 0, typed.length(),
                        new SpannableStringBuilder((String) c[0]), (int) c[1], (int) c[2]);
                // The message names the row, such as "10 + 1", so a failure points at its case.
                assertEquals(c[0] + " + " + typed, c[4], result == null);
                if (result != null) {
                    assertEquals("", result.toString());
                }
            }
        }
    }
}
