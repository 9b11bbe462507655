package app.pages;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The page count follows the layout manager's rows, so it changes only after a rebuild.
 */
public final class PagesPagerAdapter extends e0_2 {
    public final PagesViewModel viewModel;

    public PagesPagerAdapter(FragmentManager fm, PagesViewModel viewModel) {
        super(fm);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public final int c() {
        return viewModel.layoutManager.getItemCount();
    }

}
