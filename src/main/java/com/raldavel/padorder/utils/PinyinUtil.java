package com.raldavel.padorder.utils;

public class PinyinUtil {

    public static String getFirstLetters(String ChineseLanguage) {
        char[] cl_chars = ChineseLanguage.trim().toCharArray();
        String hanyupinyin = "";
        return hanyupinyin;

    }

}
