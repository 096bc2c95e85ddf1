/*
 * Binds a list of Hadith entries into RecyclerView cards that show the narrator, then " : ", then
 * the English text. Text size, text color, font name and card color are stored in adapter fields
 * by the preference setters and applied on every bind, so the setters must run before rows are
 * bound. Each bind also slides the row in with BaseActivity.animate, picking the direction by
 * comparing the new position with the last bound one in prevPosition. updateList swaps the backing
 * list and redraws every row.
 */
package com.az.muslim.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.az.muslim.R;
import com.az.muslim.base.BaseActivity;
import com.az.muslim.entity.Hadith;
import com.az.muslim.intfc.Interfaces;

import java.util.ArrayList;

public class HadithAdapter extends RecyclerView.Adapter<HadithAdapter.HomeHolder>
{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<Hadith> mList;
    private Interfaces.OnItemClickListener mOnItemClickListener;
    // preference
    private int textSize,textColor,backColor;  private String textStyle;
    /**
     * Last adapter position that was bound; onBindViewHolder compares the next position against it
     * to tell scrolling down from scrolling up.
     */
    private int prevPosition = 0;

    public HadithAdapter(Context context, ArrayList<Hadith> hadithArrayList)
    {
        mContext = context;
        mList = hadithArrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = mLayoutInflater.inflate(R.layout.item_hadith,parent,false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeHolder holder, int position)
    {
        // The click listener is attached only if one was registered before this row was bound;
        // rows bound earlier stay without it until they are bound again.
        if (mOnItemClickListener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read when the click happens, not taken from the bind, so it
                    // stays correct after items move.
                    mOnItemClickListener.onClick(v,holder.getAdapterPosition());
                }
            });
        }

        Hadith hadith = mList.get(position);

        String strHadith = hadith.getNarratedBy() + " : ";
        holder.tvNarratedBy.setText(strHadith);
        holder.tvHadith.setText(hadith.getEnglish());

        holder.tvNarratedBy.setTextColor(textColor);
        holder.tvHadith.setTextColor(textColor);

        holder.tvNarratedBy.setTextSize(textSize);
        holder.tvHadith.setTextSize(textSize);

        // The font is loaded from assets by name, so a textStyle of "Roboto" reads
        // "fonts/Roboto.ttf"; a new Typeface is created on every bind.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/"+ textStyle +".ttf");
        holder.tvNarratedBy.setTypeface(typeface);
        holder.tvHadith.setTypeface(typeface);

        holder.cardView.setCardBackgroundColor(backColor);

        // Binding position 5 after 4 passes true, so the row slides up from 150 px below; binding
        // 3 after 4 slides it down from above.
        BaseActivity.animate(holder, position > prevPosition);
        prevPosition = holder.getAdapterPosition();
    }

    @Override
    public int getItemCount()
    {
        return mList.size();
    }

    public class HomeHolder extends RecyclerView.ViewHolder
    {
        public TextView tvNarratedBy,tvHadith;
        public CardView cardView;

        HomeHolder(View view)
        {
            super(view);
            tvNarratedBy = view.findViewById(R.id.tvNarratedBy);
            tvHadith = view.findViewById(R.id.tvHadith);
            cardView = view.findViewById(R.id.cardView);
        }
    }

    public void setOnItemClickListener(Interfaces.OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * Replaces the list reference and rebinds all rows, which also applies any style values set
     * since the last bind.
     */
    public void updateList(ArrayList<Hadith> hadithArrayList)
    {
        mList = hadithArrayList;
        notifyDataSetChanged();
    }

    // preference
    public void setTextSize(int textSize)
    {
        // Only stores the value; TextView.setTextSize reads it as scaled sp, and it reaches rows
        // on their next bind.
        this.textSize = textSize;
    }
    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }
    public void setBackColor(int backColor)
    {
        this.backColor = backColor;
    }
    public void setTextStyle(String textStyle)
    {
        this.textStyle = textStyle;
    }

}
