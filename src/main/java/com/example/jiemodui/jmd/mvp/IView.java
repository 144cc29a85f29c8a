/*
 * Empty interface: implementing it adds no methods, only a shared type.
 */
package com.example.jiemodui.jmd.mvp;

public interface IView {
}
