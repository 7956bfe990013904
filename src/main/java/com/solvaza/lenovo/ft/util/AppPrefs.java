/*
 * Keeps small pieces of user state in five separate SharedPreferences files: a combined
 * nickname-and-level string, the nickname, a login flag, a picture Uri and a stored URL.
 * getInstance creates one shared instance lazily from the first Context it receives, and later
 * Contexts are ignored. Writes go through apply, so they reach disk asynchronously. The picture
 * and URL readers return null when nothing is stored or when DebugLog.isValid returns false.
 */
package com.solvaza.lenovo.ft.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppPrefs {
    private SharedPreferences userInfoPrefs;
    private SharedPreferences nickPrefs;
    private SharedPreferences loginPrefs;
    private SharedPreferences picUriPrefs;
    private SharedPreferences urlPrefs;

    //单例
    private static AppPrefs instance;

    //保存用户昵称和等级
    public void saveInfo(String nick, String type) {
        SharedPreferences.Editor editor = userInfoPrefs.edit();
        // Nick and type are joined with no separator, so they cannot be split apart again; for
        // example "ab" and "1" are stored as "ab1".
        editor.putString("info", nick + type);
        editor.apply();
    }

    //保存用户昵称
    public void saveNick(String nick) {
        SharedPreferences.Editor editor = nickPrefs.edit();
        editor.putString("nick", nick);
        editor.apply();
    }

    //获得用户昵称
    public String getNick() {
        // Returns null until saveNick has run.
        return nickPrefs.getString("nick", null);
    }

    //是否登录了
    public void setLogin(boolean is_login) {
        SharedPreferences.Editor editor = loginPrefs.edit();
        editor.putBoolean("is_login", is_login);
        editor.apply();
    }

    public boolean isLogin() {
        return loginPrefs.getBoolean("is_login", false);
    }

    public AppPrefs(Context context) {
        userInfoPrefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        nickPrefs = context.getSharedPreferences("nick", Context.MODE_PRIVATE);
        loginPrefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        picUriPrefs = context.getSharedPreferences("pic_uri", Context.MODE_PRIVATE);
        urlPrefs = context.getSharedPreferences("url2", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context decides which preferences are opened, and that choice lasts
     * for the life of the process. The instance keeps the SharedPreferences objects, not the
     * Context.
     */
    public static AppPrefs getInstance(Context context) {//每一次获取实例都需要这个方法
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public void savePicUri(Uri path) {
        SharedPreferences.Editor editor = picUriPrefs.edit();
        // path must be non-null; its string form is stored here and parsed back by getPicUri.
        editor.putString("uri", path.toString());
        editor.apply();
    }

    public Uri getPicUri() {
        String uri = picUriPrefs.getString("uri", null);
        if (uri != null) {
            if (DebugLog.isValid(uri))
                return Uri.parse(uri);
        }
        return null;
    }

    //获取url地址

    public String getUrl2() {
        String url_2 = urlPrefs.getString("url_2", null);
        if (url_2 != null){
            if (DebugLog.isValid(url_2))
                return url_2;
        }
        return null;
    }

    public void saveUrl2(String url) {
        SharedPreferences.Editor editor = urlPrefs.edit();
        editor.putString("url_2", url);
        editor.apply();
    }

}
