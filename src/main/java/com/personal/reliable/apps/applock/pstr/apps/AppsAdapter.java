/*
 * BaseAdapter that shows each AppInfo as one app_row holding its icon and label, in the order of
 * the list it was given.
 */
package com.personal.reliable.apps.applock.pstr.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.threestar.applockpro.R;

import java.util.ArrayList;

/**
 * One row per app: its icon and its name.
 */
public class AppsAdapter extends BaseAdapter {

    /**
     * Kept by reference, so the rows follow whatever order the caller sorted this list into.
     */
    private ArrayList<AppInfo> apps;

    public AppsAdapter(ArrayList<AppInfo> apps) {
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered and inflates app_row only otherwise; both
        // views are then refilled, so no stale icon or name survives.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_row, parent, false);
        AppInfo app = apps.get(position);
        ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(app.getIcon());
        ((TextView) convertView.findViewById(R.id.app_name)).setText(app.getAppName());
        return convertView;
    }
}
