/*
 * Checks that OrdersPagingSource.getRefreshKey turns an anchor position into the key of the loaded
 * page that holds it. A fixed PagingState of three pages (10, 10 and 2 orders, keyed 1 to 3) is
 * built with the page helper. It is handed to a new source whose context is a ListScreen with
 * empty callbacks.
 */
package com.zalsaro.fot.model.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContextWrapper;

import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import com.zalsaro.fot.model.response.OrderListDto;
import com.zalsaro.fot.ui.screens.orderlist.OrderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrdersPagingSourceTest {

    /** The order list as the source sees it. */
    private static final class ListScreen extends ContextWrapper implements OrderListView {
        /**
         * ListScreen wraps the test application, so the source gets a real Context along with the
         * OrderListView callbacks.
         */
        ListScreen() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override public void navigateToLogin() { }
        @Override public void loadOrders() { }
        @Override public void showError() { }
    }

    /**
     * Builds a page of size orders with ids 0 to size-1 and the same other fields; prev and next
     * become the page's keys, and null marks the first or last page.
     */
    private static PagingSource.LoadResult.Page<Integer, OrderListDto> page(int size, Integer prev, Integer next) {
        List<OrderListDto> orders = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            orders.add(new OrderListDto(i, null, "ORDER_PLACED", 100, null, null, null, null, false, "KOTA", null,
                    "2026-01-01 10:00 UTC", null, null));
        }
        return new PagingSource.LoadResult.Page<>(orders, prev, next);
    }

    private static Integer refreshKey(Integer anchorPosition) {
        // Pages 1 and 2 hold 10 orders each, page 3 the last 2.
        List<PagingSource.LoadResult.Page<Integer, OrderListDto>> pages = Arrays.asList(
                page(10, null, 2), page(10, 1, 3), page(2, 2, null));
        // A page size of 10 matches the first two pages, and the trailing 0 is the leading
        // placeholder count, so anchor positions count from the first loaded order.
        return new OrdersPagingSource(new ListScreen())
                .getRefreshKey(new PagingState<>(pages, anchorPosition, new PagingConfig(10), 0));
    }

    @Test
    public void refreshReloadsThePageTheUserIsLookingAt() {
        // Positions 0-9 fall in page 1, 10-19 in page 2 and 20-21 in page 3. So 3 gives 1, 15
        // gives 2, and 21 (the last order) gives 3; with no anchor there is no key.
        assertEquals(Integer.valueOf(1), refreshKey(3));
        assertEquals(Integer.valueOf(2), refreshKey(15));
        assertEquals(Integer.valueOf(3), refreshKey(21));
        assertNull(refreshKey(null));
    }
}
