/*
 * Shows the user's order history as a paged list, with an empty-state panel and a sign-out button
 * in the toolbar. The activity only renders: OrderHistoryPresenter does the fetching and calls
 * back through showOrders, appendOrders or showEmptyState. Each onResume either reloads the first
 * page or, when nobody is logged in, opens the login screen for a result. onActivityResult reloads
 * the list after a successful login and finishes the activity otherwise. Scrolling down near the
 * end of the list requests the next page, and the loading flag stops a scroll from firing another
 * page request while one is pending.
 */
package com.zalsaro.fot.ui.activity.orderhistory.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;
import com.zalsaro.fot.adapter.OrderHistoryAdapter;
import com.zalsaro.fot.util.KeyboardUtils;
import com.zalsaro.fot.model.Order;
import com.zalsaro.fot.ui.activity.login.UserLoginActivity;
import com.zalsaro.fot.ui.activity.orderhistory.detail.OrderDetailActivity;

import java.util.List;

public class OrderHistoryActivity extends AppCompatActivity implements OrderHistoryAdapter.OrderClickListener, OrderHistoryView {

    @BindView(R.id.rl_parent)
    View rlParent;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.btn_toolbar_action)
    Button btnToolbarAction;
    @BindView(R.id.iv_back)
    View ivBack;

    private OrderHistoryPresenter presenter;
    /**
     * Total reported by the last showOrders call; scrolling stops asking for pages once the
     * adapter holds this many items.
     */
    private int totalCount;
    /**
     * Set true just before each presenter request and cleared by showOrders and appendOrders;
     * while it is true the scroll listener does not page.
     */
    private boolean loading;
    /**
     * Reset to 1 by refreshOrders and incremented before each loadOrdersPage call, so the first
     * scroll-triggered request asks for page 2.
     */
    private int page;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code openLogin uses: a successful login reloads the list, and any
        // other result closes this screen instead of showing it without a user.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                refreshOrders();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.orders);
        ivBack.setVisibility(View.VISIBLE);
        btnToolbarAction.setText(R.string.sign_out);
        btnToolbarAction.setVisibility(View.VISIBLE);
        presenter = new OrderHistoryPresenterImpl(this, this);
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        rvOrders.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {
                    int visibleItemCount = rvOrders.getLayoutManager().v();
                    int totalItemCount = rvOrders.getLayoutManager().F();
                    int pastVisibleItems = ((LinearLayoutManager) rvOrders.getLayoutManager()).m();
                    // Pages only when no request is pending, the adapter still holds fewer than
                    // totalCount items, and visibleItemCount plus pastVisibleItems reaches
                    // totalItemCount; e.g. with totalCount 25 and 10 items, 6 visible plus 4 past
                    // gives 10 >= 10, so page 2 is requested.
                    if (!loading && rvOrders.getAdapter().getItemCount() < totalCount && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        if (pastVisibleItems >= 0) {
                            // A list holding fewer than ten items is never paged from this
                            // listener.
                            if (rvOrders.getAdapter().getItemCount() >= 10) {
                                // Fetch new items
                                loadNextPage();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from OrderDetailActivity also reloads the first
        // page.
        if (presenter.isUserLoggedIn()) {
            refreshOrders();
        } else {
            openLogin();
        }

    }

    @Override
    public void onOrderClick(int position, Order order) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_info", order);
        startActivity(intent);
    }

    @Override
    public void showOrders(int totalCount, List<Order> orders) {
        this.totalCount = totalCount;
        rvOrders.setAdapter(new OrderHistoryAdapter(this, orders));
        rvOrders.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        loading = false;
        KeyboardUtils.hideLoader(this.rlParent);
    }

    @Override
    public void appendOrders(List<Order> orders) {
        ((OrderHistoryAdapter) rvOrders.getAdapter()).addOrders(orders);
        rvOrders.getAdapter().notifyDataSetChanged();
        loading = false;
        KeyboardUtils.hideLoader(this.rlParent);
    }

    @Override
    public void showEmptyState() {
        rvOrders.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        KeyboardUtils.hideLoader(this.rlParent);
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    @OnClick
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick
    public void onToolbarActionPressed() {
        presenter.signOut();
        openLogin();
    }

    private void openLogin() {
        Intent intent = new Intent(this, UserLoginActivity.class);
        startActivityForResult(intent, 10001);
    }

    private void refreshOrders() {
        // Shows the loader before asking the presenter for the first page; showOrders,
        // appendOrders and showEmptyState each hide it again.
        page = 1;
        loading = true;
        KeyboardUtils.showLoader(this, this.rlParent);
        presenter.loadOrders();
    }

    private void loadNextPage() {
        // page is bumped before the call, so the presenter receives the new page number, e.g. 2
        // after the first refresh.
        loading = true;
        page++;
        KeyboardUtils.showLoader(this, this.rlParent);
        presenter.loadOrdersPage(page);
    }
}
