/*
 * Static helpers that read and write typed values in one SharedPreferences file, named by
 * Constants.APP_PREFERENCE_NAME and opened in private mode through SpinnerRoll.getAppContext().
 * Every method reopens the file and stores it in the shared static field before using it, so the
 * calls need no setup order. Each write is committed before the method returns. Each getter takes
 * the value to return when the key is absent.
 */
package spin.news.cash.latest2018.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import spin.news.cash.latest2018.Application.SpinnerRoll;

public class PreferenceHelper {


    /**
     * Reassigned by every method. It stays null until the first helper call, so code that reads it
     * directly must run after one.
     */
    public static SharedPreferences SpinnerRollsharedpreferance;


    public static void putArrayList(String key, ArrayList<String> value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = SpinnerRollsharedpreferance.edit();
        // Storing the list as a set drops duplicates and order: ["a", "b", "a"] is saved as {"a",
        // "b"}, and getArrayList returns the items in set iteration order.
        Set<String> set = new HashSet<String>();
        set.addAll(value);
        e.putStringSet(key, set);
        // commit writes to disk before returning and reports success as a boolean, which is not
        // checked here.
        e.commit();
    }

    public static ArrayList<String> getArrayList(String key, ArrayList<String> valueList) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // An absent key yields an empty list rather than null.
        Set<String> set = SpinnerRollsharedpreferance.getStringSet(key, new HashSet<String>());
        // Copying into a new list keeps callers from changing the set returned by
        // SharedPreferences, which must not be modified.
        return new ArrayList<String>(set);
    }


    public static void putString(String key, String value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = SpinnerRollsharedpreferance.edit();
        e.putString(key, value);
        e.commit();
    }

    /**
     * Reading a key that was written with another type, such as through putInt, throws a
     * ClassCastException instead of returning the default.
     */
    public static String getString(String key, String value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getString(key, value);
    }


    public static void putInt(String key, int value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = SpinnerRollsharedpreferance.edit();
        e.putInt(key, value);
        e.commit();
    }


    public static int getInt(String key, int value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getInt(key, value);
    }


    public static void putBoolean(String key, boolean value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = SpinnerRollsharedpreferance.edit();
        e.putBoolean(key, value);
        e.commit();
    }


    public static boolean getBoolean(String key, boolean value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getBoolean(key, value);
    }

    /**
     * True even when the stored value has a different type from the one a later getter asks for.
     */
    public static boolean contains(String str) {

        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.contains(str);

    }

    /**
     * Removing a key makes every later getter return its default for that key.
     */
    public static void remove(String key) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = SpinnerRollsharedpreferance.edit();
        e.remove(key);
        e.commit();
    }

    /**
     * Removes every key in the file at once, whichever Constants key it was written under.
     */
    public static void clearPreference() {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(
                Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SpinnerRollsharedpreferance.edit().clear().commit();
    }
}
