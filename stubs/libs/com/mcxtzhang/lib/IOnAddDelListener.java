// Stand-in for the AnimShopButton library's listener: told the new count after a + or - tap, or
// why the tap changed nothing.
package com.mcxtzhang.lib;

public interface IOnAddDelListener {

    enum FailType {
        COUNT_MIN
    }

    void onAddSuccess(int count);

    void onAddFailed(int count, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailType failType);
}
