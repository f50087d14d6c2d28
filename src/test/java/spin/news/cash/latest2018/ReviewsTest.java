/*
 * Robolectric tests of the review tasks opened from the main screen: writing a review with its
 * screenshot, and reading it back in the review history. Each test signs in, waits for the main
 * screen to load, then switches fragments by clicking buttons and waiting on MainActivity's static
 * fragment field. Lists are waited on until they reach an exact item count and are then laid out
 * by hand so rows exist. Submissions are checked against the server through list_user_review and
 * against storage permission and storage directory conditions.
 */
package spin.news.cash.latest2018;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import spin.news.cash.latest2018.fragments.Fragment_Comment;
import spin.news.cash.latest2018.fragments.Fragment_CommentHistory;
import spin.news.cash.latest2018.fragments.Fragment_History;
import spin.news.cash.latest2018.utils.PreferenceHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest extends AppTestSupport {

    /**
     * The order matters, because the refused test compares it element by element with the
     * permissions the screen requests.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Clicks the button, then waits until MainActivity.fragment is of the expected class and has a
     * view. A fragment of another class or without a view would keep the wait going.
     */
    private static Fragment open(MainActivity a, int button, Class<? extends Fragment> next) {
        a.findViewById(button).performClick();
        await(() -> next.isInstance(MainActivity.fragment) && MainActivity.fragment.getView() != null);
        return MainActivity.fragment;
    }

    /**
     * Waits for an adapter with exactly the expected count, so a partly loaded list is not read.
     * It then lays the list out at 480 by 4000 pixels so view holders exist.
     */
    private static RecyclerView list(Fragment f, int items) {
        RecyclerView r = f.getView().findViewById(R.id.recycler_view);
        await(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == items);
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 4000);
        return r;
    }

    private static MainActivity loadedMain() {
        MainActivity a = startMain();
        RecyclerView vouchers = a.findViewById(R.id.recycler_view);
        await(() -> MainActivity.Balance != null && vouchers.getAdapter() != null);
        return a;
    }

    /**
     * Opens the review task list, expects three tasks with "Review One" first, and clicks its
     * action, which must expand the l1 panel holding the comment and submit controls.
     */
    private static View firstReviewTask() throws Exception {
        signedInUser();
        View row = list(open(loadedMain(), R.id.spinnerroll, Fragment_Comment.class), 3)
                .findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Review One", ((TextView) row.findViewById(R.id.appname)).getText().toString());
        row.findViewById(R.id.action).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.l1).getVisibility());
        return row;
    }

    /**
     * Counts occurrences of "app_name" in the reply. The -1 limit keeps trailing empty pieces, so
     * for example two entries give three pieces and a count of 2.
     */
    private static int reviewsOnServer() throws Exception {
        return post("list_user_review", "user_id", PreferenceHelper.getString("userid", ""))
                .split("\"app_name\"", -1).length - 1;
    }

    @Test
    public void reviewOfFiftyCharactersIsSentWithItsScreenshot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        View row = firstReviewTask();
        EditText comment = row.findViewById(R.id.comment);
        // Exactly 50 characters is the shortest comment the screen accepts, as the 49-character
        // case in the refusal test shows.
        comment.setText("x".repeat(50));
        row.findViewById(R.id.submit).performClick();
        awaitDialog("Review saved, it will be checked soon");
        assertEquals("", comment.getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.l1).getVisibility());
        assertEquals(1, reviewsOnServer());
    }

    @Test
    public void reviewHistoryListsTheSavedReview() throws Exception {
        String user = signedInUser();
        // Saves a review for app 2 directly on the server, with a short base64 photo payload, so
        // the history list has one entry without going through the form.
        post("review_save", "user_id", user, "app_review_id", "2", "done_review_id", "", "comment", "c", "reviews_photo", "AA==");
        MainActivity a = loadedMain();
        open(a, R.id.history, Fragment_History.class);
        // The review history button is reached through the History fragment, which is opened
        // first.
        View row = list(open(a, R.id.reviewhistory, Fragment_CommentHistory.class), 1)
                .findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Review Two", ((TextView) row.findViewById(R.id.appname)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.point)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.date)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("Pending", ((TextView) row.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void withoutStoragePermissionWithAShortCommentOrAFailedScreenshotNothingIsSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        View row = firstReviewTask();
        EditText comment = row.findViewById(R.id.comment);
        comment.setText("x".repeat(60));
        row.findViewById(R.id.submit).performClick();
        // With storage denied, the submit must request both storage permissions in the order of
        // STORAGE instead of sending.
        assertArrayEquals(STORAGE, shadowOf(MainActivity.fragment.getActivity())
                .getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        comment.setText("x".repeat(49));
        row.findViewById(R.id.submit).performClick();
        assertEquals("Comment must have 50 character", ShadowToast.getTextOfLatestToast());
        assertTrue(row.findViewById(R.id.submit).isEnabled());

        // A plain temporary file used as the public storage directory makes saving the screenshot
        // fail. The screen must then toast and re-enable submit without sending anything.
        File notAFolder = File.createTempFile("storage", "");
        notAFolder.deleteOnExit();
        ShadowEnvironment.setExternalStoragePublicDirectory(notAFolder.toPath());
        comment.setText("x".repeat(50));
        row.findViewById(R.id.submit).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(row.findViewById(R.id.submit).isEnabled());
        // Passes an always-true condition to await before checking that no dialog text appeared
        // and that the server holds no review.
        await(() -> true);
        assertEquals("", dialogText());
        assertEquals(0, reviewsOnServer());
    }
}
