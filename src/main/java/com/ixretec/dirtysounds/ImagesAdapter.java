/*
 * Binds each ImageItem to a square cell in a four-column grid; a tap plays the item's sound and
 * marks the cell as selected with a green tint and a larger scale. All cells share one MediaPlayer
 * and lastSelectedPosition. playSound replaces any running player, and tapping the selected cell
 * again stops playback and clears the selection. The click handler counts taps, and on the second
 * one it hands the action to the AdListener to run after an interstitial; otherwise the action
 * runs at once. When a cell is rebound, resetImageState restores its look from
 * lastSelectedPosition.
 */
package com.ixretec.dirtysounds;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    private final Context context;
    private final List<ImageItem> items;
    /**
     * One player shared by all cells; it is null when nothing is playing, after playback
     * completes, or after the selected cell is tapped again.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Counts taps on every cell for the adapter's lifetime and is never reset, so the ad path at
     * clickCount == 2 is taken once.
     */
    private int clickCount = 0;
    /**
     * May be null; the click handler then always runs the action directly.
     */
    private final AdListener adListener;

    public interface AdListener {
        void onShowAd(Runnable onAdClosed);
    }

    /**
     * NO_POSITION means no cell is selected.
     */
    private int lastSelectedPosition = RecyclerView.NO_POSITION;

    public ImagesAdapter(Context context, List<ImageItem> items, AdListener listener) {
        this.context = context;
        this.items = items;
        this.adListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // The position is captured here and closed over by the click lambdas, so a tap acts on the
        // position the cell had when it was bound.
        int adapterPosition = holder.getAdapterPosition();
        ImageItem item = items.get(adapterPosition);
        holder.imageView.setImageResource(item.getImageResId());

        // columns must match the grid's span count of 4. For example, screenWidth 1080 px and
        // margin 8 px give totalMargin 8 * 5 * 2 = 80 and imageSize (1080 - 80) / 4 = 250 px per
        // side.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int columns = 4;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.recycler_view_spacing);
        int totalMargin = margin * (columns + 1) * 2;  // sol + sağ * (kolon sayısı + 1)
        int imageSize = (screenWidth - totalMargin) / columns;

        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = imageSize;
        params.height = imageSize;
        holder.imageView.setLayoutParams(params);

        holder.imageView.setOnClickListener(view -> playSound(item.getSoundResId()));

        // Recycled views must be reset, because a view bound to a new position would otherwise
        // keep the selected look of the cell it last showed.
        resetImageState(holder, adapterPosition != lastSelectedPosition);

        holder.imageView.setOnClickListener(view -> {
            clickCount++;

            Runnable clickAction = () -> {
                // A tap on the selected cell toggles it off: playback ends, the player is
                // released, and the cell returns to normal scale.
                if (lastSelectedPosition == adapterPosition) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    holder.imageView.clearColorFilter();
                    holder.imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
                    lastSelectedPosition = RecyclerView.NO_POSITION;
                } else {
                    // This asks for the old selection to be rebound. When that happens
                    // lastSelectedPosition already holds the new cell, so resetImageState clears
                    // the old cell's tint and scale.
                    if (lastSelectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(lastSelectedPosition);
                    }
                    playSound(item.getSoundResId());
                    holder.imageView.setColorFilter(Color.argb(50, 0, 255, 0));
                    holder.imageView.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200);
                    lastSelectedPosition = adapterPosition;
                }
            };

            // On the second tap the action goes to the listener, which runs it once the ad is
            // closed, fails, or is absent. Current playback is stopped first, so a sound that the
            // action starts at once keeps playing.
            if (adListener != null && clickCount == 2) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                adListener.onShowAd(clickAction);
            } else {
                clickAction.run();
            }
        });
    }

    /**
     * true gives the unselected look (no tint, scale 1.0). false gives the selected look: a
     * translucent green tint at scale 0.95, smaller than the 1.5 scale a tap applies.
     */
    private void resetImageState(ViewHolder holder, boolean isOtherThanLastSelected) {
        if (isOtherThanLastSelected) {
            holder.imageView.clearColorFilter();
            holder.imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
        } else {
            holder.imageView.setColorFilter(Color.argb(50, 0, 255, 0));
            holder.imageView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(200);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the cell's ImageView so that binding does not search the layout each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder( View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Stops and releases any current player before it creates the next one, so only the newest
     * sound plays.
     */
    private void playSound(int soundResId) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, soundResId);
        mediaPlayer.start();
        // A finished player is released, and clearing the field keeps a later call from stopping
        // it.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            mediaPlayer = null;
        });
    }
}
