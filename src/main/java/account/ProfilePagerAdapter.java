package account;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages that are already children of the pager in its layout, in the order they are added.
 */
public final class ProfilePagerAdapter extends PagerAdapter {
    /**
     * The order of addPage calls sets each page's position.
     */
    private final ArrayList<View> pages = new ArrayList<>();

    public void addPage(View page) {
        pages.add(page);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return pages.get(position);
    }

    /**
     * Left empty: the pages stay children of the pager, so nothing is removed or rebuilt.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
