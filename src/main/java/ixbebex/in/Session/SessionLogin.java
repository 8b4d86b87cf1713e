/*
 * A static store over one private SharedPreferences file, "session", holding flags, the signed-in
 * user, the token, the company profile JSON and the number-format and rate settings. init has to
 * run before any other method, because every getter and setter goes through the prefs field.
 * Objects are kept as Gson JSON strings and rebuilt on every read, so each read returns a new
 * object and a change persists only through the matching save method. Writes use apply, which
 * updates memory at once and writes the file in the background.
 */
package ixbebex.in.Session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ixbebex.in.modal.User;
import ixbebex.in.modal.UserPojo;

/**
 * The session kept in SharedPreferences. Getter and setter pairs with different names share one
 * key (saveTodayDate/getDateforReferesh, saveDecimals/getDecimal, ...).
 */
public class SessionLogin {
    /**
     * Null until init is called; a call to any other method before that throws a
     * NullPointerException.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Uses the application context, which lives as long as the process rather than as long as
        // one screen.
        prefs = context.getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private static String get(String key, String def) {
        return prefs.getString(key, def);
    }

    private static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Defaults to true when nothing has been saved.
     */
    public static boolean getIntro() {
        return prefs.getBoolean("intro", true);
    }

    public static void saveIntro(boolean intro) {
        prefs.edit().putBoolean("intro", intro).apply();
    }

    public static boolean getLoginSession() {
        return prefs.getBoolean("login", false);
    }

    public static void saveLoginSession() {
        prefs.edit().putBoolean("login", true).apply();
    }

    public static void clearLoginSession() {
        prefs.edit().putBoolean("login", false).apply();
    }

    public static boolean getIsFirstTime() {
        return prefs.getBoolean("firstTime", false);
    }

    public static void saveFirstTime(boolean firstTime) {
        prefs.edit().putBoolean("firstTime", firstTime).apply();
    }

    /**
     * With no user saved the stored value is null, and Gson returns null for null input, so
     * callers get null before a user is saved.
     */
    public static User getUser() {
        return new Gson().fromJson(get("user", null), User.class);
    }

    public static void saveUser(User user) {
        put("user", new Gson().toJson(user));
    }

    public static UserPojo getUserPojo() {
        return new Gson().fromJson(get("userPojo", null), UserPojo.class);
    }

    public static void saveUserPojo(UserPojo userPojo) {
        // A null user POJO is stored as a null string, which SharedPreferences treats as removing
        // the key, so the next getUserPojo returns null.
        put("userPojo", userPojo == null ? null : new Gson().toJson(userPojo));
    }

    public static String getToken() {
        return get("token", null);
    }

    public static void saveToken(String token) {
        put("token", token);
    }

    /** Absent profile: JSON without "results", which its readers catch as a JSONException. */
    public static String getCOmpanyProfile() {
        return get("companyProfile", "{}");
    }

    public static void saveCompanyProfile(String profile) {
        put("companyProfile", profile);
    }

    /** The day (dd-MM-yyyy) of the last refresh; empty before the first one. */
    public static String getDateforReferesh() {
        return get("refreshDate", "");
    }

    public static void saveTodayDate(String date) {
        put("refreshDate", date);
    }

    public static String getDecimal() {
        return get("decimal", "##.##");
    }

    public static void saveDecimals(String decimal) {
        put("decimal", decimal);
    }

    public static String getRate1() {
        // Rates are kept as strings; the defaults 3, 5, 12, 18 and 28 apply until each one is
        // saved.
        return get("rate1", "3");
    }

    public static void saveRate1(String rate) {
        put("rate1", rate);
    }

    public static String getRate2() {
        return get("rate2", "5");
    }

    public static void saveRate2(String rate) {
        put("rate2", rate);
    }

    public static String getRate3() {
        return get("rate3", "12");
    }

    public static void saveRate3(String rate) {
        put("rate3", rate);
    }

    public static String getRate4() {
        return get("rate4", "18");
    }

    public static void saveRate4(String rate) {
        put("rate4", rate);
    }

    public static String getRate5() {
        return get("rate5", "28");
    }

    public static void saveRate5(String rate) {
        put("rate5", rate);
    }
}
