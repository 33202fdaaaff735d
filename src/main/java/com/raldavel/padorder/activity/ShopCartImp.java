/*
 * Callback pair for adding or removing the item at a position.
 */
package com.raldavel.padorder.activity;

import android.view.View;

public interface ShopCartImp {
    void add(View view,int pos);
    void remove(View view,int pos);
}
