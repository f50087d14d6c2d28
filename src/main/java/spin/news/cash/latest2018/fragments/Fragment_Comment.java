/*
 * Lists apps awaiting a review for the stored user and sends a finished review back to the server.
 * load() fetches the list through ServerListFragment's flow and gives this fragment to
 * GetAppsReviewAdapter as its listener. The adapter's ReClicked call carries the screenshot path,
 * comment and ids. ReClicked reads and Base64-encodes the screenshot, and SaveReview posts
 * everything and shows the server's message. Both requests share the progress dialog in pd.
 */
package spin.news.cash.latest2018.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import spin.news.cash.latest2018.adapters.GetAppsReviewAdapter;
import spin.news.cash.latest2018.itemclicklistener.ReViewClickListener;
import spin.news.cash.latest2018.models.Get_App_Review_Example;
import spin.news.cash.latest2018.models.SaveReview;
import spin.news.cash.latest2018.utils.ApiHandler;

public class Fragment_Comment extends ServerListFragment implements ReViewClickListener {

    /**
     * Made by showProgress before each request and dismissed in that request's callback.
     */
    ProgressDialog pd = null;

    /**
     * A non-cancelable spinner, so the screen waits until a callback dismisses it.
     */
    private void showProgress() {
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        pd.setMessage("Loading.........");
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        pd.setIndeterminate(false);
        pd.show();
    }

    @Override
    void load() {
        if (online()) {
            showProgress();
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .GetAppsForReview(userParameter())
                    .enqueue(new ListAnswer<Get_App_Review_Example>(recyclerView) {
                        // ListAnswer calls answered() first on success, server error and failure
                        // alike, so the dialog closes on every outcome.
                        @Override
                        void answered() {
                            pd.dismiss();
                        }

                        @Override
                        RecyclerView.Adapter adapter(Get_App_Review_Example answer) {
                            return new GetAppsReviewAdapter(answer.getContent(), Fragment_Comment.this, Fragment_Comment.this);
                        }
                    });
        }
    }

    /**
     * Reads the file in 4096-byte chunks. For example, a 10,000-byte screenshot takes reads of
     * 4096, 4096 and 1808 bytes before read returns -1.
     */
    @Override
    public void ReClicked(String screenshotPath, String comment, String appReviewId, String doneReviewId) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(screenshotPath)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The body starts from the user id map and adds four review fields, five keys in all.
        Map<String, String> parem = userParameter();
        parem.put("app_review_id", appReviewId);
        parem.put("done_review_id", doneReviewId);
        parem.put("comment", comment);
        // NO_WRAP keeps the value free of line breaks. Every 3 bytes become 4 characters, so a
        // 3,000-byte image becomes 4,000 characters.
        parem.put("reviews_photo", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        SaveReview(parem);
    }

    private void SaveReview(Map<String, String> parem) {
        if (online()) {
            showProgress();
            ApiHandler.getApiService("https://api.example/m1/spinnerRoll/api/v1/")
                    .SaveReview(parem)
                    .enqueue(new Callback<SaveReview>() {
                        @Override
                        public void onResponse(Call<SaveReview> call, Response<SaveReview> response) {
                            pd.dismiss();
                            Log.e("Response :", "" + response.message());
                            // A 200 answer shows the server's message whatever its status; other
                            // codes only dismiss the dialog.
                            if (response.code() == 200) {
                                showMessage(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<SaveReview> call, Throwable t) {
                            pd.dismiss();
                            Log.e("error", "" + t.getMessage());
                        }
                    });
        }
    }

    @Override
    Fragment back() {
        return new Fragment_Menu();
    }
}
