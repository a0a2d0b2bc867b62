/*
 * Static helpers for display formatting and device access. They cover number strings scaled to
 * ten-thousand or hundred-million units, money strings with thousands separators, file sizes,
 * sharing and URIs for local files, storage directories, a media-scan request, MD5 cache keys and
 * window height. The methods do not depend on each other, except that several number formatters
 * pass their output through transNumNoZeros to drop trailing zeros.
 */
package com.belrevik.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.belrevik.common.entity.CommonConstants;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * 常用工具类
 */
public class CommonUnitUtils {

    /**
     * Divides by 10,000 and rounds to two places with DecimalFormat's default half-even mode:
     * "123456" gives 12.3456 and then "12.35". Text that is not a number makes the BigDecimal
     * constructor throw.
     */
    public static String transNum(String num) {
        BigDecimal dianzanleimubi = new BigDecimal(num);
        BigDecimal result=dianzanleimubi.divide(new BigDecimal(10000));
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(result);
    }
    /**
     * Same as transNum with a divisor of 100,000,000; "250000000" gives "2.50".
     */
    public static String transNum2Yi(String num) {
        BigDecimal dianzanleimubi = new BigDecimal(num);
        BigDecimal result=dianzanleimubi.divide(new BigDecimal(100000000));
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(result);
    }
    /**
     * The unit switches at 100,000,000. The double is turned into text first, and large values
     * come out in exponent form such as "1.5E8", which BigDecimal still reads, giving "1.50亿". A
     * smaller value such as 12345.0 gives "1.23万".
     */
    public static String transNum2Wan2Yi(double num) {
        if(num>=100000000){
            return transNum2Yi(num+"")+"亿";
        }else{
            return transNum(num+"")+"万";
        }
    }

