/*
 * ArrayList of Void elements, so the only element it can hold is null.
 */
package com.hz.baserequest.api;

import java.util.ArrayList;

public class EmptyListBean extends ArrayList<Void> {
}
