package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.util.ArrayList;

import ads.MoreAppItem;

/**
 * The Back screen's "more apps" grid: each app's logo and name.
 */
public final class AppGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<MoreAppItem> apps;

    public AppGridAdapter(Activity activity, ArrayList<MoreAppItem> apps) {
        this.activity = activity;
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
        // The position doubles as the id, so an id follows the slot, not the app, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row the grid recycles when there is one. Inflating with attachToRoot false
        // leaves adding the row to the grid.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_more_app, parent, false);
        MoreAppItem app = apps.get(position);
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(app.name);
        // Glide ties the load to the activity's lifecycle, so pending loads stop once it is
        // destroyed.
        Glide.with(activity).load(app.logo).into((ImageView) view.findViewById(R.id.iv_app_logo));
        return view;
    }
}
