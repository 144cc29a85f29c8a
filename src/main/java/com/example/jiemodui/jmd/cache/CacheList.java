/*
 * Serializable holder that wraps a single list of any element type.
 */
package com.example.jiemodui.jmd.cache;

import java.io.Serializable;
import java.util.List;

public class CacheList<T> implements Serializable {
    public List<T> list;
}
