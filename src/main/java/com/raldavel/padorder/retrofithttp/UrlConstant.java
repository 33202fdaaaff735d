/*
 * Holds a static, non-final base address string, so other code may reassign it at runtime.
 */
package com.raldavel.padorder.retrofithttp;

public class UrlConstant {

    static public String NEWE_URL      = "http://gateway.example/";//注册绑定的基础地址
}
