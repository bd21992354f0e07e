/*
 * Supplies a grid with six fixed cells, each built from the grid_lay layout with the title from
 * result and the image from imageId at the same index. getView builds every cell fresh and tags
 * both its text and image views with the cell's position, so a click handler can read back which
 * cell was tapped.
 */
package com.valsanor.opera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class gridAdaptor extends BaseAdapter {

    String [] result = {"Opera Mini Browser","Opera Mini Web Browser","Using Opera Link","Opera Mini Beta","Opera Mini Fast Web Browser","Opera Download Video"};
    int [] imageId = {R.drawable.nopic,R.drawable.nopic,R.drawable.nopic,R.drawable.nopic,R.drawable.nopic,R.drawable.nopic};
    private Context context;
    private LayoutInflater inflater=null;
    public gridAdaptor(Context c){
        context = c;
        inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // The count comes from result alone, so imageId must hold at least as many entries or
        // getView throws for the later positions.
        return result.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = new ViewHolder();
        View rowView;

        // The recycled view passed in is ignored; a new cell is inflated on every call.
        rowView = inflater.inflate(R.layout.grid_lay,null);
        holder.textView = rowView.findViewById(R.id.txtv);
        holder.img = rowView.findViewById(R.id.imgv);

        holder.textView.setText(result[position]);
        holder.img.setImageResource(imageId[position]);
        // The tag is the boxed int position, which a click handler can cast back to int, for
        // example 2 for the third cell.
        holder.img.setTag(position);
        holder.textView.setTag(position);

        return rowView;
    }


    public class ViewHolder {
        TextView textView;
        ImageView img;
        RelativeLayout rev;
    }

}
