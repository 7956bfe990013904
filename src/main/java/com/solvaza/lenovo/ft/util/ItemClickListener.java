/*
 * Callback for a click on one list item, passing its view, position and a control id string.
 */
package com.solvaza.lenovo.ft.util;

import android.view.View;

public interface ItemClickListener {
    public abstract void onItemClick(View view, int position, String controlId);
}
