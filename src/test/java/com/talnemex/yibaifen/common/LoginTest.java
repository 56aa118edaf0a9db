/*
 * Exercises login through the real LoginActivity form against the test server, and also the image
 * pack download. login fills in the phone and password fields and clicks the button. Replies
 * arrive on the main looper, so checks that need a reply first wait through TestSupport.waitFor. A
 * newly built UserCache shows whether the session can be read back, not only held by the
 * singleton.
 */
package com.talnemex.yibaifen.common;

import android.app.Application;
import android.widget.EditText;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.TestSupport;
import com.talnemex.yibaifen.ui.login.LoginActivity;
import com.talnemex.yibaifen.utils.ResourcesDownload;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Login against the stand-in, the kept session, and the image pack download.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.server();
    }

    @Test
    public void rightPasswordLogsInAndTheSessionSurvivesANewCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = login("13800000001", "123456");
        TestSupport.waitFor(() -> UserCache.getInstance(app).isLogined());
        assertTrue(activity.isFinishing());
        // A fresh UserCache, not the singleton, shows that a new instance can read the session
        // back.
        assertEquals("13800000001", new UserCache(app).getmUserSession().getUser().getPhone());

        UserCache.getInstance(app).logout();
        // logout on the singleton must also clear what a new instance reads.
        assertFalse(new UserCache(app).isLogined());
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheScreen() throws Exception {
        LoginActivity activity = login("13800000001", "");
        // An empty password is rejected with a toast before any reply is needed, so there is no
        // wait here.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.password)).setText("bad");
        activity.findViewById(R.id.login).performClick();
        // A wrong password needs the server's reply, so the test waits for its toast before
        // checking that the screen stays open.
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserCache.getInstance(activity).isLogined());
    }

    @Test
    public void imagePackIsFetchedAndUnpacked() throws Exception {
        ResourcesDownload download = new ResourcesDownload(RuntimeEnvironment.getApplication());
        assertFalse(download.resourcesHasBeenDownload());
        // done[0] records that the callback ran and done[1] holds its success flag. An array is
        // used because the lambda can write into it.
        boolean[] done = new boolean[2];
        download.downloadResourceZip(RuntimeEnvironment.getApplication(), ok -> {
            done[0] = true;
            done[1] = ok;
        });
        TestSupport.waitFor(() -> done[0]);
        assertTrue(done[1]);
        assertTrue(download.resourcesHasBeenDownload());
        assertTrue(new File(download.getResourceDir(), "sign_01.png").exists());
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }
}
