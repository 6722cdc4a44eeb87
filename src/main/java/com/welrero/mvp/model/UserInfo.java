/*
 * Keeps the logged-in user's profile as one static instance and mirrors it to the "mpu"
 * SharedPreferences file. getUserInfo loads that instance from "mpu" on first use, isLogined and
 * getUserId read it, and the save methods write fields back, each returning early when no user id
 * is loaded. invalidUserInfo swaps in an empty instance and clears "mpu". Three save methods write
 * to a per-user file named after the user id, while both loaders read only from "mpu".
 */
package com.welrero.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welrero.application.MyApplication;

public class UserInfo {

    /**
     * Shared by every static method here. It stays null until a loader, setUserInfo or
     * invalidUserInfo assigns it, and it remains null after a load that finds no saved account.
     */
    public static UserInfo userInfo;

    String userId;
    String username;
    String invite_code;
    String nickname;
    String balance;
    String headimg;
    String dirname;
    String token;
    String account;
    String sex;
    String birthday;
    String login_day;
    String msg_num;
    String inviteman;
    String is_invite_man;
    boolean is_first_game;
    boolean is_first_install;
    String f_inviteman;
    String id;


    /**
     * Private, so every UserInfo is built inside this class by the loaders or invalidUserInfo.
     */
    private UserInfo() {

    }

    /**
     * Names the file after the current user id, or a fixed fallback name when no id is loaded, so
     * per-user keys of different accounts stay apart. Calling it goes through getUserId and so can
     * trigger getUserInfo's lazy load.
     */
    public static SharedPreferences getCurrentUserSharedPreferences() {
        return MyApplication.getInstance().getAppContext().getSharedPreferences(getUserId() == null ? "10086" : getUserId(), Context.MODE_PRIVATE);
    }


    /**
     * Leaves a blank instance rather than null, so getUserInfo does not reload from disk,
     * getUserId returns null and isLogined becomes false. commit clears "mpu" synchronously. Files
     * opened by getCurrentUserSharedPreferences are not cleared here.
     */
    public static void invalidUserInfo() {
        userInfo = new UserInfo();
        MyApplication.getInstance().getAppContext().getSharedPreferences("mpu", Context.MODE_PRIVATE).edit().clear().commit();
    }


    /**
     * Loads from "mpu" only while the static is null. If no account was saved, the loader returns
     * early, this returns null, and the next call tries again. Any exception during loading is
     * printed and swallowed, which also leaves null.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                initUserInfoLocal();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    /**
     * Always rebuilds from "mpu" and replaces the static, but takes the account from the argument
     * instead of storage. Unlike the no-argument loader, it skips login_day and lets balance
     * default to null rather than "0".
     */
    public static UserInfo getUserInfo(String user) {
        initUserInfoLocal(user);
        return userInfo;
    }


    private static void initUserInfoLocal(String user) {
        UserInfo userInfo = new UserInfo();
        SharedPreferences sharedPreferences = getUserInfoSharedPreferences();
        userInfo.account = user;
        userInfo.userId = sharedPreferences.getString("userId", null);
        userInfo.token = sharedPreferences.getString("token", null);
        userInfo.username = sharedPreferences.getString("username", null);
        userInfo.headimg = sharedPreferences.getString("headimg", null);
        userInfo.nickname = sharedPreferences.getString("nickname", null);
        userInfo.dirname = sharedPreferences.getString("dirname", null);
        userInfo.invite_code = sharedPreferences.getString("invite_code", null);
        userInfo.balance = sharedPreferences.getString("balance", null);
        userInfo.sex = sharedPreferences.getString("sex", null);
        userInfo.birthday = sharedPreferences.getString("birthday", null);
        userInfo.msg_num = sharedPreferences.getString("msg_num", "0");
        userInfo.inviteman = sharedPreferences.getString("inviteman", "0");
        userInfo.is_first_game = sharedPreferences.getBoolean("is_first_game", true);
        userInfo.f_inviteman = sharedPreferences.getString("f_inviteman", null);
        userInfo.is_first_install = sharedPreferences.getBoolean("is_first_install", true);
        userInfo.id = sharedPreferences.getString("id", null);
        userInfo.is_invite_man = sharedPreferences.getString("is_invite_man", null);

        UserInfo.userInfo = userInfo;

    }

