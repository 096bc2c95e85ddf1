/*
 * Binds Chapter records into RecyclerView cards with three text views: the chapter number, its
 * English name and its Arabic title, the last held in a CustomTextView. A shared text color, size
 * and asset font, plus a card background color, come from fields filled by the preference setters
 * and are applied to all three views on each bind. Rows slide in from below or above depending on
 * whether the bound position is past the previous one. A click listener set through
 * setOnItemClickListener reports the clicked row's current adapter position.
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
import com.az.muslim.entity.Chapter;
import com.az.muslim.intfc.Interfaces;
import com.az.muslim.view.CustomTextView;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder>
{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<Chapter> mList;
    private Interfaces.OnItemClickListener mOnItemClickListener;
    // preference
    private int textSize,textColor,backColor;  private String textStyle;
    /**
     * Position of the most recently bound row, used only to choose the slide direction of the next
     * one.
     */
    private int prevPosition = 0;

    public HomeAdapter(Context context, ArrayList<Chapter> chapterArrayList)
    {
        mContext = context;
        mList = chapterArrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = mLayoutInflater.inflate(R.layout.item_home,parent,false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeHolder holder, int position)
    {
        // Only rows bound after a listener is registered get the click handler, so register it
        // before the list is shown.
        if (mOnItemClickListener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // getAdapterPosition is read at click time so the index matches the row's
                    // current place in the list, not where it was first bound.
                    mOnItemClickListener.onClick(v,holder.getAdapterPosition());
                }
            });
        }

        Chapter chapter = mList.get(position);

        // String.valueOf is required because TextView.setText(int) would treat the number as a
        // string resource id; chapter 3 is shown as "3".
        holder.tvChapNumber.setText(String.valueOf(chapter.getChapNumber()));
        holder.tvChapName.setText(chapter.getChapName());
        holder.tvChapArabic.setText(chapter.getChapArabic());

        holder.tvChapNumber.setTextColor(textColor);
        holder.tvChapName.setTextColor(textColor);
        holder.tvChapArabic.setTextColor(textColor);

        holder.tvChapNumber.setTextSize(textSize);
        holder.tvChapName.setTextSize(textSize);
        holder.tvChapArabic.setTextSize(textSize);

        // The font file name comes from textStyle, so "Amiri" loads "fonts/Amiri.ttf"; the same
        // typeface is applied to the number, name and Arabic title.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/"+ textStyle +".ttf");
        holder.tvChapNumber.setTypeface(typeface);
        holder.tvChapName.setTypeface(typeface);
        holder.tvChapArabic.setTypeface(typeface);

        holder.cardView.setCardBackgroundColor(backColor);

        // A bound position above prevPosition (scrolling down) starts the row 150 px lower; a
        // lower one starts it 150 px higher.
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
        public TextView tvChapNumber,tvChapName;
        public CustomTextView tvChapArabic;

        public CardView cardView;

        HomeHolder(View view)
        {
            super(view);
            tvChapNumber = view.findViewById(R.id.tvChapNumber);
            tvChapName = view.findViewById(R.id.tvChapName);
            tvChapArabic = view.findViewById(R.id.tvChapArabic);
            cardView = view.findViewById(R.id.cardView);
        }
    }

    public void setOnItemClickListener(Interfaces.OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * Swaps in the new list and redraws everything; call it after changing any preference setter
     * so visible rows pick up the new style.
     */
    public void updateList(ArrayList<Chapter> chapterArrayList)
    {
        mList = chapterArrayList;
        notifyDataSetChanged();
    }

    // preference
    public void setTextSize(int textSize)
    {
        // Stored only; rows already on screen keep their old size until they are bound again.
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
