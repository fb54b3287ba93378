/*
 * Runs the user, cache and search-history services under Robolectric with the app's App class, and
 * checks their results against rows read back through DatabaseSession's user DAO. login() parses
 * JSON into a UserLogin, so each test feeds the services the same kind of object that a login
 * response would give. The user test depends on the order of its saves: the logged-in flag and the
 * username change only as each save lands. The history test clears the table first so that rows
 * left from earlier saves can't change its counts.
 */
package com.fendator.huiminyougou.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fendator.huiminyougou.App;
import com.fendator.huiminyougou.config.DatabaseSession;
import com.fendator.huiminyougou.domain.SearchHistoryEntity;
import com.fendator.huiminyougou.domain.UserEntity;
import com.fendator.huiminyougou.dto.UserLogin;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** UserService, CacheService and SearchHistoryService on the real Room database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LocalStoreTest {

    /**
     * Builds a login whose token is "t-"+phone, user id "id-"+phone, rcToken "rc" and degree 0. A
     * null password becomes JSON null, not the text "null": login("13900000002", "bob", null)
     * gives a user with a null password.
     */
    private static UserLogin login(String phone, String username, String password) {
        return new Gson().fromJson("{\"result\":\"ok\",\"TOKEN\":\"t-" + phone + "\",\"rcToken\":\"rc\",\"user\":{\"id\":\"id-"
                + phone + "\",\"username\":\"" + username + "\",\"password\":" + (password == null ? "null" : "\"" + password + "\"")
                + ",\"degree\":0,\"phone\":\"" + phone + "\"}}", UserLogin.class);
    }

    private static UserEntity byPhone(String phone) {
        return DatabaseSession.get().mUserDao().findByPhone(phone);
    }

    @Test
    public void loginFlagFollowsLastSavedUserAndLogoutDeletesIt() {
        // saveUserLoginAndPwd keeps the password and the rcToken, as the asserts below check; the
        // later saves use saveUserLogin with null passwords.
        UserService.saveUserLoginAndPwd(login("13900000001", "alice", "secret123"));
        assertEquals("13900000001", UserService.getCurrentUserPhone());
        assertEquals("secret123", UserService.getCurrentUser().getPassword());
        assertEquals("rc", UserService.getCurrentUser().getRcToken());

        // A save for a second phone must move the logged-in flag to that phone and clear it on the
        // first row.
        UserService.saveUserLogin(login("13900000002", "bob", null));
        assertEquals("13900000002", UserService.getCurrentUserPhone());
        assertFalse(byPhone("13900000001").isLogin());

        // Same phone as the first save but a new username: exactly one row must hold alice2, and
        // the old name alice must no longer be found.
        UserService.saveUserLogin(login("13900000001", "alice2", null));
        assertEquals("alice2", UserService.getCurrentUser().getUsername());
        assertEquals(1, DatabaseSession.get().mUserDao().findAllByUsername("alice2").length);
        assertNull(UserService.getUserInfo("alice"));
        assertFalse(byPhone("13900000002").isLogin());

        // The entity is changed and written back through saveUserEntity; the null rcToken must
        // reach the stored row.
        UserEntity entity = byPhone("13900000002");
        entity.setRcToken(null);
        UserService.saveUserEntity(entity);
        assertNull(byPhone("13900000002").getRcToken());

        // logout must remove only the current user's row (13900000001) and keep bob's row.
        UserService.logout();
        assertNull(UserService.getCurrentUser());
        assertNull(byPhone("13900000001"));
        assertNotNull(byPhone("13900000002"));
    }

    @Test
    public void cacheStoresStringsAndObjects() {
        // The second set on the same key must replace the first value, so get returns "58".
        CacheService.set("COUNT_DOWN_SECONDS", "59");
        CacheService.set("COUNT_DOWN_SECONDS", "58");
        assertEquals("58", CacheService.get("COUNT_DOWN_SECONDS"));

        // The cast selects the Object overload, so get(key, UserBean.class) can read the value
        // back as a bean.
        CacheService.set("HOME_USER", (Object) login("13900000003", "carol", null).getUser());
        assertEquals("carol", CacheService.get("HOME_USER", UserLogin.UserBean.class).getUsername());

        CacheService.delete("COUNT_DOWN_SECONDS");
        assertNull(CacheService.get("COUNT_DOWN_SECONDS"));
        // clear must drop every key, including the object stored above.
        CacheService.clear();
        assertNull(CacheService.get("HOME_USER", UserLogin.UserBean.class));
    }

    @Test
    public void searchHistoryKeepsEachKeywordOnceUntilCleared() {
        // Cleared first so that earlier rows can't change the size check below.
        SearchHistoryService.DeleteAll();
        SearchHistoryService.saveUserInfo("苹果");
        SearchHistoryService.saveUserInfo("香蕉");
        // Saving a keyword again must add no row, and the first-saved order must remain: 苹果, then
        // 香蕉.
        SearchHistoryService.saveUserInfo("苹果");
        List<SearchHistoryEntity> history = SearchHistoryService.getAllHistory();
        assertEquals(2, history.size());
        assertEquals("苹果", history.get(0).getName());
        assertEquals("香蕉", history.get(1).getName());

        SearchHistoryService.DeleteAll();
        assertTrue(SearchHistoryService.getAllHistory().isEmpty());
    }
}
