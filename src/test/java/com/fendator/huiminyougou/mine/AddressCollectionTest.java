/*
 * Exercises the mine tab's address screens and collection list against the stub server, checking
 * both the views and the records stored per user. Addresses are created, edited and deleted
 * through the UI, with the phone check, the required fields and the keeping of old values on empty
 * edits. Collections are seeded through the app's own request service, then paged, deleted by
 * swipe, added to the cart and opened, for goods and shops. Helpers type the address form, answer
 * the city selector, simulate the swipe and read titles and stored records.
 */
package com.fendator.huiminyougou.mine;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fendator.huiminyougou.AppDriver;
import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.service.AddressRequestService;
import com.fendator.huiminyougou.service.GoodsRequestService;
import com.fendator.huiminyougou.ui.main.MainActivity;
import com.fendator.huiminyougou.ui.main.home.goodsdetail.GoodsDetailActivity;
import com.fendator.huiminyougou.ui.main.home.shophome.ShopHomeActivity;
import com.fendator.huiminyougou.ui.main.mine.address.MineAddressActivity;
import com.fendator.huiminyougou.ui.main.mine.address.updateAddress.UpdateAddressActivity;
import com.fendator.huiminyougou.ui.main.mine.collection.CollectionActivity;
import com.fendator.huiminyougou.utils.address.CitySelectorActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.State;
import server.StubServer;

