/*
 * Application subclass that initialises the SugarApp base, keeps the application context in a
 * static field, and on process start opens MainActivity when the stored "Login" flag is true,
 * otherwise SignupActivity.
 */
package spin.news.cash.latest2018.Application;

import android.content.Context;
import android.content.Intent;

import com.orm.SugarApp;

import spin.news.cash.latest2018.MainActivity;
import spin.news.cash.latest2018.SignupActivity;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class SpinnerRoll extends SugarApp{

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        if (PreferenceHelper.getBoolean("Login", false)) {
            Intent goToMain = new Intent(appContext, MainActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as the Application.
            goToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMain);

        } else {
            Intent goToSignup = new Intent(appContext, SignupActivity.class);
            goToSignup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToSignup);
        }

    }

    public static Context getAppContext() {
        return SpinnerRoll.appContext;
    }

}
