/*
 * Static helpers used across the app: click throttling, toasts, a network check, number and
 * relative-time formatting, keyword highlighting, MD5 with Base64, date parsing, the Monday of the
 * current week, hiding the keyboard, and resizing TabLayout tabs by reflection. Only noDoubleClick
 * keeps state, one static timestamp shared by every caller.
 */
package com.talnemex.yibaifen.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：通用工具类
 */
public class LecoUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by all callers, so a click on one button also blocks a different button within the
     * window.
     */
    private static long lastClickTime = 0;

    /**
     * 防止重复点击：距上次通过的点击不足1000毫秒时返回false
     */
    public static boolean noDoubleClick() {
        long currentTime = System.currentTimeMillis();
        // Strictly greater: clicks at 0, 800 and 1001 ms pass, fail, pass; rejected clicks do not
        // move the timestamp.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    public static void showToast(Context context, String msg) {
        // A null context shows nothing instead of throwing.
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Null info means there is no active network.
        return info != null && info.isConnected();
    }

    /**
     * 保留两位小数，例如 125.5 → "125.50"
     */
    public static String formatDouble(double d) {
        // Uses the default locale's decimal separator and DecimalFormat's default half-even
        // rounding.
        return new DecimalFormat("0.00").format(d);
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 转成 刚刚 / N分钟前 / N小时前 / N天前 / 日期
     */
    public static String formatStrTime(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        Date date;
        try {
            // Locale.CHINA sets only the locale; the time zone is the device default. Text not
            // matching the pattern is returned unchanged.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createTime);
        } catch (ParseException e) {
            return createTime;
        }
        // Whole minutes since the time, e.g. 150 minutes gives "2小时前" and 2 days gives "2天前"; a
        // time in the future gives a negative count and so "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        // From 30 days on, only the leading "yyyy-MM-dd" part is shown.
        return createTime.length() >= 10 ? createTime.substring(0, 10) : createTime;
    }

    /**
     * 关键字高亮：keyword 可含多个词（以逗号、分号或空格分隔），每处出现都着色
     */
    public static CharSequence matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        // Separators are ASCII and full-width commas and semicolons, 、 and whitespace; a leading
        // separator yields an empty first word, which is skipped.
        for (String word : keyword.split("[,，;；、\\s]+")) {
            if (word.length() == 0) {
                continue;
            }
            // quote makes each word match literally, so "a.b" does not match "axb"; matching is
            // case-sensitive and each occurrence gets its own span.
            Matcher m = Pattern.compile(Pattern.quote(word)).matcher(s);
            while (m.find()) {
                s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * MD5 摘要后 Base64 编码（NO_WRAP）
     */
    public static String MD5Base64(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The 16-byte digest becomes 24 Base64 characters; a null str throws
            // NullPointerException.
            byte[] digest = md5.digest(str.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳，解析失败返回0
     */
    public static long str2long(String time) {
        // A string longer than 10 characters selects the date-time pattern. Null or unparsable
        // input ends in the catch and gives 0, and a date-only string parses as midnight in the
        // device time zone.
        String pattern = time != null && time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 本周第一天（周一）"yyyy-MM-dd"
     */
    public static String getCurrentWeekFirstDay() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday gives offset 0, Saturday 5 and
        // Sunday 6, always landing on the Monday on or before today.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view in the same window works.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 通过反射让 TabLayout 的指示器与文字等宽（每个 tab 两侧留 10dp）
     */
    public static void reflex(final TabLayout tabLayout) {
        // Posted so the tabs are measured and laid out before their params change.
        tabLayout.post(() -> {
            try {
                // Reads private support-library fields by name; if a name is absent, the catch
                // prints the error and the tabs stay as they were.
                Field stripField = TabLayout.class.getDeclaredField("mTabStrip");
                stripField.setAccessible(true);
                LinearLayout strip = (LinearLayout) stripField.get(tabLayout);
                int margin = DisplayUtil.dp2px(tabLayout.getContext(), 10);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    Field textField = tabView.getClass().getDeclaredField("mTextView");
                    textField.setAccessible(true);
                    TextView textView = (TextView) textField.get(tabView);
                    // Clearing padding and setting the width to the measured text width makes the
                    // tab, and the indicator under it, match the text, with 10dp margins on each
                    // side.
                    tabView.setPadding(0, 0, 0, 0);
                    int width = (int) textView.getPaint().measureText(textView.getText().toString());
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }
}
