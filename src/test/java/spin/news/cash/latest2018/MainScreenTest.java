/*
 * Robolectric tests of the main screen after sign-in: the balance line, the voucher list, the
 * daily check-in, redeeming vouchers, and the Help and Support History lists opened from the
 * drawer. The helpers wait on MainActivity's static Balance and fragment fields before reading
 * views, because these are filled in asynchronously. RecyclerViews are laid out by hand so their
 * rows can be read and clicked. Balances are seeded on the server with post, and redemption
 * results are checked both on screen and in PreferenceHelper.
 */
package spin.news.cash.latest2018;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import spin.news.cash.latest2018.adapters.SupportHistoryAdapter;
import spin.news.cash.latest2018.adapters.VoucherListRecyclerViewAdapter;
import spin.news.cash.latest2018.fragments.Fragment_Help;
import spin.news.cash.latest2018.fragments.Fragment_Menu;
import spin.news.cash.latest2018.fragments.Fragment_SupportHistory;
import spin.news.cash.latest2018.models.ExampleVoucherList;
import spin.news.cash.latest2018.models.Voucherlist;
import spin.news.cash.latest2018.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    /**
     * Waits until the voucher adapter is attached and MainActivity.Balance is set, so callers can
     * read rows and balance without racing the load.
     */
    private static RecyclerView vouchers(MainActivity a) {
        RecyclerView r = a.findViewById(R.id.recycler_view);
        await(() -> r.getAdapter() != null && MainActivity.Balance != null);
        return r;
    }

    /**
     * Without a layout pass the RecyclerView has no view holders. Measuring and laying it out at
     * 480 by 4000 pixels binds every position that fits in that height. The layout only runs when
     * the requested position is not already bound.
     */
    private static View row(RecyclerView r, int i) {
        if (r.findViewHolderForAdapterPosition(i) == null) {
            r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            r.layout(0, 0, 480, 4000);
        }
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String balance() {
        return MainActivity.Balance.getText().toString();
    }

    /**
     * Clicks the card of every row whose name matches and returns the latest dialog. That is the
     * redeem dialog only if some row matched.
     */
    private static AlertDialog redeemDialog(RecyclerView r, String name) {
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            if (text(row(r, i), R.id.name).equals(name)) {
                row(r, i).findViewById(R.id.card_view).performClick();
            }
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * A null email leaves the dialog's fields as they are before confirming.
     */
    private static void redeem(RecyclerView r, String name, String email) {
        AlertDialog d = redeemDialog(r, name);
        if (email != null) {
            ((EditText) d.findViewById(R.id.emailid)).setText(email);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void checkIn(MainActivity a) {
        a.findViewById(R.id.dailycheckin).performClick();
        // The check-in must first ask the user to watch the full video, and pressing the positive
        // button accepts that before any points are added.
        assertTrue(dialogText().contains("watch full video"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Inflates a fresh drawer row for the position and clicks its inner r1 view, where the click
     * is handled. It then waits until the newly shown fragment has a view and its list has an
     * adapter. Position 1 is Help and 2 is Support History, following the drawer order asserted
     * below.
     */
    private static RecyclerView fromDrawer(MainActivity a, int position) {
        ListView drawer = a.findViewById(R.id.left_drawer);
        drawer.getAdapter().getView(position, null, drawer).findViewById(R.id.r1).performClick();
        await(() -> MainActivity.fragment.getView() != null
                && ((RecyclerView) MainActivity.fragment.getView().findViewById(R.id.recycler_view)).getAdapter() != null);
        return MainActivity.fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void mainShowsBalanceDrawerAndVouchers() throws Exception {
        String id = signedInUser();
        MainActivity a = startMain();
        assertTrue(MainActivity.fragment instanceof Fragment_Menu);
        RecyclerView vouchers = vouchers(a);
        assertEquals("Balance : 0", balance());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < vouchers.getAdapter().getItemCount(); i++) {
            names.add(text(row(vouchers, i), R.id.name));
        }
        // Sorting makes the check independent of the order the server returns vouchers in.
        Collections.sort(names);
        assertEquals(Arrays.asList("Paypal", "Paytm"), names);
        List<Voucherlist> all = new Gson().fromJson(post("voucher_list", "user_id", id), ExampleVoucherList.class).getContent();
        Fragment_Menu menu = (Fragment_Menu) MainActivity.fragment;
        // A separate adapter over the full server list checks row visibility directly. Binding
        // position 2 must hide the row, and rebinding position 0 on the same holder must show it
        // again, so a recycled holder does not stay hidden.
        VoucherListRecyclerViewAdapter adapter = new VoucherListRecyclerViewAdapter(all, menu, menu);
        VoucherListRecyclerViewAdapter.ProjectViewHolder holder = adapter.createViewHolder(vouchers, 0);
        adapter.bindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        ListView drawer = a.findViewById(R.id.left_drawer);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            rows.add(text(drawer.getAdapter().getView(i, null, drawer), R.id.textView));
        }
        assertEquals(Arrays.asList("Special Offer", "Help", "Support History"), rows);
    }

    @Test
    public void dailyCheckInAfterVideoOncePerDay() throws Exception {
        signedInUser();
        MainActivity a = startMain();
        vouchers(a);
        checkIn(a);
        awaitDialog("Daily check-in: 10 points added");
        assertEquals("Balance : 10", balance());
        assertEquals("10", PreferenceHelper.getString("balance", ""));

        // A second MainActivity on the same day must refuse the check-in and leave the balance at
        // 10.
        MainActivity again = startMain();
        vouchers(again);
        checkIn(again);
        awaitDialog("Already checked in today");
        assertEquals("Balance : 10", balance());
    }

    @Test
    public void redeemPaypalAndPaytmUpdatesBalance() throws Exception {
        String id = signedInUser();
        // Seeds 120 points. Each redemption below costs 50, so the balance goes 120 to 70 to 20.
        post("impression", "user_id", id, "type", "ads_video", "point", "120");
        RecyclerView r = vouchers(startMain());
        assertEquals("Balance : 120", balance());
        redeem(r, "Paypal", "me@example.com");
        awaitDialog("Redeem request sent for Paypal");
        assertEquals("Balance : 70", balance());
        redeem(r, "Paytm", null);
        awaitDialog("Redeem request sent for Paytm");
        assertEquals("Balance : 20", balance());
        assertEquals("20", PreferenceHelper.getString("balance", ""));
    }

    @Test
    public void redeemDialogRefusesBadEntriesAndLetsThemBeCorrected() throws Exception {
        String id = signedInUser();
        post("impression", "user_id", id, "type", "ads_video", "point", "100");
        RecyclerView r = vouchers(startMain());
        // Each pair is a voucher and the entry typed into it. A malformed email, empty fields and
        // an 11-digit mobile are refused. Only the final 10-digit Paytm number is accepted.
        String[][] cases = {{"Paypal", "me@example"}, {"Paypal", ""}, {"Paytm", ""}, {"Paytm", "12345678901"},
                {"Paytm", "1234567890"}};
        for (String[] c : cases) {
            AlertDialog d = redeemDialog(r, c[0]);
            EditText field = (EditText) d.findViewById(c[0].equals("Paypal") ? R.id.emailid : R.id.mobilenumber);
            // Every dialog is reopened fresh, and its input must still be editable after the
            // previous refusal.
            assertTrue(c[0] + " field locked after a refused entry", field.isFocusable());
            field.setText(c[1]);
            // Records the toast count before the click, so the wait below expects exactly one new
            // toast for this refused entry.
            int toasts = ShadowToast.shownToastCount();
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            if (!c[1].equals("1234567890")) {
                await(() -> ShadowToast.shownToastCount() == toasts + 1);
                assertEquals("Enter Valid Data", ShadowToast.getTextOfLatestToast());
            }
        }
        awaitDialog("Redeem request sent for Paytm");
        // Only the accepted Paytm request costs points: 100 minus 50 leaves 50.
        assertEquals("Balance : 50", balance());
        // Splitting on transaction_id and subtracting one counts its occurrences, as long as the
        // reply does not end with it. For example, two records give three pieces and a count of 2.
        // Exactly one redemption must be recorded.
        assertEquals(1, post("redeem_history", "user_id", id).split("transaction_id").length - 1);
    }

    @Test
    public void redeemRefusedWhenBalanceIsShort() throws Exception {
        String id = signedInUser();
        // Seeds 40 points, below the 50 that Paypal costs, so the request must be refused and both
        // the shown and stored balance must stay 40.
        post("impression", "user_id", id, "type", "ads_video", "point", "40");
        RecyclerView r = vouchers(startMain());
        redeem(r, "Paypal", "me@example.com");
        awaitDialog("Insufficient balance");
        assertEquals("Balance : 40", balance());
        assertEquals("40", PreferenceHelper.getString("balance", ""));
    }

    @Test
    public void helpFromDrawerListsFaqAnswers() throws Exception {
        signedInUser();
        MainActivity a = startMain();
        vouchers(a);
        RecyclerView list = fromDrawer(a, 1);
        assertTrue(MainActivity.fragment instanceof Fragment_Help);
        // Help is expected to list three FAQ entries, with a question at row 1 and an answer at
        // row 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("When can I redeem?", text(row(list, 1), R.id.title));
        assertEquals("Requests are reviewed within 7 days.", text(row(list, 2), R.id.ans));
    }

    @Test
    public void supportHistoryFromDrawerListsTickets() throws Exception {
        String id = signedInUser();
        MainActivity a = startMain();
        vouchers(a);
        RecyclerView list = fromDrawer(a, 2);
        assertTrue(MainActivity.fragment instanceof Fragment_SupportHistory);
        assertEquals(2, list.getAdapter().getItemCount());
        // Ticket numbers are expected as T, then the user id, then 01. For example, user 42 gives
        // T4201.
        assertEquals("Ticket No : T" + id + "01", text(row(list, 0), R.id.ticketno));
        assertEquals("Status : Open", text(row(list, 1), R.id.status));
        // The open ticket at row 1 has its answer card hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.cardans).getVisibility());
        SupportHistoryAdapter adapter = (SupportHistoryAdapter) list.getAdapter();
        SupportHistoryAdapter.ProjectViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding row 1 and then row 0 on one holder checks that rebinding makes the answer card
        // visible again after a hidden one.
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.cardans).getVisibility());
    }
}
