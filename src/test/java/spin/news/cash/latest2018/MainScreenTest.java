package spin.news.cash.latest2018;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import spin.news.cash.latest2018.fragments.Fragment_Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void mainShowsBalanceDrawerAndVouchers() throws Exception {
        signedInUser();
        MainActivity a = startMain();
        assertTrue(MainActivity.fragment instanceof Fragment_Menu);
        RecyclerView vouchers = a.findViewById(R.id.recycler_view);
        await(() -> vouchers.getAdapter() != null && MainActivity.Balance != null);
        assertEquals("Balance : 0", MainActivity.Balance.getText().toString());
        assertEquals(2, vouchers.getAdapter().getItemCount());
    }
}
