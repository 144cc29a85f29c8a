/*
 * Banner made of a ViewPager that fills a RelativeLayout, with a row of indicator dots laid over
 * it at the bottom. setPages gives the pager an adapter that builds a fresh holder per page, fills
 * it with the item at that position and wires its click to report the position, which is the data
 * index because pages map one to one onto items. The dots are rebuilt from the current page
 * whenever a page is selected. A Handler runnable advances the page every turningTime
 * milliseconds, wrapping after the last page, until stopTurning. Setters return this so calls can
 * be chained.
 */
package com.example.jiemodui.jmd.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner: one page per data item made by the holders, indicator dots, auto-turning, and a
 * click handing the data index to the listener.
 */
public class LJNConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * Starts empty so the turner and dots work before setPages; setPages replaces it with the
     * caller's list itself, not a copy.
     */
    private List<T> data = new ArrayList<>();
    private int[] indicatorIds;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private LJNOnItemClickListener onItemClickListener;
    /**
     * Bound to the looper of the thread that builds the view, so page turns run on that thread.
     */
    private final Handler handler = new Handler();
    private long turningTime;
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            // Read on each run so a new data list is picked up; with no pages the runnable only
            // reschedules itself.
            int count = data.size();
            if (count > 0) {
                // Wraps with modulo: on page 2 of 3, (2 + 1) % 3 gives 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            // Reposts itself, so turning goes on until stopTurning removes it.
            handler.postDelayed(this, turningTime);
        }
    };

    public LJNConvenientBanner(Context context) {
        this(context, null);
    }

    public LJNConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        // Added after the pager so the dots draw above the pages.
        addView(indicator);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        // The internal listener keeps the dots in step with the page and forwards each event to
        // the caller's listener, if one is set.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public LJNConvenientBanner<T> setPages(final LJNCBViewHolderCreator creator, final List<T> data) {
        this.data = data;
        // The adapter reads the list passed here, the same one stored in data.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new holder per page so each keeps its own view; UpdateUI must follow
                // createView.
                LJNHolder<T> holder = (LJNHolder<T>) creator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, data.get(position));
                // position is captured per page, so a click reports the index of that page's item.
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position);
                });
                // The page view is both added and returned, so isViewFromObject compares by
                // identity and destroyItem can remove it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots for the new page count.
        updateIndicator();
        return this;
    }

    /**
     * ids: {focused dot, unfocused dot} drawables.
     */
    public LJNConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        updateIndicator();
        return this;
    }

    public LJNConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The dots always sit at the bottom, plus left, right or centre; the margins here and the
        // dots' padding are raw pixels.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        lp.setMargins(10, 10, 10, 10);
        indicator.setLayoutParams(lp);
        return this;
    }

    public LJNConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Held rather than added to the pager; the internal listener calls it after updating the
        // dots.
        onPageChangeListener = listener;
        return this;
    }

    public LJNConvenientBanner<T> setOnItemClickListener(LJNOnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public LJNConvenientBanner<T> startTurning(long ms) {
        // Clears any pending turn first, so repeated calls don't run two loops.
        stopTurning();
        turningTime = ms;
        // The first turn comes after ms, not at once.
        handler.postDelayed(turner, ms);
        return this;
    }

    public void stopTurning() {
        // Does nothing if no turn is pending.
        handler.removeCallbacks(turner);
    }

    // One dot per page, the current one focused; none until setPageIndicator is called.
    private void updateIndicator() {
        // Rebuilt from scratch; for 4 items on page 1, the second dot gets indicatorIds[0] and the
        // other three get indicatorIds[1].
        indicator.removeAllViews();
        if (indicatorIds == null)
            return;
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(i == viewPager.getCurrentItem() ? indicatorIds[0] : indicatorIds[1]);
            indicator.addView(dot);
        }
    }
}
