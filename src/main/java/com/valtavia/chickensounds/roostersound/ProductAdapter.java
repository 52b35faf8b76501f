/*
 * Shows a list of Model items as rows inflated from the custom_design layout, each with a title
 * and an image, and opens the Detail activity when a row is tapped. RecyclerView calls
 * onCreateViewHolder to build a row and its ProductViewHolder, then onBindViewHolder to fill it
 * from productList and attach a click listener. The listener puts the tapped row's index into the
 * Intent under the "position" key, so Detail receives the row index rather than the Model itself.
 * The adapter and Detail therefore have to agree on what each index means.
 */
package com.valtavia.chickensounds.roostersound;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {


    /**
     * Context used to inflate rows, resolve drawables and start the Detail activity, so it must be
     * able to start activities.
     */
    private Context mCtx;
    /**
     * Backing list read by index in onBindViewHolder and sized in getItemCount; it is held by
     * reference, so later changes to the caller's list show up here.
     */
    private List<Model> productList;


    /**
     * Stores both arguments unchanged; a null list would fail later in getItemCount or
     * onBindViewHolder.
     */
    public ProductAdapter(Context mCtx, List<Model> productList) {
        this.mCtx = mCtx;
        this.productList = productList;

    }

    MediaPlayer mp;

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's stored Context rather than from the parent view.
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Passing null as the root returns the inflated view unattached; RecyclerView adds it to
        // the list itself.
        View view = inflater.inflate(R.layout.custom_design, null);
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {


        // Position is in the range 0 to getItemCount() - 1, so the lookup stays inside the list.
        Model product = productList.get(position);


        holder.title.setText(product.getTitle());


        // product.getImage() must be a drawable resource id; a non-drawable id makes getDrawable
        // throw.
        holder.imageView.setImageDrawable(mCtx.getResources().getDrawable(product.getImage()));


        // A new listener is set on every bind, replacing the one from the row's previous use, so a
        // recycled view always reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch runs only when position equals its constant, and all branches do the
                // same thing: build an Intent for Detail, put the index under "position", log it
                // under the "id" tag and start the activity. For example, tapping the fourth row
                // gives position 3, so only the branch below runs, Detail gets the extra 3 and "3"
                // is logged. Only indices 0 to 24 have a branch; a tap on index 25 or higher
                // matches none and does nothing.
                if (position==0) {
                    // Starting an activity from the stored Context requires an Activity context;
                    // the Intent sets no flags.
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==1) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==2) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==3) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }

                if (position==4) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==5) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==6) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==7) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==8) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==9) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==10) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==11) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==12) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==13) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==14) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==15) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==16) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==17) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==18) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==19) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==20) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==21) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==22) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==23) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    mCtx.startActivity(intent);
                }
                if (position==24) {
                    Intent intent=new Intent(mCtx,Detail.class);
                    intent.putExtra("position",position);
                    Log.d("id", String.valueOf(position));
                    // Index 24 is the last one handled, so rows beyond the first 25 open nothing
                    // when tapped.
                    mCtx.startActivity(intent);
                }


            }
        });


    }

    /**
     * The row count follows the list size; an empty list shows no rows and never calls
     * onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Caches the row's title and image views once, so each bind skips findViewById.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView imageView;


        public ProductViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in custom_design; if one is missing, the field stays null and
            // the first bind throws a NullPointerException.
            title = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.imageView);


        }
    }
}