    /**
     * Needs a saved, non-empty account. Without one, it returns before assigning anything, so on a
     * first call the static stays null and the user counts as logged out.
     */
    private static void initUserInfoLocal() {
        UserInfo userInfo = new UserInfo();
        SharedPreferences sharedPreferences = getUserInfoSharedPreferences();
        userInfo.account = sharedPreferences.getString("account", null);
        if (userInfo.account == null || TextUtils.isEmpty(userInfo.account)) {
            return;
        }
        userInfo.login_day = sharedPreferences.getString("login_day", null);
        userInfo.userId = sharedPreferences.getString("userId", null);
        userInfo.token = sharedPreferences.getString("token", null);
        userInfo.headimg = sharedPreferences.getString("headimg", null);
        userInfo.nickname = sharedPreferences.getString("nickname", null);
        userInfo.username = sharedPreferences.getString("username", null);
        userInfo.dirname = sharedPreferences.getString("dirname", null);
        userInfo.invite_code = sharedPreferences.getString("invite_code", null);
        userInfo.balance = sharedPreferences.getString("balance", "0");
        userInfo.sex = sharedPreferences.getString("sex", null);
        userInfo.birthday = sharedPreferences.getString("birthday", null);
        userInfo.msg_num = sharedPreferences.getString("msg_num", "0");
        userInfo.inviteman = sharedPreferences.getString("inviteman", "0");
        userInfo.is_first_game = sharedPreferences.getBoolean("is_first_game", true);
        userInfo.f_inviteman = sharedPreferences.getString("f_inviteman", null);
        userInfo.is_first_install = sharedPreferences.getBoolean("is_first_install", true);
        userInfo.id = sharedPreferences.getString("id", null);
        userInfo.is_invite_man = sharedPreferences.getString("is_invite_man", null);

        UserInfo.userInfo = userInfo;

    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static SharedPreferences getUserInfoSharedPreferences() {
        return MyApplication.getInstance().getAppContext().getSharedPreferences("mpu", Context.MODE_PRIVATE);
    }

    /**
     * Logged in means the loaded instance has a non-empty user id. A saved account without a
     * userId still counts as logged out.
     */
    public static boolean isLogined() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static String getUserId() {
        String userId = null;
        if (getUserInfo() != null) {
            userId = getUserInfo().getUser_id();
        }
        return userId;
    }

    /**
     * Returns "" rather than null when no user or no token is loaded.
     */
    public static String gett() {
        String t = "";
        if (getUserInfo() != null) {
            if (getUserInfo().getToken() != null) {
                t = getUserInfo().getToken();
            }
        }
        return t;
    }

    /**
     * Writes every field to "mpu" in one commit, including login_day, msg_num and inviteman, which
     * the single-field savers put in the per-user file instead. Nothing is written when isLogined
     * is false. The account key written here is what the no-argument loader checks on the next
     * cold start.
     */
    public static void saveUserInfo() {
        if (!isLogined()) {
            return;
        }
        SharedPreferences.Editor editor = UserInfo.getUserInfoSharedPreferences().edit().putString("account", userInfo.account);

        editor.putString("username", userInfo.username);
        editor.putString("userId", userInfo.userId);
        editor.putString("token", userInfo.token);
        editor.putString("headimg", userInfo.headimg);
        editor.putString("nickname", userInfo.nickname);
        editor.putString("dirname", userInfo.dirname);
        editor.putString("invite_code", userInfo.invite_code);
        editor.putString("balance", userInfo.balance);
        editor.putString("sex", userInfo.sex);
        editor.putString("birthday", userInfo.birthday);
        editor.putString("login_day", userInfo.login_day);
        editor.putString("msg_num", userInfo.msg_num);
        editor.putString("inviteman", userInfo.inviteman);
        editor.putBoolean("is_first_game", userInfo.is_first_game);
        editor.putString("f_inviteman", userInfo.f_inviteman);
        editor.putBoolean("is_first_install", userInfo.is_first_install);
        editor.putString("id", userInfo.id);
        editor.putString("is_invite_man", userInfo.is_invite_man);

        editor.commit();

    }

    /**
     * Updates the in-memory field and "mpu" together, so a later load from disk sees the new
     * balance.
     */
    public static void saveBalance(String balance) {
        if (!isLogined()) {
            return;
        }
        userInfo.balance = balance;
        getUserInfoSharedPreferences().edit().putString("balance", userInfo.balance).commit();
    }

    /**
     * Writes to the per-user file, not "mpu", while the in-memory field is updated as well. Both
     * steps are skipped when not logged in.
     */
    public static void saveInviteMan(String inviteman) {
        if (!isLogined()) {
            return;
        }
        userInfo.inviteman = inviteman;
        getCurrentUserSharedPreferences().edit().putString("inviteman", userInfo.inviteman).commit();
    }

    /**
     * Persists whatever is_first_game holds in memory without changing it, so setIs_first_game
     * must run first for a new value to be stored. saveInviteCode and saveDirname below follow the
     * same pattern for their fields.
     */
    public static void saveFirstGame() {
        if (!isLogined()) {
            return;
        }
        getUserInfoSharedPreferences().edit().putBoolean("is_first_game", userInfo.is_first_game).commit();
    }


    public static void saveInviteCode() {
        if (!isLogined()) {
            return;
        }
        getUserInfoSharedPreferences().edit().putString("invite_code", userInfo.invite_code).commit();
    }

    public static void saveDirname() {
        if (!isLogined()) {
            return;
        }
        getUserInfoSharedPreferences().edit().putString("dirname", userInfo.dirname).commit();
    }

    /**
     * Like saveInviteMan, this goes to the per-user file keyed by user id, although the loader
     * reads login_day only from "mpu".
     */
    public static void saveLoginDay() {
        if (!isLogined()) {
            return;
        }
        getCurrentUserSharedPreferences().edit().putString("login_day", userInfo.login_day).commit();
    }

    /**
     * Writes msg_num to the per-user file; the loaders read it from "mpu" with a default of "0".
     */
    public static void saveMsgNum() {
        if (!isLogined()) {
            return;
        }
        getCurrentUserSharedPreferences().edit().putString("msg_num", userInfo.msg_num).commit();
    }

    public String getAccount() {
        return account;
    }

    public String getDirname() {
        return dirname;
    }

    public String getF_inviteman() {
        return f_inviteman;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInviteman() {
        return inviteman;
    }

    public String getIs_invite_man() {
        return is_invite_man;
    }

    public String getLogin_day() {
        return login_day;
    }

    public String getMsg_num() {
        return msg_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    /**
     * This userId drives isLogined and the name of the file opened by
     * getCurrentUserSharedPreferences.
     */
    public String getUser_id() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isIs_first_game() {
        return is_first_game;
    }

    public boolean isIs_first_install() {
        return is_first_install;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public void setF_inviteman(String f_inviteman) {
        this.f_inviteman = f_inviteman;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInviteman(String inviteman) {
        this.inviteman = inviteman;
    }

    public void setIs_first_game(boolean is_first_game) {
        this.is_first_game = is_first_game;
    }

    public void setIs_first_install(boolean is_first_install) {
        this.is_first_install = is_first_install;
    }

    public void setIs_invite_man(String is_invite_man) {
        this.is_invite_man = is_invite_man;
    }

    public void setLogin_day(String login_day) {
        this.login_day = login_day;
    }

    public void setMsg_num(String msg_num) {
        this.msg_num = msg_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Changing the id after login changes which per-user file getCurrentUserSharedPreferences
     * opens.
     */
    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
