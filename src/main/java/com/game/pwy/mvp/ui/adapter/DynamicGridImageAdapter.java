/*
 * Backs a media-picking grid. Its cells show the held LocalMedia items, and while fewer than
 * selectMax are held, one more cell at the end acts as the add button. getItemCount and
 * getItemViewType both work out that extra cell from the list size. onBindViewHolder draws it as a
 * grey "+" that calls the add listener, while media cells load their file with Glide and report
 * taps through the item listener. Callers change the list through getData or addList and must
 * notify the adapter themselves.
 */
package com.game.pwy.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.game.pwy.mvp.widget.HomeDynamicImageView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态的图片/视频网格：显示已选的媒体，未选满时末尾多一个“+”格，点“+”去选择，点媒体预览。
 */
public class DynamicGridImageAdapter extends RecyclerView.Adapter<DynamicGridImageAdapter.ViewHolder> {

    /**
     * The add cell; TYPE_PICTURE marks a media cell.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private final List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine media cells by default; setSelectMax does not refresh the grid by itself.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public DynamicGridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Hands out the live list, so edits made through it show on the next refresh.
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void addList(List<LocalMedia> medias) {
        list.addAll(medias);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with max 9 give 4 cells, the last being "+". 9 items give 9 cells and
        // no "+".
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell just past the last item is the add cell. With a full list no position
        // matches, so every cell is a media cell.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types get the same cell built in code: the image plus a centered text overlay that
        // holds "+" or the video mark.
        FrameLayout itemView = new FrameLayout(mContext);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        HomeDynamicImageView image = new HomeDynamicImageView(mContext);
        image.setScaleType(HomeDynamicImageView.ScaleType.CENTER_CROP);
        itemView.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView mark = new TextView(mContext);
        mark.setGravity(Gravity.CENTER);
        mark.setTextSize(32);
        itemView.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(itemView, image, mark);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // A recycled holder may still have a media load pending, so that load is cleared
            // before the add cell is drawn.
            Glide.with(holder.itemView).clear(holder.image);
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.mark.setText("+");
            holder.mark.setTextColor(Color.parseColor("#666666"));
            // The add listener from the constructor is called without a null check.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the Android Q copy path when one is set, otherwise the original path.
        String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
        holder.image.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(holder.itemView).load(path).centerCrop().into(holder.image);
        // Video items get a play mark, and images clear any text left by a previous binding.
        holder.mark.setText(PictureMimeType.isHasVideo(media.getMimeType()) ? "▶" : "");
        holder.mark.setTextColor(Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time because items may have moved since binding.
            // NO_POSITION means the holder is leaving the list.
            int adapterPosition = holder.getAdapterPosition();
            if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, adapterPosition);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final HomeDynamicImageView image;
        final TextView mark;

        ViewHolder(View itemView, HomeDynamicImageView image, TextView mark) {
            super(itemView);
            this.image = image;
            this.mark = mark;
        }
    }
}
