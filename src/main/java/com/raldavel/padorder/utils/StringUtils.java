/*
 * Collects helpers for emptiness checks, lowercase MD5 hex digests, two-decimal number text, and
 * fixed-width fields measured in GB2312 bytes. initString and StringFormat both rely on cut,
 * byteLength and spaces. cut keeps whole code points while their byte total fits within width, and
 * spaces then fills the remainder. As a result, every result occupies exactly width bytes whenever
 * width is zero or more.
 */
package com.raldavel.padorder.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public class StringUtils {
    /**
     * 报文用的编码，定长字段按这个编码的字节数计算
     */
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * null、空字符串、空集合为空；数字等其他对象不为空
     */
    public static boolean isObjectEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Arrays, numbers and every other type count as non-empty, even an array of length 0.
        return false;
    }

    public static boolean isObjectNotEmpty(Object obj) {
        return !isObjectEmpty(obj);
    }

    /**
     * MD5，小写十六进制
     */
    public static String MD5Encode(String text) {
        try {
            // The text is hashed as UTF-8 bytes, so a null argument throws before digesting.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255. Without the mask, the int
                // -1 would format as ffffffff instead of ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch is not expected to
            // run.
            throw new RuntimeException(e);
        }
    }

    /**
     * 定长字段，左对齐：右边补空格到 width 字节（GB2312），过长时按字节截断（不截半个汉字）。null 当作空字符串
     */
    public static String initString(String text, int width) {
        String cut = cut(text, width);
        // For example, "菜A" with width 6: 菜 takes 2 bytes and A takes 1, so cut keeps both (3
        // bytes) and 3 spaces follow.
        return cut + spaces(width - byteLength(cut));
    }

    /**
     * 定长字段，右对齐：左边补空格到 width 字节（GB2312），过长时按字节截断（不截半个汉字）
     */
    public static String StringFormat(int width, String text) {
        String cut = cut(text, width);
        // Mirrors initString with the padding placed first. For example, "A" with width 4 becomes
        // three spaces followed by A.
        return spaces(width - byteLength(cut)) + cut;
    }

    /**
     * 保留两位小数
     */
    public static String TWO(double value) {
        // Locale.US keeps the decimal separator a dot whatever the device locale is. For example,
        // 3.5 gives "3.50".
        return String.format(Locale.US, "%.2f", value);
    }

    private static int byteLength(String text) {
        return text.getBytes(GB2312).length;
    }

    private static String cut(String text, int width) {
        if (text == null) {
            return "";
        }
        int bytes = 0;
        int end = 0;
        while (end < text.length()) {
            // offsetByCodePoints steps over a whole surrogate pair, so a character outside the BMP
            // is measured and then kept or dropped as one unit.
            int next = text.offsetByCodePoints(end, 1);
            int len = byteLength(text.substring(end, next));
            // For example, "菜菜" with width 3: the first character fits at 2 bytes, but the second
            // would make 4, which is more than 3. cut returns "菜", and the caller pads 1 space.
            if (bytes + len > width) {
                break;
            }
            bytes += len;
            end = next;
        }
        return text.substring(0, end);
    }

    private static String spaces(int count) {
        StringBuilder sb = new StringBuilder();
        // A count of zero or less leaves the loop without running, so the result is an empty
        // string.
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