/** My addresses (list, new, edit, delete, the edit checks) and my collections (paged, swipe delete, add to cart, open). */
@RunWith(RobolectricTestRunner.class)
public class AddressCollectionTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void leave() {
        AppDriver.leave();
    }

    @Test
    public void addEditAndDeleteFromTheMineTab() {
        AppDriver.startServer();
        // me[0] is the new user's id, used to read that user's stored records.
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        MineAddressActivity list = Mine.fromTab(main, R.id.ll_mine_address, MineAddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_address_manage);

        UpdateAddressActivity edit = AppDriver.open(list, R.id.bt_new_address, UpdateAddressActivity.class);
        pickCity(edit, "安徽省", "宿州市", "埇桥区");
        // The label joins province, city and county without separators.
        assertEquals("安徽省宿州市埇桥区", AppDriver.text(edit, R.id.tv_address_city_county));
        save(edit, "淮海路", "2号楼202", "张三", "13912345678");
        AppDriver.waitFor(edit::isFinishing);
        // The row shows city, county, street and detail, without the province.
        assertEquals("[张三, 13912345678, 宿州市埇桥区淮海路2号楼202, 编辑, 删除]", AppDriver.texts(Mine.row(rv, 0)).toString());
        assertEquals("[宿州市埇桥区淮海路2号楼202张三13912345678]", addresses(me[0]).toString());

        edit = AppDriver.open(list, Mine.row(rv, 0).findViewById(R.id.iv_item_rv_mine_address_manager_update), UpdateAddressActivity.class);
        // Empty street and consignee keep their old values while the detail and phone change.
        save(edit, "", "3号楼303", "", "13912345679");
        AppDriver.waitFor(() -> AppDriver.texts(Mine.row(rv, 0)).contains("宿州市埇桥区淮海路3号楼303"));
        assertEquals("[宿州市埇桥区淮海路3号楼303张三13912345679]", addresses(me[0]).toString());

        AppDriver.click(Mine.row(rv, 0).findViewById(R.id.iv_item_rv_mine_address_manager_delete));
        assertEquals("确认删除选中地址？", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming the dialog deletes the address both in the list and on the server.
        AppDriver.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(addresses(me[0]).isEmpty());
    }

    @Test
    public void editChecksPhoneFirstThenFallsBackToOldValues() {
        AppDriver.startServer();
        AppDriver.launch(MineAddressActivity.class, null);
        assertEquals("用户尚未登录，请登录", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        // blockingFirst waits for the server's reply, so the address exists before the list loads.
        Mine.api(AddressRequestService.class).orderSaveAddress(me[0], "宿州市", "埇桥区", "汴河路", "5号楼", "老王", "13900000000").blockingFirst();
        MineAddressActivity list = AppDriver.launch(MineAddressActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_address_manage);
        UpdateAddressActivity edit = AppDriver.open(list, Mine.row(rv, 0).findViewById(R.id.iv_item_rv_mine_address_manager_update), UpdateAddressActivity.class);
        assertEquals("宿州市埇桥区", AppDriver.text(edit, R.id.tv_address_city_county));
        // A 4-digit number and an 11-digit number starting "12" are both refused, before the empty
        // other fields are checked; reset makes each assertion see only this save's toast.
        for (String phone : new String[]{"1234", "12345678901"}) {
            ShadowToast.reset();
            save(edit, "", "", "", phone);
            assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        }
        pickCity(edit, "江苏省", "南京市", "玄武区");
        // All fields empty: the new city and county replace the old ones and the rest keep their
        // old values.
        save(edit, "", "", "", "");
        AppDriver.waitFor(edit::isFinishing);
        assertEquals("[南京市玄武区汴河路5号楼老王13900000000]", addresses(me[0]).toString());

        UpdateAddressActivity create = AppDriver.open(list, R.id.bt_new_address, UpdateAddressActivity.class);
        // A new address has no old values, so saving with only a phone is refused and the stored
        // count stays 1.
        save(create, "", "", "", "13900000003");
        assertEquals("请正确填写收货信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, addresses(me[0]).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void goodsAndShopsPagedDeletedAddedAndOpened() {
        AppDriver.startServer();
        String[] me = AppDriver.newUserSignedIn("1345", "测试");
        // Ids starting with "2" are stored as shops (type 1), the rest as goods (type 0): 11 goods
        // and 2 shops.
        for (String id : new String[]{"102", "103", "107", "109", "112", "113", "101", "104", "106", "108", "110", "201", "203"}) {
            Mine.api(GoodsRequestService.class).collect(id, me[0], id.startsWith("2") ? 1 : 0).blockingFirst();
        }
        MainActivity main = AppDriver.launch(MainActivity.class, null);
        CollectionActivity list = Mine.fromTab(main, R.id.ll_goods_collect, CollectionActivity.class);
        SwipeMenuRecyclerView rv = list.findViewById(R.id.rv_mine_collection);
        AppDriver.waitFor(() -> !titles(rv).isEmpty());
        // The first page holds 10 goods, newest collection first.
        assertEquals("[空调清洗, 日常保洁2小时, 生抽酱油, 东北大米, 红富士苹果, 金龙鱼调和油, 冰糖心苹果, 全屋深度保洁, 薰衣草洗衣液, 有机菠菜]", titles(rv).toString());
        rv.scrollToPosition(0);
        AppDriver.scrollToEnd(rv);
        // Scrolling to the end loads the second page with the eleventh goods.
        AppDriver.waitFor(() -> titles(rv).size() == 11);
        assertEquals("赣南脐橙", titles(rv).get(10));

        rv.scrollToPosition(0);
        swipeLeft(rv, Mine.row(rv, 0));
        // The first child of the right swipe menu is the delete button.
        View delete = ((android.view.ViewGroup) Mine.row(rv, 0).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0);
        assertEquals("[删除]", AppDriver.texts(delete).toString());
        AppDriver.click(delete);
        AppDriver.waitFor(() -> titles(rv).get(0).equals("日常保洁2小时"));
        // Of the 11 goods only 110, the last one collected, is gone, showing the top row was the
        // newest; 108 moves to the top.
        assertEquals("[102, 103, 107, 109, 112, 113, 101, 104, 106, 108]", collected(me[0], 0).toString());

        AppDriver.click(Mine.row(rv, 0).findViewById(R.id.iv_item_rv_daily_special_goods_add_shop_car));
        AppDriver.waitForToast("已加入购物车");
        // The cart now holds 108, the new top row.
        assertTrue(Mine.of(StubServer.state().carts, me[0]).stream().anyMatch(c -> "108".equals(State.s(c, "goodsId"))));
        View row = Mine.row(rv, 0).findViewById(R.id.rl_item_rv_daily_special_goods_root);
        assertEquals("108", AppDriver.open(list, row, GoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));

        // Switching to shops lists 203 first, again newest first.
        AppDriver.click(list, R.id.bt_shop_collection);
        AppDriver.waitFor(() -> AppDriver.text(Mine.row(rv, 0).findViewById(R.id.tv_goods_detail_shop_name)).equals("安心家政"));
        assertEquals("鲜果园", AppDriver.text(Mine.row(rv, 1).findViewById(R.id.tv_goods_detail_shop_name)));
        row = Mine.row(rv, 0).findViewById(R.id.ll_shop_home);
        assertEquals("203", AppDriver.open(list, row, ShopHomeActivity.class).getIntent().getStringExtra("shopId"));
    }

    /** Types street, detail, consignee and phone, and saves. */
    private static void save(UpdateAddressActivity edit, String... values) {
        int[] ids = {R.id.et_address_street, R.id.et_address_address_detail, R.id.et_address_consignee, R.id.et_address_phone};
        // Values go in field order street, detail, consignee, phone, and empty strings are typed
        // too, so fields left empty stay empty.
        for (int i = 0; i < ids.length; i++) AppDriver.type(edit, ids[i], values[i]);
        AppDriver.click(edit, R.id.bt_save_address);
    }

    /** Opens the city selector from the edit screen, picks the three names and hands its answer back. */
    private static void pickCity(UpdateAddressActivity edit, String... names) {
        AppDriver.click(edit, R.id.ll_address_city_county);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        CitySelectorActivity selector = AppDriver.launch(CitySelectorActivity.class, pick.intent);
        ListView lv = selector.findViewById(R.id.lv_city_selector);
        for (String name : names) {
            // Finds the index of the name in the current level; after each click the list shows
            // the next level, province then city then county.
            int i = 0;
            while (!name.equals(lv.getAdapter().getItem(i))) i++;
            lv.performItemClick(null, i, i);
        }
        // The selector finishes after the third pick, and its result is fed back to the edit
        // screen by hand.
        assertTrue(selector.isFinishing());
        Shadows.shadowOf(edit).receiveResult(pick.intent, Shadows.shadowOf(selector).getResultCode(), Shadows.shadowOf(selector).getResultIntent());
    }

    private static List<String> addresses(String userId) {
        // Fields are joined without separators, in the same form the assertions expect.
        return Mine.of(StubServer.state().addresses, userId).stream().map(a -> State.s(a, "city") + State.s(a, "county")
                + State.s(a, "street") + State.s(a, "detailAddr") + State.s(a, "consignee") + State.s(a, "recieverPhone")).collect(Collectors.toList());
    }

    /** The titles of all goods rows, scrolling each into view. */
    private static List<String> titles(SwipeMenuRecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Footer items are left out so only goods rows are read.
        for (int i = 0; i < rv.getAdapter().getItemCount() - rv.getFooterItemCount(); i++) {
            // Scrolling first makes the row attached, so it can be looked up.
            rv.scrollToPosition(i);
            out.add(AppDriver.text(Mine.row(rv, i).findViewById(R.id.tv_item_rv_daily_special_goods_title)));
        }
        return out;
    }

    /** A finger drags the row from right to left, opening its swipe menu. */
    private static void swipeLeft(SwipeMenuRecyclerView rv, View row) {
        // The drag starts 10 px inside the right edge, at the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f, x = rv.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 20 px, 100 ms apart, drag 200 px left; the up event at x - 200 after 2000
        // ms ends the gesture.
        for (int i = 1; i <= 10; i++) rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x - 200, y, 0));
        // Lets the menu's opening run before the caller looks for its buttons.
        AppDriver.waitFor(() -> true);
    }

    private static List<String> collected(String userId, int type) {
        // type 0 selects goods and 1 shops, matching how the records were seeded.
        return Mine.of(StubServer.state().collections, userId).stream().filter(c -> State.n(c, "type") == type).map(c -> State.s(c, "id")).collect(Collectors.toList());
    }
}