    public static String transNumToWY(Double num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

        // Formats to two places, then strips zeros: 120000.0 becomes "12.00" and finally "12",
        // while 123400.0 stays "12.34".
        return transNumNoZeros(decimalFormat.format(num / 10000));
    }
    /**
     * Zero or empty input returns "0.00" at once. Otherwise the fraction is cut, not rounded, to
     * two digits. The integer part is walked from its last digit, and a comma goes after every
     * third character unless that character is the first one or the one right after a leading
     * minus. So "-1234567.891" yields "-1,234,567.89", "12.5" yields "12.50", and "1000" yields
     * "1,000" with no decimals.
     */
    public static String formatShowMoney(String title){
        if(StringUtils.isEmpty(title)||title.equals("0")){
            return "0.00";
        }
        String pointStr="";
        if(title.contains(".")){
            pointStr=title.substring(title.indexOf(".")+1);
            title=title.substring(0,title.indexOf("."));
        }
        if(pointStr.length()>2){
            pointStr=pointStr.substring(0,2);
        }
        Log.d("CommonUtils","formatShowMoney pointStr:"+pointStr);

        StringBuilder stringBuilder1=new StringBuilder();
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = title.length() - 1; i >= 0; i--) {
            char membername=title.charAt(i);
            stringBuilder1.append(membername);
            stringBuilder.append(membername);

            // stringBuilder1 counts only the characters read, while stringBuilder holds the
            // reversed output with commas, so the inserted commas do not upset the count.
            if (stringBuilder1.toString().length() % 3 == 0 && i != 0 && !(i == 1 && title.charAt(0) == '-')) {
                stringBuilder.append(",");
            }
        }
        title=StringUtils.reverse(stringBuilder.toString())+(StringUtils.isEmpty(pointStr)?"":("."+pointStr));
        if(title.contains(".")&&title.substring(title.indexOf(".")+1).length()==1){
            title=title+"0";
        }
        return title;
    }
    public static String formatCastToWY(double num) {
        // Rounds toward zero rather than to the nearest value: 123456 becomes 12.3456 and then
        // "12.34", and 120000 ends as "12" once transNumNoZeros runs.
        BigDecimal db = new BigDecimal(num/10000);
        String cast=BigDecimal.valueOf(db.doubleValue()).setScale(2, RoundingMode.DOWN).toPlainString();
        String pointStr=cast.substring(cast.indexOf(".")+1);
        if(pointStr.length()>=2){
            cast=cast.substring(0,cast.lastIndexOf(".")+3);
        }
        return transNumNoZeros(cast);
    }
    /**
     * Any parse failure, including null input, returns an empty string; "3.14159" gives "3.14".
     */
    public static String retainDecimal(String num){
        try {
            BigDecimal db = new BigDecimal(num);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            return decimalFormat.format(db);
        } catch (Exception e) {
            return "";
        }
    }
    public static String transNumNoZeros(String num) {
        // Runs only when a dot follows at least one character, so integers like "100" keep their
        // zeros. The first pattern strips every trailing zero and the second a dot left at the
        // end: "12.50" becomes "12.5", and "12.00" becomes "12".
        if (num.indexOf(".") > 0) {
            //正则表达
            num = num.replaceAll("0+?$", "");//去掉后面无用的零
            num = num.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return num;
    }

    public static String transNumtoY(Double num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

        return decimalFormat.format(num * 10000);
    }

    public static String transNumtoY(Long num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

        // Multiplying by 10000.0 makes the arithmetic double, so 3 gives "30000.00".
        return decimalFormat.format(num * 10000.0);
    }

    /**
     * 换算文件大小单位
     */
    public static String getDataSize(long size) {
        // The pattern always shows two decimals: 1536 gives 1.5 and then "1.50KB".
        DecimalFormat decimalFormat = new DecimalFormat("###.00");

        // b
        if (size < 1024) {
            return size + "bytes";
        }
        // Kb
        else if (size < 1024 * 1024) {
            float kbSize = (float) size / 1024;
            return decimalFormat.format(kbSize) + "KB";
        }
        // Mb
        else if (size < 1024 * 1024 * 1024) {
            float mbSize = (float) size / 1024 / 1024;
            return decimalFormat.format(mbSize) + "MB";
        }
        // Gb
        else if (size < 1024L * 1024 * 1024 * 1024) {
            float gbSize = (float) size / 1024 / 1024 / 1024;
            return decimalFormat.format(gbSize) + "GB";
        }

        // Reached for sizes of 1024 to the fourth power bytes or more; the long literal in the
        // last bound keeps that product from overflowing int.
        return "error";
    }

    public static void shareOut(Context context, String filePath) {
        Uri shareUri;

        // From API 24 a FileProvider content URI is used; its authority, the package name plus
        // ".fileprovider", has to match a provider the app declares, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= 24) {
            shareUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
        } else {
            shareUri = Uri.fromFile(new File(filePath));
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        shareIntent.setType("application/msword");
        // Checking for a receiving activity first means an intent nothing can handle is never
        // started; a toast is shown instead.
        if (isIntentAvailable(context, shareIntent)) {
            context.startActivity(shareIntent);
        } else {
            Toast.makeText(context, "未找到可执行的应用", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        boolean isAvailable = false;

        // A null context or intent gives false without touching the package manager.
        if (context != null && intent != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.queryIntentActivities(intent, 0).size() > 0) {
                isAvailable = true;
            }
        }

        return isAvailable;
    }

    /**
     * 获取本地文件存储目录
     */
    public static String getLocalAppStorageDir(Context context) {
        // The app-specific external directory is created on first use; the mkdirs result is not
        // checked.
        File fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * 获取本地视频文件存储目录
     */
    public static String getLocalVideoStorageDir(Context context) {
        File fileDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return fileDir.getAbsolutePath();
    }

    //根据名称获取外部存储中的目录路径，不存在则创建
    public static String getFilePath(String char1) {
        // Resolves the name against the shared external storage root and creates the whole
        // directory chain if it is absent.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), char1);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    //通过本地路径的String得到文件的uri
    public static Uri getLocalFileUri(Context context, String realPathFromUri) {
        Uri uri = null;
        File file = new File(realPathFromUri);
        // Below API 24 a file URI is returned. From 24 it is a FileProvider URI under the
        // APPLICATION_ID-based authority, or null if getUriForFile throws.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            /**
             * 7.0 及以上通过FileProvider获取Uri
             */
            try {
                String providerName = context.getPackageName();
                uri = FileProvider.getUriForFile(context, CommonConstants.APPLICATION_ID + ".provider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    /**
     * 刷新文件
     */
    public static void refreshFile(Context context, String path) {
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        // The broadcast asks the media scanner to index the file at this path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
        context.sendBroadcast(intent);
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            //0xFF是截取末8位的意思,这里返回16进制表示的字符串
            String hex = Integer.toHexString(0xFF & bytes[i]);
            // Masking with 0xFF turns a signed byte such as -1 into 255. A one-digit result like
            // "a" is padded to "0a", so each byte gives exactly two lowercase hex characters.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Produces a 32-character MD5 hex string from the key's bytes in the platform default charset.
     * If MD5 is not available, it falls back to the decimal String hashCode.
     */
    public static String hashKey(String key) {
        String cacheKey;
        try {
            //生成MessageDigest类型的对象,MD5算法表示
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            //哈希计算，
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * 获取窗口高度
     */
    public static int getWinHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
