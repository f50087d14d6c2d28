package spin.news.cash.latest2018.utils;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public static final String TAG = "MyFirebaseInstanceIDService";
    /**
     * Called when the registration token changes; the token may be null here, which the log line
     * allows for.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        //getting registration token
        String refreshToken = FirebaseInstanceId.getInstance().getToken();

        // the token itself is kept out of the log
        Log.d("new token", refreshToken != null ? "received" : "null");
    }
}
