/*
 * Declares a source of card views: a count, and a LinearLayout for each position.
 */
package net.obdatia.pingpong.adapter;

import android.widget.LinearLayout;

public interface GetModelCard {
    int getCount();

    LinearLayout getCardViewAt(int position);
}
