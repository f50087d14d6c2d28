/*
 * Robolectric tests of the install-offer list, the install report with its day counting, the
 * history screens, the invitation share and the redeem-row colours, run against the local test
 * server. Each test seeds state on the server through post and locally through package-manager
 * installs and InstalledAppDatabase rows. It then starts MainActivity, opens fragments through its
 * buttons and reads the static MainActivity.fragment and MainActivity.Balance. Because server
 * answers come back asynchronously on the main looper, open waits for the expected fragment type
 * and its view, and row waits for RecyclerView holders.
 */
package spin.news.cash.latest2018;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import spin.news.cash.latest2018.adapters.DailyReportAdapter;
import spin.news.cash.latest2018.adapters.GiftVoucherViewAdapter;
import spin.news.cash.latest2018.adapters.InstallAppsAdapter;
import spin.news.cash.latest2018.fragments.Fragment_CommentHistory;
import spin.news.cash.latest2018.fragments.Fragment_History;
import spin.news.cash.latest2018.fragments.Fragment_Invitation;
import spin.news.cash.latest2018.fragments.Fragment_Menu;
import spin.news.cash.latest2018.fragments.Fragment_WorkingTable;
import spin.news.cash.latest2018.fragments.Fragment_WorkingTableHistory;
import spin.news.cash.latest2018.models.RedeemHistoryContent;
import spin.news.cash.latest2018.utils.ApiHandler;
import spin.news.cash.latest2018.utils.InstalledAppDatabase;
import spin.news.cash.latest2018.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallsTest extends AppTestSupport {

    /**
     * One hour in milliseconds, used to date installs 23 or 49 hours back, on either side of the
     * 24-hour day boundary.
     */
    private static final long HOUR = 3600000L;

    /**
     * The package is registered without an apk path, which is enough for the app to see it as
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * A stored referral code shows that the server's user data has arrived and been kept. Waiting
     * for it also guarantees the action bar exists.
     */
    private static MainActivity signedInMain() {
        MainActivity a = startMain();
        await(() -> MainActivity.Balance != null && !PreferenceHelper.getString("referral_code", "").isEmpty());
        return a;
    }

    /**
     * Waiting for a view, not just the fragment type, ensures the returned root can be searched
     * for child views.
     */
    private static View open(View button, Class<? extends Fragment> screen) {
        button.performClick();
        await(() -> screen.isInstance(MainActivity.fragment) && MainActivity.fragment.getView() != null);
        return MainActivity.fragment.getView();
    }

    /**
     * This goes from History to the install report, waiting first for History's redeem list so the
     * click happens on a loaded screen.
     */
    private static View report(MainActivity a) {
        View history = open(a.findViewById(R.id.history), Fragment_History.class);
        await(() -> ((RecyclerView) history.findViewById(R.id.redeem_view)).getAdapter() != null);
        return open(history.findViewById(R.id.installreport), Fragment_WorkingTableHistory.class);
    }

    /**
     * This blocks until layout has produced a holder for that adapter position.
     */
    private static View row(RecyclerView list, int i) {
        await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void installOffersListsMissingAppsAndPaysInstalledOnes() throws Exception {
        signedInUser();
        // offer.two counts as installed, and the offer list then shows two entries, with Offer
        // Three first.
        install("com.example.offer.two");
        MainActivity a = signedInMain();
        View screen = open(a.findViewById(R.id.workingtable), Fragment_WorkingTable.class);
        RecyclerView offers = screen.findViewById(R.id.recycler_view);
        await(() -> offers.getAdapter() != null);
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals("Offer Three", text(row(offers, 0), R.id.appname));
        InstallAppsAdapter adapter = (InstallAppsAdapter) offers.getAdapter();
        // Two holders are created and bound by hand, so click effects can be checked per holder
        // outside the list's own layout.
        InstallAppsAdapter.ProjectViewHolder first = adapter.createViewHolder(offers, 0);
        InstallAppsAdapter.ProjectViewHolder second = adapter.createViewHolder(offers, 0);
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(second, 1);
        first.itemView.findViewById(R.id.action).performClick();
        second.itemView.findViewById(R.id.action).performClick();
        // After its action click, the row at position 1 shows l1.
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.l1).getVisibility());
        adapter.bindViewHolder(first, 1);
        // l1's state belongs to the holder, not the position: another holder rebound to position 1
        // shows it hidden.
        assertEquals(View.GONE, first.itemView.findViewById(R.id.l1).getVisibility());
        // Only offer.two was saved locally, with app id 2 and a day count of 0.
        List<InstalledAppDatabase> kept = InstalledAppDatabase.listAll(InstalledAppDatabase.class);
        assertEquals(1, kept.size());
        assertEquals("com.example.offer.two", kept.get(0).getPackagename());
        assertEquals(2, kept.get(0).getAppid());
        assertEquals(0, kept.get(0).getDays());

        // Claiming points brings the balance to 30.
        screen.findViewById(R.id.getpoint).performClick();
        awaitDialog("Your points will be updated soon");
        assertEquals("Balance : 30", MainActivity.Balance.getText().toString());

        RecyclerView report = open(screen.findViewById(R.id.history), Fragment_WorkingTableHistory.class)
                .findViewById(R.id.recycler_view);
        await(() -> report.getAdapter() != null);
        // The claimed app then appears first in the install report.
        assertEquals("Offer Two", text(row(report, 0), R.id.appname));
    }

    @Test
    public void installReportListsDaysAndSyncsTheLocalTable() throws Exception {
        String id = signedInUser();
        install("com.example.offer.one");
        // The server records offer.one as installed with day 1, while the local table holds 3 days
        // for it.
        post("app_install", "user_id", id, "package_name", "com.example.offer.one");
        post("check_app_exist", "user_id", id, "package_name", "[\"com.example.offer.one\"]",
                "no_days", "[\"1\"]", "is_installed", "[\"1\"]");
        new InstalledAppDatabase(1, "com.example.offer.one", "1", System.currentTimeMillis(), 3).save();
        View screen = report(signedInMain());
        RecyclerView apps = screen.findViewById(R.id.recycler_view);
        await(() -> apps.getAdapter() != null);
        assertEquals(1, apps.getAdapter().getItemCount());
        View app = row(apps, 0);
        assertEquals("Offer One", text(app, R.id.appname));
        LinearLayout days = app.findViewById(R.id.dayview);
        // The report lists one day entry for offer.one, labelled "Day :1".
        assertEquals(1, days.getChildCount());
        assertEquals("Day :1", text(days.getChildAt(0), R.id.no_day));
        DailyReportAdapter adapter = (DailyReportAdapter) apps.getAdapter();
        DailyReportAdapter.ProjectViewHolder holder = adapter.createViewHolder(apps, 0);
        adapter.bindViewHolder(holder, 0);
        // Binding the same holder twice still leaves one day view, so each bind replaces the day
        // rows instead of appending to them.
        adapter.bindViewHolder(holder, 0);
        assertEquals(1, ((LinearLayout) holder.itemView.findViewById(R.id.dayview)).getChildCount());

        screen.findViewById(R.id.getpoint).performClick();
        // The claim adds 4 points, leaving a balance of 26.
        awaitDialog("4 points added");
        assertEquals("Balance : 26", MainActivity.Balance.getText().toString());

        RecyclerView offers = open(screen.findViewById(R.id.woringTable), Fragment_WorkingTable.class)
                .findViewById(R.id.recycler_view);
        await(() -> offers.getAdapter() != null);
        // The offer list still shows two entries.
        assertEquals(2, offers.getAdapter().getItemCount());
    }

    @Test
    public void leavingInstallOffersBeforeTheListArrivesKeepsTheAppRunning() throws Exception {
        signedInUser();
        MainActivity a = signedInMain();
        // MessageQueue.enqueueMessage synchronizes on the queue, so holding this lock stops
        // network threads from posting answers. The fragment is therefore left before its offer
        // list can arrive.
        synchronized (Looper.getMainLooper().getQueue()) {
            open(a.findViewById(R.id.workingtable), Fragment_WorkingTable.class);
            ((Fragment_WorkingTable) MainActivity.fragment).onBackPressed();
            await(() -> MainActivity.fragment instanceof Fragment_Menu && MainActivity.fragment.getView() != null);
        }
        // This waits until OkHttp has no running calls, then drains the looper so the late answer
        // reaches the fragment that was left. The test passes if nothing throws.
        Retrofit retrofit = ReflectionHelpers.getStaticField(ApiHandler.class, "retrofit");
        await(() -> ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsCreditsAndRedeemsAndOpensReviewHistory() throws Exception {
        String id = signedInUser();
        // One post with two comma-separated packages produces two credit rows of type app_install.
        post("app_install", "user_id", id, "package_name", "com.example.offer.one,com.example.offer.three");
        // Redeem id 1 shows up in the history as Paypal with the status Pending.
        post("redeem_request", "user_id", id, "reedem_id", "1", "name", "me", "mobile_no", "", "email", "me@example.com");
        MainActivity a = signedInMain();
        View screen = open(a.findViewById(R.id.history), Fragment_History.class);
        RecyclerView credits = screen.findViewById(R.id.recycler_view);
        RecyclerView redeems = screen.findViewById(R.id.redeem_view);
        await(() -> credits.getAdapter() != null && redeems.getAdapter() != null);
        assertEquals(2, credits.getAdapter().getItemCount());
        assertEquals("Type : app_install", text(row(credits, 0), R.id.type));
        assertEquals(1, redeems.getAdapter().getItemCount());
        assertEquals("Name : Paypal", text(row(redeems, 0), R.id.name));
        assertEquals("Status : Pending", text(row(redeems, 0), R.id.Status));
        // This only checks that the review-history fragment opens and has a view.
        open(screen.findViewById(R.id.reviewhistory), Fragment_CommentHistory.class);
    }

    @Test
    public void invitationShowsReferralCodeAndSharesTheApp() throws Exception {
        String id = signedInUser();
        MainActivity a = signedInMain();
        View screen = open(a.findViewById(R.id.invitation), Fragment_Invitation.class);
        // The referral code is REF followed by the user id, so id 12 gives REF12.
        assertEquals("REF" + id, text(screen, R.id.refercode));
        screen.findViewById(R.id.share).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text embeds the code followed by a newline and ends with a link ending in the
        // app's own package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("referral code REF" + id + "\n"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));
    }

    @Test
    public void reportCountsDaysOncePer24HoursAndDropsUninstalledApps() throws Exception {
        signedInUser();
        install("com.example.offer.one");
        install("com.example.offer.two");
        long now = System.currentTimeMillis();
        // offer.one was last counted 49 hours ago, more than 24, so its days go from 4 to 5 and
        // its date moves to now or later. offer.two, at 23 hours, keeps 4 days and its date.
        // offer.three is not installed, so its row is deleted.
        new InstalledAppDatabase(1, "com.example.offer.one", "1", now - 49 * HOUR, 4).save();
        new InstalledAppDatabase(2, "com.example.offer.two", "1", now - 23 * HOUR, 4).save();
        new InstalledAppDatabase(3, "com.example.offer.three", "1", now - 49 * HOUR, 4).save();
        RecyclerView apps = report(signedInMain()).findViewById(R.id.recycler_view);
        await(() -> apps.getAdapter() != null);
        // The checks below assume the rows come back in insertion order.
        List<InstalledAppDatabase> rows = InstalledAppDatabase.listAll(InstalledAppDatabase.class);
        assertEquals(2, rows.size());
        assertEquals("com.example.offer.one", rows.get(0).getPackagename());
        assertEquals(5, rows.get(0).getDays());
        assertTrue(rows.get(0).getInstalled_Date() >= now);
        assertEquals("com.example.offer.two", rows.get(1).getPackagename());
        assertEquals(4, rows.get(1).getDays());
        assertEquals(now - 23 * HOUR, rows.get(1).getInstalled_Date());
    }

    @Test
    public void redeemRowsAreColouredByStatus() {
        String json = "[{\"name\":\"Paypal\",\"transaction_id\":\"T1\",\"point\":50,\"amount\":1,\"final_amount\":1,"
                + "\"status\":\"Reject\",\"reason\":\"<b>bad</b> mail\"},"
                + "{\"name\":\"Paypal\",\"transaction_id\":\"T2\",\"point\":50,\"amount\":1,\"final_amount\":1,"
                + "\"status\":\"Approved\",\"reason\":\"\"},"
                + "{\"name\":\"Paytm\",\"transaction_id\":\"T3\",\"point\":50,\"amount\":50,\"final_amount\":50,"
                + "\"status\":\"approved\",\"reason\":\"x\"}]";
        List<RedeemHistoryContent> rows = new Gson().fromJson(json, new TypeToken<List<RedeemHistoryContent>>() {
        }.getType());
        GiftVoucherViewAdapter adapter = new GiftVoucherViewAdapter(rows);
        GiftVoucherViewAdapter.ProjectViewHolder holder =
                adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Reject is red, Approved green and lower-case approved yellow, so the status match is
        // case-sensitive.
        int[] colours = {Color.RED, Color.GREEN, Color.YELLOW};
        // The reason is shown only for the Reject row.
        int[] reasonShown = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < rows.size(); i++) {
            adapter.bindViewHolder(holder, i);
            for (TextView t : new TextView[]{holder.name, holder.Status, holder.reason}) {
                // The name, status and reason views all share the row's colour.
                assertEquals(rows.get(i).getStatus(), colours[i], ((ColorDrawable) t.getBackground()).getColor());
            }
            assertEquals(rows.get(i).getStatus(), reasonShown[i], holder.reason.getVisibility());
        }
        // Rebinding row 0 shows its HTML reason as plain text: "<b>bad</b> mail" becomes "reason :
        // bad mail".
        adapter.bindViewHolder(holder, 0);
        assertEquals("reason : bad mail", holder.reason.getText().toString());
    }
}
