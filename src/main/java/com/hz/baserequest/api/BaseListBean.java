/*
 * Generic holder whose one public field is a list of T elements.
 */
package com.hz.baserequest.api;

import java.util.List;

public class BaseListBean<T> {
    public List<T> list;
}
