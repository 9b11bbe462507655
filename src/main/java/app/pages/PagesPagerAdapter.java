/*
 * Feeds a fragment pager from the view model's layout manager: the page count is its item count,
 * and each position's fragment comes from that position's holder.
 */
package app.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PagesPagerAdapter extends FragmentPagerAdapter {
    public final PagesViewModel viewModel;

    public PagesPagerAdapter(FragmentManager fm, PagesViewModel viewModel) {
        super(fm);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public final int getCount() {
        // Reports whatever the last rebuild produced; nothing in this adapter calls rebuild
        // itself.
        return viewModel.layoutManager.getItemCount();
    }

    /** The page of the layout manager's holder at this position: a new fragment each time. */
    @Override
    public final Fragment getItem(int position) {
        return viewModel.layoutManager.getHolder(position).createPage();
    }

}
