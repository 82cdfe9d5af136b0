/*
 * Builds, but does not show, a QMUI tip dialog on the activity App.activity currently holds;
 * callers show and dismiss it.
 */
package com.ql.app.framework.utils;

import com.ql.app.App;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 提示框
 */
public class TipUtil {

    /**
     * @param iconType QMUITipDialog.Builder的图标类型
     * @param msg      提示文字
     * @return 当前Activity上的提示框
     */
    public static QMUITipDialog createTip(int iconType, String msg) {
        return new QMUITipDialog.Builder(App.activity.get())
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
    }
}
