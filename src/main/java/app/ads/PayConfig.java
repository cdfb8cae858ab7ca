/*
 * Keeps the app's saved user and paywall settings in one shared instance: init loads the private
 * "config" preference file into fields, and most setters change a field and write it back with
 * commit. The paywall URLs come in four variants, group A or B crossed with organic or not; the
 * random group, fixed on first start, and AppConfig2's organic flag pick one in buildOrderIntent
 * and getCurrentPayUrl. It also tracks first-day use and a per-day save count, and derives a user
 * id from the MAC address, package name and Android id, with a random UUID when no MAC is found.
 * init must run before the instance methods, since several of them write prefs with no null check.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.zaldelix.controller.save.SharedPrefsBuilder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

public class PayConfig {

    /**
     * Day key set once in init; recordSave stores it next to the count, so an init on another day
     * sees a different key and the count starts again at zero. Saves made after midnight in the
     * same process still count toward the init day.
     */
    private String today;

    private static final String OAID_KEY = "oaid";
    private static final String PAY_URL_A_KEY = "pay_url_a";
    private static final String PAY_URL_B_KEY = "pay_url_b";
    private static final String PAY_URL_KEY = "pay_url";
    private static final String GUIDE_URL_1_KEY = "guide_url_1";
    private static final String GUIDE_URL_2_KEY = "guide_url_2";
    private static final String GUIDE_URL_3_KEY = "guide_url_3";

    private static final String PAY_URL_A_NATURE_KEY = "pay_url_a_nature";
    private static final String PAY_URL_B_NATURE_KEY = "pay_url_b_nature";

    private static final String PUSH_CHECKED_KEY = "push_checked";

    private static final String SHOW_PRIVACY_POLICY_KEY = "show_privacy_policy";
    private static final String SHOW_PHONE_DIALOG_KEY = "show_phone_dialog";
    private static final String SHOW_GUIDE_KEY = "show_guide";
    private static final String SHOW_NEW_KEY = "show_new";
    private static final String SHOW_PAY_GUIDE_KEY = "show_pay_guide";
    private static final String SHOW_IMEI_KEY = "show_imei";

    private static final String U_ID_KEY = "u_id";
    private static final String USER_ID_KEY = "user_id";

    private static final String SAVE_TIME_KEY = "save_time";
    private static final String SAVE_TIMES_KEY = "save_times";

    /**
     * getMacAddress returns this when every lookup comes up empty, and createUserId treats it like
     * no address at all and uses a random UUID.
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    private SharedPreferences prefs;
    private String uId;
    private int userId;

    private String oaid;
    private boolean showPrivacyPolicy;
    private boolean showPhoneDialog;
    private boolean showPayGuide;
    private String group;
    private boolean showGuide;
    private boolean showNew = true;
    /**
     * Loaded by init; markAscribe writes only the preference, so this field keeps its old value
     * until the next init.
     */
    private boolean ascribe = false;
    private boolean showImei = true;

    /**
     * Saves counted on the init day; restored by init only when the stored save date equals today.
     */
    private int saveTimes = 0;

    private String payUrlA;
    private String payUrlB;

    private String guideUrl1;
    private String guideUrl2;
    private String guideUrl3;

    private String payUrlANature;
    private String payUrlBNature;

    private String payUrl;

    private Context context;

    /**
     * Created eagerly, but every field stays at its default until init runs.
     */
    private static final PayConfig INSTANCE = new PayConfig();
    private boolean vip = false;

    /**
     * True on every start during the calendar day of the first launch, false on any later day.
     */
    private boolean firstDay = false;

    /**
     * Calendar months start at 0 and month and day are zero-padded, so the fifth day of the first
     * month gives year + "00" + "05" and no two days give the same string. The result is only
     * compared with strings this method produced earlier.
     */
    private String formatToday() {
        final Calendar c = Calendar.getInstance();
        return String.format("%s%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
    }

    public String getGuideUrl3() {
        return guideUrl3;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
        // commit writes synchronously, so the flag is on disk when the call returns. prefs is used
        // with no null test, so init must come first.
        prefs.edit().putBoolean("vip", vip).commit();
    }

    public void setShowPhoneDialog(boolean showPhoneDialog) {
        this.showPhoneDialog = showPhoneDialog;
        // The field changes even without prefs, so the value holds for this process but is not
        // saved.
        if (null == prefs) return;
        prefs.edit().putBoolean(SHOW_PHONE_DIALOG_KEY, showPhoneDialog).commit();
    }

    public String getPayUrlB() {
        return payUrlB;
    }

    public boolean isVip() {
        return vip;
    }

    public void setPayUrlANature(String payUrlANature) {
        if (prefs == null) {
            return;
        }
        // An empty value is ignored and the previous URL, default or saved, stays in place.
        if (TextUtils.isEmpty(payUrlANature)) {
            return;
        }
        // plain web addresses are wrapped into the in-app pay activity link
        if (payUrlANature.startsWith("http")) {
            payUrlANature = String.format("activity://%s/pay?url=%s", context.getPackageName(),
                    payUrlANature);
        }
        this.payUrlANature = payUrlANature;
        prefs.edit().putString(PAY_URL_A_NATURE_KEY, payUrlANature).commit();
    }

    public void disableShowGuide() {
        this.showGuide = false;
        if (null == prefs) return;
        prefs.edit().putBoolean(SHOW_GUIDE_KEY, false).commit();
    }

    public void setGuideUrl1(String guideUrl1) {
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(guideUrl1)) {
            return;
        }
        this.guideUrl1 = guideUrl1;
        prefs.edit().putString(GUIDE_URL_1_KEY, guideUrl1).commit();
    }

    public void setGroup(String group) {
        this.group = group;
        if (null == prefs) return;
        prefs.edit().putString("group", group).commit();
    }

    public int getUserId() {
        return userId;
    }

    public String getUId() {
        return uId;
    }

    public void init(Context context) {
        this.context = context;
        // Every key below is read from this one file; the defaults given apply on first start and
        // until a setter saves a value.
        prefs = new SharedPrefsBuilder().setContext(context).setMode(Context.MODE_PRIVATE)
                .setName("config").setFlags(1).build();

        showPrivacyPolicy = prefs.getBoolean(SHOW_PRIVACY_POLICY_KEY, true);
        showPhoneDialog = prefs.getBoolean(SHOW_PHONE_DIALOG_KEY, false);

        vip = prefs.getBoolean("vip", false);
        showGuide = prefs.getBoolean(SHOW_GUIDE_KEY, true);
        showImei = prefs.getBoolean(SHOW_IMEI_KEY, true);
        ascribe = prefs.getBoolean("ascribe", false);
        showPayGuide = prefs.getBoolean(SHOW_PAY_GUIDE_KEY, true);
        // Empty until ensureUserId creates and saves an id.
        uId = prefs.getString(U_ID_KEY, "");

        userId = prefs.getInt(USER_ID_KEY, 0);

        group = prefs.getString("group", "");
        // first start: assign the user to test group A or B at random
        if (TextUtils.isEmpty(group)) {
            Random random = new Random();
            // nextInt can be negative, and -3 % 2 is -1, so every odd value of either sign gives B
            // and every even value gives A. The choice is saved, so a user keeps the group on
            // later starts.
            group = (random.nextInt() % 2 == 0) ? "A" : "B";
            prefs.edit().putString("group", group).commit();
        }

        oaid = prefs.getString(OAID_KEY, "");
        // The defaults are built from the package name at load time; setPayUrlA and the other
        // setters replace them with server values.
        payUrlA = prefs.getString(PAY_URL_A_KEY,
                String.format("activity://%s/pay?url=%s/h5", context.getPackageName(), "https://pay.example"));
        payUrlB = prefs.getString(PAY_URL_B_KEY,
                String.format("activity://%s/pay?url=%s/h5_1", context.getPackageName(), "https://pay.example"));

        payUrlANature = prefs.getString(PAY_URL_A_NATURE_KEY,
                String.format("activity://%s/pay?url=%s/h5", context.getPackageName(), "https://pay.example"));
        payUrlBNature = prefs.getString(PAY_URL_B_NATURE_KEY,
                String.format("activity://%s/pay?url=%s/h5_1", context.getPackageName(), "https://pay.example"));

        payUrl = prefs.getString(PAY_URL_KEY,
                String.format("activity://%s/pay?url=%s/h5", context.getPackageName(), "https://pay.example"));

        today = formatToday();
        String lastSave = prefs.getString(SAVE_TIME_KEY, "");
        String firstDayStr = prefs.getString("firstDay", "");
        // No stored first day means this is the first launch: today is saved and firstDay is set.
        // Later, firstDay is true only while the saved day equals today, e.g. saved "20240005" and
        // today "20240005".
        if (TextUtils.isEmpty(firstDayStr)) {
            firstDay = true;
            prefs.edit().putString("firstDay", today).commit();
        } else if (firstDayStr.equals(today)) {
            firstDay = true;
        }
        // the save counter only carries over within the same day
        if (today.equals(lastSave)) {
            saveTimes = prefs.getInt(SAVE_TIMES_KEY, 0);
        }

    }

    public String getOaid() {
        return oaid;
    }

    public void setGuideUrl2(String guideUrl2) {
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(guideUrl2)) {
            return;
        }
        this.guideUrl2 = guideUrl2;
        prefs.edit().putString(GUIDE_URL_2_KEY, guideUrl2).commit();
    }

    public void ensureUserId(Context context) {
        // An id is made once and then reused; if prefs is missing it lives only in memory and a
        // new one is made after restart.
        if (TextUtils.isEmpty(uId)) {
            uId = createUserId(context);
            if (null == prefs) return;
            prefs.edit().putString(U_ID_KEY, uId).commit();
        }
    }

    public static String createUserId(Context context) {

        String mac = getMacAddress(context);
        // getMacAddress never returns null or empty and always lowercases, so the null and empty
        // tests add safety only; the default address means no real address was found.
        if (mac == null || mac.isEmpty() || mac.equals(DEFAULT_MAC)) {
            // A random id, 32 hex characters with the dashes removed, that changes each time it is
            // made.
            return UUID.randomUUID().toString().replaceAll("-", "");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String id = String.format("%s%s%s", mac, context.getPackageName(), androidId);
        // nameUUIDFromBytes makes a name-based (MD5, version 3) UUID, so the same MAC, package and
        // Android id always give the same 32-character id. getBytes uses the platform charset.
        return UUID.nameUUIDFromBytes(id.getBytes()).toString().replace("-", "");
    }

    public static PayConfig getInstance() {
        return INSTANCE;
    }

    public boolean isFirstDay() {
        return firstDay;
    }

    public void disableShowImei() {
        // Only the preference changes; isShowImei keeps its loaded value until the next init.
        prefs.edit().putBoolean(SHOW_IMEI_KEY, false).commit();
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
        if (null == prefs) return;
        prefs.edit().putString(OAID_KEY, oaid).commit();
    }

    public boolean isShowPayGuide() {
        return showPayGuide;
    }

    public boolean isShowImei() {
        return showImei;
    }

    public void setPayUrl(String payUrl) {
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(payUrl)) {
            return;
        }
        // Wraps plain web addresses the same way as setPayUrlANature.
        if (payUrl.startsWith("http")) {
            payUrl = String.format("activity://%s/pay?url=%s", context.getPackageName(), payUrl);
        }
        this.payUrl = payUrl;
        prefs.edit().putString(PAY_URL_KEY, this.payUrl).commit();
    }

    public Intent buildOrderIntent(boolean allowDegrade) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("orderEntrance", "1");

        // allowDegrade true opens the user's own group's URL, false the other group's: group "A"
        // with false gets payUrlB, group "B" with false gets payUrlA. The organic variants are not
        // used here.
        if (allowDegrade) {
            if ("A".equals(group)) {
                intent.setData(Uri.parse(getPayUrlA()));
            } else {
                intent.setData(Uri.parse(getPayUrlB()));
            }
        } else {
            if ("A".equals(group)) {
                intent.setData(Uri.parse(getPayUrlB()));
            } else {
                intent.setData(Uri.parse(getPayUrlA()));
            }
        }

        return intent;
    }

    public String getPayUrlA() {
        return payUrlA;
    }

    public String getPayUrlBNature() {
        return payUrlBNature;
    }

    public void disableShowPrivacyPolicy() {
        this.showPrivacyPolicy = false;
        if (null == prefs) return;
        prefs.edit().putBoolean(SHOW_PRIVACY_POLICY_KEY, false).commit();
    }

    public boolean isPushChecked() {
        // Without prefs the answer is always false and toggling does nothing.
        if (null == prefs) return false;
        return prefs.getBoolean(PUSH_CHECKED_KEY, false);
    }

    public String getCurrentPayUrl() {
        // For an organic install the "nature" URLs are chosen. The group split works as in
        // buildOrderIntent.
        String url;
        if (AppConfig2.isOrganic()) {
            if ("A".equals(getGroup())) {
                url = getPayUrlANature();
            } else {
                url = getPayUrlBNature();
            }
        } else {
            if ("A".equals(getGroup())) {
                url = getPayUrlA();
            } else {
                url = getPayUrlB();
            }
        }
        return url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        if (null == prefs) return;
        prefs.edit().putInt(USER_ID_KEY, userId).commit();
    }

    public void setPayUrlA(String payUrlA) {
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(payUrlA)) {
            return;
        }
        if (payUrlA.startsWith("http")) {
            payUrlA = String.format("activity://%s/pay?url=%s", context.getPackageName(), payUrlA);
        }
        this.payUrlA = payUrlA;
        prefs.edit().putString(PAY_URL_A_KEY, payUrlA).commit();
    }

    public void setPayUrlBNature(String payUrlBNature) {
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(payUrlBNature)) {
            return;
        }
        if (payUrlBNature.startsWith("http")) {
            payUrlBNature = String.format("activity://%s/pay?url=%s", context.getPackageName(),
                    payUrlBNature);
        }
        this.payUrlBNature = payUrlBNature;
        prefs.edit().putString(PAY_URL_B_NATURE_KEY, payUrlBNature).commit();
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    /**
     * Opens the first-run guide. Called from the application context kept by init, so it starts a
     * new task.
     */
    public void showGuide() {
        Intent intent = new Intent(context, com.zaldelix.clean.ui.activities.Guide.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getGroup() {
        return group;
    }

    public void setGuideUrl3(String guideUrl3) {
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(guideUrl3)) {
            return;
        }
        this.guideUrl3 = guideUrl3;
        prefs.edit().putString(GUIDE_URL_3_KEY, guideUrl3).commit();
    }

    public void markAscribe() {
        // Sets the preference only; isAscribe reflects it after the next init.
        prefs.edit().putBoolean("ascribe", true).commit();
    }

    public void togglePushChecked() {
        if (null == prefs) return;
        // Reads the stored value, default false, and writes its inverse, so two calls restore the
        // starting state.
        prefs.edit().putBoolean(PUSH_CHECKED_KEY, !isPushChecked()).commit();
    }

    public boolean isShowPrivacyPolicy() {
        return showPrivacyPolicy;
    }

    public boolean isShowPhoneDialog() {
        return showPhoneDialog;
    }

    public String getPayUrlANature() {
        return payUrlANature;
    }

    public void disableShowPayGuide() {
        showPayGuide = false;
        if (null == prefs) return;
        prefs.edit().putBoolean(SHOW_PAY_GUIDE_KEY, false).commit();
    }

    public void setPayUrlB(String payUrlB) {
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(payUrlB)) {
            return;
        }
        if (payUrlB.startsWith("http")) {
            payUrlB = String.format("activity://%s/pay?url=%s", context.getPackageName(), payUrlB);
        }
        this.payUrlB = payUrlB;
        prefs.edit().putString(PAY_URL_B_KEY, payUrlB).commit();
    }

    public boolean isAscribe() {
        return ascribe;
    }

    public void recordSave() {
        // The count grows in memory even when it cannot be saved.
        saveTimes += 1;
        if (null == prefs) return;
        // Date and count are written in one commit, so init never sees a count paired with another
        // day's date.
        prefs.edit().putString(SAVE_TIME_KEY, today).putInt(SAVE_TIMES_KEY, saveTimes).commit();
    }

    public String getGuideUrl1() {
        return guideUrl1;
    }

    public String getGuideUrl2() {
        return guideUrl2;
    }

    // returns the first line of the file, or "" if it cannot be read
    private static String readFirstLine(String filePath) {
        // BufferedReader.readLine returns null for an empty file, so the result can be null as
        // well as empty, and callers test both.
        BufferedReader mReader = null;
        String inputLine = "";
        try {
            mReader = new BufferedReader(new FileReader(filePath), 256);
            inputLine = mReader.readLine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mReader != null) {
                try {
                    mReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return inputLine;
    }

    public static String getWifiMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String mac = null;
        if (wifiInfo != null) {
            mac = wifiInfo.getMacAddress();
        }

        // Fallback order when the Wi-Fi service gives nothing: the wlan0 sysfs file, then the
        // wlan0 network interface.
        if (mac == null || mac.isEmpty()) {

            mac = readFirstLine("/sys/class/net/wlan0/address");

            if (mac != null && !mac.isEmpty())
                return mac;
            try {
                for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!nif.getName().equals("wlan0"))
                        continue;

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        // An interface with no hardware address ends the search at once with an
                        // empty string.
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Formatter treats a Byte as unsigned for %X, so (byte) 0xB1 gives "B1".
                        // Each byte is followed by a colon, and the last colon is removed below,
                        // so {0x0A, 0xB1} gives "0A:B1".
                        res1.append(String.format("%02X:", b));
                    }

                    res1.deleteCharAt(res1.length() - 1);

                    mac = res1.toString();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mac;
    }

    public static String getMacAddress(Context context) {
        // Wi-Fi first, then Ethernet, then the default address, so the result is never null or
        // empty.
        String mac = getWifiMacAddress(context);
        if (mac == null || mac.isEmpty()) {
            mac = getEthernetMacAddress();
        }
        if (mac == null || mac.isEmpty()) {
            mac = DEFAULT_MAC;
        }

        // Lowercasing makes "0A:B1" and "0a:b1" the same, which keeps createUserId's input and its
        // default test consistent.
        return mac.toLowerCase();
    }

    public static String getEthernetMacAddress() {
        // The sysfs value is kept unless an eth0 interface is found; a found interface replaces
        // it, and one with no hardware address returns an empty string even if the file was read.
        String mac = readFirstLine("/sys/class/net/eth0/address");

        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equals("eth0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                res1.deleteCharAt(res1.length() - 1);

                mac = res1.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }
}
