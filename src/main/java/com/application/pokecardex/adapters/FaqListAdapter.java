/*
 * Feeds a list view with one row per entry of two parallel string arrays, showing the title and
 * subtitle at the same index in the faq_row layout. The row count comes from titles alone, so
 * subtitles needs at least as many entries or getView fails on the last positions.
 */
package com.application.pokecardex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.application.pokecardex.R;

public class FaqListAdapter extends BaseAdapter {

    public Context context;
    public String[] titles;
    public String[] subtitles;

    public FaqListAdapter(Context context, String[] titles,  String[] subtitles) {
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        String title = titles[position];
        String subtitle = subtitles[position];

        // A recycled row is reused as is and only its two texts are replaced. Inflating with
        // attachToRoot false lets the list view attach the row itself.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.faq_row, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView)view.findViewById(R.id.subtitle)).setText(subtitle);
        return view;
    }
}
