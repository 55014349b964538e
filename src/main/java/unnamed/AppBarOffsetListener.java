/*
 * Forwards AppBarLayout offset changes to the refresh layout as two flags. The first is true at
 * offset 0 or above. The second is true when scroll range plus offset is at most 0; for example,
 * range 300 with offset -300 gives true.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final RefreshOffsetHandler refreshLayout;

    AppBarOffsetListener(RefreshOffsetHandler refreshPageRecyclerFragment) {
        this.refreshLayout = refreshPageRecyclerFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The held handler must be an o000O0 instance, or the cast throws.
        com.scwang.smartrefresh.layout.impl.o000O0 refreshLayout = (com.scwang.smartrefresh.layout.impl.o000O0) this.refreshLayout;
        refreshLayout.onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
    }
}
