/*
 * Robolectric tests of the special-offer screen and the games it opens, run against the local test
 * server. Each test registers a fresh user, starts MainActivity and opens SpecialofferActivity
 * from the drawer. It then plays a video, a scratch card, the number-memory game or the offerwall,
 * and checks the dialog text and the counters stored through PreferenceHelper. The helpers chain
 * together: specialOffer builds the offer screen, and open launches a game from one of its buttons
 * by building the activity from the intent it fired. row, typeBack and shownNumber then drive the
 * game's RecyclerView. Failures are simulated with serverDown, which AppTestSupport undoes after
 * each test.
 */
package spin.news.cash.latest2018;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import spin.news.cash.latest2018.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesTest extends AppTestSupport {

    /**
     * Dialog text shown for an offer that is used up for the day. It is checked both at the offer
     * buttons and on the game screens themselves.
     */
    private static final String OVER = "Today's tasks over for this option";

    /**
     * Robolectric records started activities instead of running them, so the offer screen is built
     * by hand from the intent that the drawer click produced.
     */
    private static SpecialofferActivity specialOffer() {
        MainActivity main = startMain();
        // Digits appear only once the server's answer has been applied, so the drawer is not
        // clicked before the user data is in.
        await(() -> MainActivity.Balance.getText().toString().matches("Balance : \\d+"));
        ListView drawer = main.findViewById(R.id.left_drawer);
        // Row 0 is built through the adapter's getView rather than looked up on screen, and its r1
        // child is clicked directly.
        drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.r1).performClick();
        // started does not wait, so this relies on the click having started the activity before
        // this line runs.
        return Robolectric.buildActivity(SpecialofferActivity.class, started(SpecialofferActivity.class)).setup().get();
    }

    /**
     * Unlike specialOffer, this waits through awaitStarted for the intent before building the game
     * screen from it.
     */
    private static <T extends Activity> T open(SpecialofferActivity offer, int button, Class<T> screen) {
        offer.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, awaitStarted(screen)).setup().get();
    }

    /**
     * The newest dialog must be a support-library AlertDialog, or the cast fails.
     */
    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /**
     * This blocks until layout has produced a holder for the position, which may need several
     * looper turns after the adapter is set.
     */
    private static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * For each digit, this scans keypad cells 0 to 8 and clicks the one whose label matches. The
     * keys are searched by label rather than by index, so their order does not matter, and a digit
     * with no matching key is skipped without error.
     */
    private static void typeBack(StringNumberGame game, String digits) {
        RecyclerView keypad = game.findViewById(R.id.recycler_view);
        for (char digit : digits.toCharArray()) {
            // Nine cells is the same item count that shownNumber asserts.
            for (int i = 0; i < 9; i++) {
                TextView key = (TextView) row(keypad, i);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
        }
    }

    /**
     * This reads the six-digit number shown at the start, which uses digits 1 to 9 only, for
     * example "483912". It then lets two seconds of looper time pass and checks that the number
     * was cleared and the nine-key pad is in place.
     */
    private static String shownNumber(StringNumberGame game) {
        TextView number = game.findViewById(R.id.numstring);
        String shown = number.getText().toString();
        assertTrue(shown.matches("[1-9]{6}"));
        // The game must hide the number within this time for the next assertion to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", number.getText().toString());
        assertEquals(9, ((RecyclerView) game.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        return shown;
    }

    @Test
    public void specialOfferPaysEachOfThreeVideos() throws Exception {
        signedInUser();
        SpecialofferActivity offer = specialOffer();
        int[] buttons = {R.id.btn_one, R.id.btn_two, R.id.btn_three};
        // Each video pays 10 points. After the first, second and third videos, today_ads_video is
        // 1, 2, 3 and the balance is 10, 20, 30, and the pressed button no longer takes clicks.
        for (int i = 0; i < 3; i++) {
            Button video = offer.findViewById(buttons[i]);
            assertEquals("Show Video", video.getText().toString());
            video.performClick();
            // No reward arrives until the confirm dialog's positive button is pressed.
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            awaitDialog("You earned 10 points");
            assertEquals(String.valueOf(i + 1), PreferenceHelper.getString("today_ads_video", ""));
            assertEquals(String.valueOf(10 * (i + 1)), PreferenceHelper.getString("balance", ""));
            assertFalse(video.isClickable());
        }
        // After three videos, a newly created offer screen labels all three buttons as over for
        // the day.
        SpecialofferActivity again = Robolectric.setupActivity(SpecialofferActivity.class);
        for (int id : buttons) {
            assertEquals("Offer over for Today", ((Button) again.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void scratchCardRevealsItsNumberAndPaysIt() throws Exception {
        signedInUser();
        ScratchGame game = open(specialOffer(), R.id.scrachandwin, ScratchGame.class);
        RecyclerView cards = game.findViewById(R.id.recycler_view);
        // The scratch screen offers twelve cards.
        assertEquals(12, cards.getAdapter().getItemCount());
        ScratchTextView card = row(cards, 0).findViewById(R.id.title);
        String number = card.getText().toString();
        // The card's size is needed so the moves below can sweep its full width and height.
        float w = card.getWidth(), h = card.getHeight();
        long t = SystemClock.uptimeMillis();
        // The scratch is a zigzag: one DOWN event at the corner, then eleven MOVE events whose x
        // alternates between 0 and the full width while y steps through tenths of the height, from
        // 0 to h.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i <= 10; i++) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, i % 2 == 0 ? w : 0, h * i / 10, 0));
        }
        // Revealing the card shows its own number as the dialog message. Accepting pays that many
        // points, so a new user's balance of 0 becomes exactly that number.
        assertEquals(number, dialogText());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("You earned " + number + " points");
        assertEquals(number, PreferenceHelper.getString("balance", ""));
        assertEquals("1", PreferenceHelper.getString("today_scratch_number", ""));
    }

    @Test
    public void rememberedNumberTypedBackWins() throws Exception {
        signedInUser();
        StringNumberGame game = open(specialOffer(), R.id.mathspower, StringNumberGame.class);
        // Typing the remembered number back exactly wins. Accepting pays 5 points and counts one
        // remember_number play.
        typeBack(game, shownNumber(game));
        awaitDialog("You Win!");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("You earned 5 points");
        assertEquals("5", PreferenceHelper.getString("balance", ""));
        assertEquals("1", PreferenceHelper.getString("today_remember_number", ""));
    }

    @Test
    public void offerwallAdClickPaysForNewestApp() throws Exception {
        signedInUser();
        // The temp apk's modification time is set a minute in the future, so this package is newer
        // than any other installed one. The wall then picks it as latestpackageName.
        File apk = File.createTempFile("offer", ".apk");
        apk.deleteOnExit();
        assertTrue(apk.setLastModified(System.currentTimeMillis() + 60000));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.offer.one";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        // Registering the package with sourceDir pointing at that file lets the app read the
        // file's time.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        OfferwallActivity wall = open(specialOffer(), R.id.offerwall, OfferwallActivity.class);
        ((LinearLayout) wall.findViewById(R.id.adView)).getChildAt(0).performClick();
        // One click on the first ad view adds 5 points and stores today_click 1 and total_click 5.
        awaitDialog("5 points added");
        assertEquals("com.example.offer.one", wall.latestpackageName);
        assertEquals("5", PreferenceHelper.getString("balance", ""));
        assertEquals("1", PreferenceHelper.getString("today_click", ""));
        assertEquals("5", PreferenceHelper.getString("total_click", ""));
    }

    @Test
    public void usedUpTasksAreGated() throws Exception {
        String id = signedInUser();
        // Five posts for each offer type mark all of them as used up for today before the app
        // loads.
        for (int i = 0; i < 5; i++) {
            post("impression", "user_id", id, "type", "scratch_number", "point", "1");
            post("impression", "user_id", id, "type", "remember_number", "point", "1");
            post("impression", "user_id", id, "type", "ads_video", "point", "1");
            post("ads_app_install", "user_id", id, "package_name", "com.example.offer.one");
        }
        SpecialofferActivity offer = specialOffer();
        for (int button : new int[]{R.id.btn_one, R.id.btn_two, R.id.btn_three}) {
            assertEquals("Offer over for Today", ((Button) offer.findViewById(button)).getText().toString());
            assertFalse(offer.findViewById(button).isClickable());
        }
        // Each gated button shows OVER at once without starting a game. The dialog is dismissed so
        // that the next check reads a new one.
        for (int button : new int[]{R.id.scrachandwin, R.id.mathspower, R.id.offerwall}) {
            offer.findViewById(button).performClick();
            assertEquals(OVER, dialogText());
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertNull(started(ScratchGame.class));
        assertNull(started(StringNumberGame.class));
        assertNull(started(OfferwallActivity.class));
        // Opening a game screen directly still shows OVER and leaves its cards or keypad without
        // an adapter.
        for (Class<? extends Activity> screen : Arrays.asList(ScratchGame.class, StringNumberGame.class)) {
            Activity game = Robolectric.setupActivity(screen);
            assertEquals(OVER, dialogText());
            assertNull(((RecyclerView) game.findViewById(R.id.recycler_view)).getAdapter());
        }
        Robolectric.setupActivity(OfferwallActivity.class);
        assertEquals(OVER, dialogText());
    }

    @Test
    public void wrongNumberLosesAndSendsNothing() throws Exception {
        String id = signedInUser();
        StringNumberGame game = open(specialOffer(), R.id.mathspower, StringNumberGame.class);
        String shown = shownNumber(game);
        // Only the first digit is changed, to 2 if it was 1 and to 1 otherwise. For example,
        // 483912 becomes 183912, so exactly one digit is wrong.
        typeBack(game, (shown.charAt(0) == '1' ? "2" : "1") + shown.substring(1));
        awaitDialog("You Lose!");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // A second of looper time lets any reward call finish before the test checks that nothing
        // was counted locally or credited on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", PreferenceHelper.getString("today_remember_number", ""));
        assertFalse(post("credit_history", "user_id", id).contains("remember_number"));
    }

    @Test
    public void failedRewardCallsSaySoAndPlayOn() throws Exception {
        signedInUser();
        SpecialofferActivity offer = specialOffer();
        // From here on, every call goes to a closed port and fails.
        serverDown(true);
        offer.findViewById(R.id.btn_one).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // A failed video reward shows an error dialog, and the offer screen stays usable.
        awaitDialog("Something went wrong");
        StringNumberGame game = open(offer, R.id.mathspower, StringNumberGame.class);
        typeBack(game, shownNumber(game));
        awaitDialog("You Win!");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // A failed win reward also shows the error dialog.
        awaitDialog("Something went wrong");
        // Once that error is accepted, the game shows a number again, which shownNumber verifies.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        shownNumber(game);
    }
}
