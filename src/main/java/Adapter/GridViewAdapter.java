/*
 * Binds a list of ImageItem entries to grid cells, showing each item's title as text, a drawable
 * whose resource name equals the title as the image, and a sign-specific background color. getView
 * reuses recycled rows through a ViewHolder stored in the row's tag, so the three child lookups
 * happen only when a row is first inflated.
 */
package Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritec.astrology.horoscope.R;

import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<ImageItem> {
    /**
     * Holds the drawable ID resolved for the most recently bound row; every getView call
     * overwrites it.
     */
    public  int resID;

    private Context context;
    private int layoutResourceId;
    /**
     * The constructor replaces this list with its argument, so positions index into the same list
     * the superclass was given.
     */
    private ArrayList<ImageItem> data = new ArrayList<>();

    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        if (row == null) {
            // Inflation goes through the context cast to Activity, so the adapter must be built
            // with an Activity context or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imageTitle = (TextView) row.findViewById(R.id.text);
            holder.image = (ImageView) row.findViewById(R.id.image);
            holder.layout_bg = (LinearLayout)row.findViewById(R.id.row_layout_bg);
            // Caching the holder in the tag lets a recycled row skip the findViewById calls on
            // later binds.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }


        ImageItem item = data.get(position);
        holder.imageTitle.setText(item.getTitle());

        // Looks up a drawable named exactly like the title: the title "leo" resolves to the ID of
        // the drawable named leo, and getIdentifier returns 0 when no drawable has that name.
        resID = context.getResources().getIdentifier(item.getTitle(),"drawable",context.getPackageName());
        // A null title makes this switch throw NullPointerException, and a title that matches no
        // case leaves the background as it already was.
        switch (item.getTitle()){
            case "aries":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_aries));
                break;
            case "leo":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_leo));
                break;
            case "libra":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_libra));
                break;
            case "capricorn":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_capricon));
                break;
            case "cancer":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_cancer));
                break;
            case "scorpio":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_scorpio));
                break;
            case "pisces":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_pisces));
                break;
            case "taurus":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_taurus));
                break;
            case "sagittarius":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_sagittarius));
                break;
            case "gemini":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_gemini));
                break;
            case "virgo":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_virgo));
                break;
            case "aquarius":
                holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_aquarius));
                break;
        }

        holder.image.setImageResource(resID);

        return row;
    }

    /**
     * Holds the child views of one inflated row, so rebinding can set them directly.
     */
    static class ViewHolder {
        TextView imageTitle;
        ImageView image;
        LinearLayout layout_bg;
    }
}
