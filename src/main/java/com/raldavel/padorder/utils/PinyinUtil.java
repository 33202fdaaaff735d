/*
 * Builds a lowercase initials string from Chinese text with pinyin4j, leaving other characters as
 * they are.
 */
package com.raldavel.padorder.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    /**
     * 汉字取拼音首字母（小写），其他字符不变："宫保鸡丁" 得 "gbjd"
     */
    public static String getFirstLetters(String ChineseLanguage) {
        // Surrounding whitespace is trimmed first; a null argument throws NullPointerException.
        char[] cl_chars = ChineseLanguage.trim().toCharArray();
        String hanyupinyin = "";
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            for (char cl_char : cl_chars) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(cl_char, defaultFormat);
                if (pinyins != null && pinyins.length > 0) {
                    // A character with several readings uses only its first listed reading.
                    hanyupinyin += pinyins[0].charAt(0);
                } else {
                    // Characters with no pinyin are copied through unchanged; for example, "A宫"
                    // gives "Ag".
                    hanyupinyin += cl_char;
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // If the format combination is rejected, the initials gathered so far are returned.
            e.printStackTrace();
        }
        return hanyupinyin;

    }

}
