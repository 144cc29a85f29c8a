/*
 * Factory interface that returns a holder of its generic type.
 */
package com.example.jiemodui.jmd.view.banner;

/**
 * 创建 holder
 */
public interface LJNCBViewHolderCreator<Holder> {
    public Holder createHolder();
}
