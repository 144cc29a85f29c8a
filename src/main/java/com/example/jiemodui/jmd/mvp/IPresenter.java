/*
 * Contract with a single no-argument method, detachView, that every implementer must provide.
 */
package com.example.jiemodui.jmd.mvp;

public interface IPresenter {
    void detachView();
}
