/*
 * Supplies one full-size image page per resource id to a ViewPager; an empty array gives zero
 * pages.
 */
package com.solmelio.gansu.main.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 引导页：每页一张图，点击最后一页结束引导
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final int[] images;

    public GuidePagerAdapter(Activity activity, int[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own ImageView, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(images[position]);
        // Only the last page finishes the activity when tapped, ending the guide; with three
        // images that is position 2.
        if (position == images.length - 1) {
            image.setOnClickListener(v -> activity.finish());
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same ImageView that instantiateItem added.
        container.removeView((View) object);
    }
}
