package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.mvp.activity.MemberActivity;
import com.bravino.code.mvp.activity.MemberAllListActivity;
import com.bravino.code.mvp.activity.MemberInfoActivity;
import com.bravino.code.mvp.activity.MemberListActivity;
import com.bravino.code.mvp.activity.MemberListSearchActivity;
import com.bravino.code.mvp.fragment.CheckBillfragment;
import com.bravino.code.mvp.fragment.MemberCusumFrament;
import com.bravino.code.mvp.fragment.NewMemberInchargFrament;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The old member screens that nothing in the program starts, started with the extras they
 * read and answered by the stand-in server. Seed data seen by finance: members 刘洋 (200.00),
 * 孙丽 (50.50), 周强 (0.00) and 吴敏 (888.00); payments of 49.50 (39 days ago) and 112.00 (2 days
 * ago); recharges of 200 (today), 100 (40 days ago) and 1000 (400 days ago).
 */
@RunWith(RobolectricTestRunner.class)
public class OldMemberScreensTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Logs finance in (all shops) and returns the main screen. */
    private static Activity financeMainScreen() throws Exception {
        // Most tests need only the login and start their screen separately; the check-bill test
        // uses the returned main screen.
        return StandInServer.mainScreenOf("13800000003", "boss123");
    }

    /** Shows the fragment in the activity's tab frame (or its content) and returns its view. */
    private static View host(FragmentActivity activity, int frame, Fragment fragment) {
        // replace clears whatever the frame held and commitNow attaches synchronously. Idling then
        // runs work the fragment posted while it was created.
        activity.getSupportFragmentManager().beginTransaction().replace(frame, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment.getView();
    }

    private static List<String> texts(View view) {
        return MineTabTest.texts(view);
    }

    /** Every member row of the list as its adapter draws it, whether or not it fits on screen. */
    private static List<View> rows(RecyclerView list) {
        // Binds every position into a fresh holder instead of reading laid-out children, so rows
        // off screen count too. Items without a member name view, such as the footer, are left
        // out.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int viewType = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, viewType);
            adapter.bindViewHolder(holder, i);
            if (holder.itemView.findViewById(R.id.tv_member_name) != null) {
                out.add(holder.itemView);
            }
        }
        return out;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(((TextView) row.findViewById(R.id.tv_member_name)).getText().toString());
        }
        return out;
    }

    /**
     * setText fires the field's text watchers, and idling lets any filtering they post take effect
     * before counts are read.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void checkBillTabOpensMemberListsFilteredByPhone() throws Exception {
        FragmentActivity main = (FragmentActivity) financeMainScreen();
        // MainActivity keeps the tab as a field and hides it in its tab frame
        View tab = host(main, R.id.fragmentContent, CheckBillfragment.getInstance());
        // The tab shows 2 members added today, out of 4 in total, once its request answers.
        TextView today = tab.findViewById(R.id.tv_today_add_huiyuan);
        StandInServer.waitFor(() -> "2".equals(today.getText().toString()));
        assertEquals("4", ((TextView) tab.findViewById(R.id.tv_total_huiyuan)).getText().toString());

        ShadowLooper.idleMainLooper();
        StandInServer.tap(tab.findViewById(R.id.iv_to_more));
        Activity members = StandInServer.next(main, MemberActivity.class);
        ViewPager pages = members.findViewById(R.id.vp_member);
        // Each page is found by a view only its layout has; the members page is found by
        // srv_member.
        ListView list = pageList(pages, R.id.srv_member);
        StandInServer.waitFor(() -> list.getAdapter().getCount() == 4);
        assertTrue(DormantScreensTest.listed(list).containsAll(Arrays.asList("吴敏", "13900000004", "560", "888.00")));
        // "0004" matches only 吴敏's 13900000004 and "0009" matches nobody; an empty filter brings
        // back all four.
        type(members, R.id.et_huiyuan_id, "0004");
        assertEquals(1, list.getAdapter().getCount());
        type(members, R.id.et_huiyuan_id, "0009");
        assertEquals(0, list.getAdapter().getCount());
        type(members, R.id.et_huiyuan_id, "");
        assertEquals(4, list.getAdapter().getCount());

        // spending tab: the two payments; recharge tab: the three recharges, filtered the same way
        pages.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The spending page holds the two seed payments, shown as negative amounts, and the
        // recharge page holds the three recharges.
        ListView spent = pageList(pages, R.id.tv_xiaofeijine);
        StandInServer.waitFor(() -> spent.getAdapter().getCount() == 2);
        assertTrue(DormantScreensTest.listed(spent).containsAll(Arrays.asList("-112.00", "-49.50")));
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        ListView recharged = pageList(pages, R.id.tv_xiaofei);
        StandInServer.waitFor(() -> recharged.getAdapter().getCount() == 3);
        // The phone filter typed on the page also narrows the recharge list, to one row showing
        // +1000.00.
        type(members, R.id.et_huiyuan_id, "0004");
        assertEquals(1, recharged.getAdapter().getCount());
        assertTrue(DormantScreensTest.listed(recharged).contains("+1000.00"));
    }

    /** The list of the page whose layout holds the given view. */
    private static ListView pageList(ViewPager pages, int marker) {
        // Only pages the ViewPager has already created are children, so the wanted page must be
        // loaded; otherwise the test fails with AssertionError.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.findViewById(marker) != null) {
                return page.findViewById(R.id.lv_member_list);
            }
        }
        throw new AssertionError("no page with that view");
    }

    @Test
    public void memberListsSortByBalanceAndFilterByCard() throws Exception {
        financeMainScreen();
        // The first tap on toggle_yue sorts balances up, 0.00, 50.50, 200.00, 888.00, giving 周强,
        // 孙丽, 刘洋, 吴敏; the second tap reverses that.
        Activity list = Robolectric.buildActivity(MemberListActivity.class, new Intent().putExtra("isup", 0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        StandInServer.waitFor(() -> names(rows).size() == 4);
        StandInServer.tap(list.findViewById(R.id.toggle_yue));
        StandInServer.waitFor(() -> names(rows).equals(Arrays.asList("周强", "孙丽", "刘洋", "吴敏")));
        // Idling between taps lets the first sort settle so the second tap toggles from it.
        ShadowLooper.idleMainLooper();
        StandInServer.tap(list.findViewById(R.id.toggle_yue));
        StandInServer.waitFor(() -> names(rows).equals(Arrays.asList("吴敏", "刘洋", "孙丽", "周强")));
        // Phones are masked from the fourth digit to the last four, so 13900000004 shows as
        // 139****0004.
        assertEquals("139****0004", ((TextView) rows(rows).get(0).findViewById(R.id.tv_member_phone)).getText().toString());

        // members with a balance (周强 has none); nobody holds a count card
        Activity withBalance = Robolectric.buildActivity(MemberAllListActivity.class, new Intent().putExtra("isup", 1)).setup().get();
        // isup 1 leaves out 周强, whose balance is 0.00, and the first row opens MemberInfoActivity
        // for 刘洋.
        RecyclerView grid = withBalance.findViewById(R.id.recycler);
        StandInServer.waitFor(() -> names(grid).size() == 3);
        assertTrue(!names(grid).contains("周强"));
        rows(grid).get(0).performClick();
        Activity info = StandInServer.next(withBalance, MemberInfoActivity.class);
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(info).contains("刘洋"));

        Activity countCards = Robolectric.buildActivity(MemberAllListActivity.class, new Intent().putExtra("isup", 2)).setup().get();
        // isup 2 yields no rows, so the empty view shows its message.
        View empty = countCards.findViewById(R.id.empty_view);
        StandInServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无相关会员", ((TextView) countCards.findViewById(R.id.tv_empty)).getText().toString());

        // stopping twice at the bottom before the delayed load-more starts asks for page 2 once
        MemberListActivity another = Robolectric.buildActivity(MemberListActivity.class, new Intent().putExtra("isup", 0)).setup().get();
        RecyclerView more = another.findViewById(R.id.recycler);
        StandInServer.waitFor(() -> names(more).size() == 4);
        // Position 4 is one past the last member. The first entry of RecyclerView's private
        // listener list gets two IDLE calls before the 2-second delay runs, and page must still
        // end at 2.
        more.scrollToPosition(4);
        ShadowLooper.idleMainLooper();
        List<RecyclerView.OnScrollListener> scrolling = ReflectionHelpers.getField(more, "mScrollListeners");
        scrolling.get(0).onScrollStateChanged(more, RecyclerView.SCROLL_STATE_IDLE);
        scrolling.get(0).onScrollStateChanged(more, RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2, (int) ReflectionHelpers.getField(another, "page"));
    }

    /** Stops the list at its bottom and lets the delayed load-more go. */
    private static void loadMore(RecyclerView list) {
        // These are the same steps as above with a single IDLE: scroll to the last adapter
        // position, call the first private scroll listener, then advance 2 seconds of clock for
        // the delayed request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        List<RecyclerView.OnScrollListener> scrolling = ReflectionHelpers.getField(list, "mScrollListeners");
        scrolling.get(0).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Pulls the list down and waits for the answer to the delayed reload. */
    private static void pullDown(Activity list) throws InterruptedException {
        // Toasts are counted first so the wait ends on a new one. onRefresh is called on
        // SwipeRefreshLayout's private listener, skipping the gesture, and the clock moves past
        // the delay.
        int shown = ShadowToast.shownToastCount();
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(list.findViewById(R.id.srl), "mListener");
        refresh.onRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        StandInServer.waitFor(() -> ShadowToast.shownToastCount() > shown);
    }

    @Test
    public void memberListPagesOnAndSortsEachWayByPointsAndPayments() throws Exception {
        financeMainScreen();
        MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class, new Intent().putExtra("isup", 0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        StandInServer.waitFor(() -> names(rows).size() == 4);
        // an empty second page keeps the list; pulling down after it asks for the first page
        loadMore(rows);
        // The empty second page only shows a toast; the four rows stay, so the empty view remains
        // GONE.
        MineTabTest.waitForToast("没有更多数据了");
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
        pullDown(list);
        assertEquals("加载完成", ShadowToast.getTextOfLatestToast());

        // Sorting points upward gives the same order as balances, and the second tap reverses it.
        // A pull-down afterwards leaves that order unchanged.
        List<String> byPoints = Arrays.asList("周强", "孙丽", "刘洋", "吴敏");
        StandInServer.tap(list.findViewById(R.id.toggle_jifen_count));
        StandInServer.waitFor(() -> names(rows).equals(byPoints));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(list.findViewById(R.id.toggle_jifen_count));
        List<String> byPointsDown = Arrays.asList("吴敏", "刘洋", "孙丽", "周强");
        StandInServer.waitFor(() -> names(rows).equals(byPointsDown));
        pullDown(list);
        assertEquals(byPointsDown, names(rows));
        // sorted, the bottom asks for the next page too
        loadMore(rows);
        MineTabTest.waitForToast("没有更多数据了");

        // payments: 孙丽 and 吴敏 have paid once, the others never
        StandInServer.tap(list.findViewById(R.id.toggle_xiaofei));
        // Tied members are not ordered, so subList with containsAll checks only that the two
        // paying members sit at the bottom going up and at the top going down.
        StandInServer.waitFor(() -> names(rows).subList(2, 4).containsAll(Arrays.asList("孙丽", "吴敏")));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(list.findViewById(R.id.toggle_xiaofei));
        StandInServer.waitFor(() -> names(rows).subList(0, 2).containsAll(Arrays.asList("孙丽", "吴敏")));

        // a failed load-more puts the footer back and asks for the same page next time
        loadMore(rows);
        // The first load-more here still reaches the server. The second, with the server down,
        // leaves page at 2.
        MineTabTest.waitForToast("没有更多数据了");
        server.down();
        loadMore(rows);
        MineTabTest.waitForToast("网络异常");
        assertEquals(2, (int) ReflectionHelpers.getField(list, "page"));
        // A holder of view type 1 bound at position 4, after the four members, shows the footer
        // text the adapter would draw, which is empty after the failure.
        RecyclerView.ViewHolder footer = rows.getAdapter().createViewHolder(rows, 1);
        rows.getAdapter().bindViewHolder(footer, 4);
        assertEquals("", ((TextView) footer.itemView.findViewById(R.id.foot_view_item_tv)).getText().toString());
    }

    @Test
    public void memberSearchFindsByPhoneOrName() throws Exception {
        financeMainScreen();
        // An empty field only shows a toast; an unknown name shows a toast and keeps the member
        // card hidden.
        Activity search = Robolectric.buildActivity(MemberListSearchActivity.class).setup().get();
        View card = search.findViewById(R.id.ll_single_member);
        StandInServer.tap(search.findViewById(R.id.img_serch_member));
        MineTabTest.waitForToast("输入不能为空");
        type(search, R.id.et_member_serch, "王五");
        StandInServer.tap(search.findViewById(R.id.img_serch_member));
        MineTabTest.waitForToast("没有该用户");
        assertEquals(View.GONE, card.getVisibility());

        // The partial name 孙 finds 孙丽 and a full phone finds 吴敏; the card masks the phone the same
        // way the list does.
        type(search, R.id.et_member_serch, "孙");
        StandInServer.tap(search.findViewById(R.id.img_serch_member));
        StandInServer.waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertTrue(texts(card).containsAll(Arrays.asList("孙丽", "139****0002", "50.50元", "30", "1")));
        type(search, R.id.et_member_serch, "13900000004");
        StandInServer.tap(search.findViewById(R.id.img_serch_member));
        StandInServer.waitFor(() -> texts(card).containsAll(Arrays.asList("吴敏", "139****0004", "888.00元", "560", "陈收银")));
        card.performClick();
        Activity info = StandInServer.next(search, MemberInfoActivity.class);
        // Opening the member also finishes the search screen.
        assertTrue(search.isFinishing());
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(info).contains("吴敏"));
    }

    /** Points of the fragment's chart line. */
    private static int points(View fragment) {
        // Returns zero when the chart has no line, otherwise the point count of its first line,
        // which the test reads as one point per hour or day of the period.
        LineChartView chart = fragment.findViewById(R.id.linechart);
        return chart.getLineChartData().getLines().isEmpty() ? 0 : chart.getLineChartData().getLines().get(0).getValues().size();
    }

    @Test
    public void spendingAndRechargeReportsFollowThePeriod() throws Exception {
        financeMainScreen();
        // A bare FragmentActivity is enough to host the report in its content frame.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View spending = host(host, android.R.id.content, new MemberCusumFrament());
        TextView total = spending.findViewById(R.id.tv_all_cusum);
        TextView count = spending.findViewById(R.id.tv_xiaofeibishu);
        TextView average = spending.findViewById(R.id.tv_pinjunmeibi);
        // yesterday (per hour): nothing paid; the last 7 days (per day) hold the payment two days
        // ago; the last 30 days do not reach the one 39 days ago
        StandInServer.waitFor(() -> points(spending) == 24);
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(count.getText().toString(), average.getText().toString()));
        StandInServer.tap(spending.findViewById(R.id.tv_last7day));
        // The 7 days hold only the 112.00 paid 2 days ago: total 112.0, one payment, average
        // 112.00 / 1.
        StandInServer.waitFor(() -> "112.0".equals(total.getText().toString()) && points(spending) == 7);
        assertEquals(Arrays.asList("1", "112.00"), Arrays.asList(count.getText().toString(), average.getText().toString()));
        // Idling lets the 7-day answer settle before the period is switched.
        ShadowLooper.idleMainLooper();
        StandInServer.tap(spending.findViewById(R.id.tv_las30day));
        StandInServer.waitFor(() -> points(spending) == 30);
        // There are 30 points, but the total stays 112.0 and the count 1, since 49.50 was paid 39
        // days ago.
        assertEquals(Arrays.asList("112.0", "1"), Arrays.asList(total.getText().toString(), count.getText().toString()));

        // recharges: today's 200 is in the last 7 days, not in yesterday
        // (in a second host: answers still on their way to the spending page must find it attached)
        View recharges = host(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                android.R.id.content, new NewMemberInchargFrament());
        // The first period shows 0.0 because today's 200 recharge falls outside it. The 7 days
        // give 200.0 and an average of 200.00 over one recharge.
        TextView recharged = recharges.findViewById(R.id.tv_all_cusum);
        StandInServer.waitFor(() -> "0.0".equals(recharged.getText().toString()));
        StandInServer.tap(recharges.findViewById(R.id.tv_last7day));
        StandInServer.waitFor(() -> "200.0".equals(recharged.getText().toString()));
        assertEquals("200.00", ((TextView) recharges.findViewById(R.id.tv_pinjunmeibi)).getText().toString());
    }
}
