// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.EntryXComparator (not served by
// any registry here): orders entries by their x value.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

public class EntryXComparator implements Comparator<Entry> {

    @Override
    public int compare(Entry entry1, Entry entry2) {
        return Float.compare(entry1.getX(), entry2.getX());
    }
}
