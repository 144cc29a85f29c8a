package com.example.jiemodui.jmd.view.banner;

/**
 * 创建 holder
 */
public interface LJNCBViewHolderCreator<LJNHolder> {
    /**
     * LJNHolder here is a type variable, not the LJNHolder interface.
     */
    public LJNHolder createHolder();
}
