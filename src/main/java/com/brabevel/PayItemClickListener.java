/*
 * Told the position of the pay method row that was clicked.
 */
package com.brabevel;

public interface PayItemClickListener {

    void onItemClick(int position);
}
