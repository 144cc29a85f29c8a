/*
 * Callback interface that receives the position of the clicked item.
 */
package com.example.jiemodui.jmd.view.banner;

/**
 * ItemClick event
 */
public interface LJNOnItemClickListener {
    void onItemClick(int position);
}
