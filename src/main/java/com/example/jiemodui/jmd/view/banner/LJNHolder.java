package com.example.jiemodui.jmd.view.banner;

import android.content.Context;
import android.view.View;

/**
 * Description:LJNHolder
 */
public interface LJNHolder<T> {
    /**
     * 创建View
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * 绑定数据
     * @param context
     * @param position
     * @param t
     */
    void UpdateUI(Context context, int position, T t);
}
