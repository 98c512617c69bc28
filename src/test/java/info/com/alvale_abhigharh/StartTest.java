/*
 * Checks launching and the main screen. With every permission granted, the splash flow ends on
 * MainActivity with thirteen grid tiles and a stored YouTube key, and the grid survives its
 * fragment being detached and attached. Other tests cover the splash permission steps, login from
 * the menu and its refusals, and which tiles need a login or the admin role. Started activities
 * are checked through Robolectric's record of started intents, which getNextStartedActivity hands
 * out one at a time, oldest first.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.dialogMessage;
import static info.com.alvale_abhigharh.Screens.startNext;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import info.com.comman.SharedPreferencesUtil;
import info.com.dto.Grid_Item;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Its shadow grants permissions and records the intents the app starts.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchEndsOnTheMainScreenWithThirteenTiles() {
        MainActivity main = Screens.launchApp();

        GridView grid = main.findViewById(R.id.gridView);
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals("पुस्तकें", ((Grid_Item) grid.getAdapter().getItem(0)).getTitle());
        assertEquals("भक्तो के विचार", ((Grid_Item) grid.getAdapter().getItem(10)).getTitle());
        // Read back from shared preferences, which only the launch could have filled in this test.
        assertEquals("local-player-key", SharedPreferencesUtil.getSharedPrefer(main, SharedPreferencesUtil.Youtube_Key));
    }

    @Test
    public void theHomeGridKeepsThirteenTilesWhenItsViewIsMadeAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.containerView);
        // Detaching and attaching destroys and remakes the fragment's view, so a grid that added
        // its tiles again on each new view would show more than thirteen.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();

        assertEquals(13, ((GridView) main.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void aDeniedPermissionFinishesTheSplash() {
        // Only the camera is granted, so the splash has to request the other permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        // The result is given with the second permission denied, and that denial must finish the
        // splash.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertTrue(splash.isFinishing());
        // Drains every recorded start; each must lack a component, so no screen of the app was
        // opened by class.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void theLastStepAsksForThePhoneState() {
        // Every permission but phone state is granted, so the splash's last request is for
        // READ_PHONE_STATE.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(SplashScreen.REQUEST_READ_PHONE_STATE, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
    }

    @Test
    public void loginFromTheMenuStoresTheUserIdAndRole() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_login));
        LoginActivity login = (LoginActivity) startNext();

        logIn(login, "admin", "admin123");
        // Login finishes its activity on success, so waiting for that waits for the backend's
        // reply.
        waitUntil(login::isFinishing);

        assertEquals("2", SharedPreferencesUtil.getSharedPrefer(app, SharedPreferencesUtil.USER_ID));
        assertEquals("admin", SharedPreferencesUtil.getSharedPrefer(app, SharedPreferencesUtil.role));
    }

    @Test
    public void emptyFieldsOrAWrongPasswordStoreNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password is refused with a dialog before any request.
        logIn(login, "admin", "");
        assertEquals("Please Enter Username and Password.", dialogMessage());

        logIn(login, "admin", "wrong");
        waitUntil(() -> "Invalid username or password.".equals(dialogMessage()));

        assertFalse(login.isFinishing());
        // "0" is what USER_ID reads while no login has been stored.
        assertEquals("0", SharedPreferencesUtil.getSharedPrefer(app, SharedPreferencesUtil.USER_ID));
    }

    @Test
    public void tilesAskForALoginAndTileNineForAnAdmin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gridView);

        // Tile 3 needs a login; with no user id stored it shows a dialog and starts nothing.
        grid.performItemClick(null, 3, 3);
        assertEquals("कृपया लॉगिन करे!", dialogMessage());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With a plain user logged in, tile 9 still needs the admin role, while tile 11 opens the
        // practice test.
        SharedPreferencesUtil.setSharedPrefer(main, SharedPreferencesUtil.USER_ID, "1");
        SharedPreferencesUtil.setSharedPrefer(main, SharedPreferencesUtil.role, "user");
        grid.performItemClick(null, 9, 9);
        assertEquals("सिर्फ एडमिन लॉगिन हेतु!", dialogMessage());
        grid.performItemClick(null, 11, 11);
        assertStarted(CertificationPracticeTestActivity.class);

        // Changing only the stored role lets tile 9 open UpdateLocationActivity, so the grid reads
        // the role at each click.
        SharedPreferencesUtil.setSharedPrefer(main, SharedPreferencesUtil.role, "admin");
        grid.performItemClick(null, 9, 9);
        assertStarted(UpdateLocationActivity.class);
    }

    private void assertStarted(Class<? extends Activity> type) {
        // Takes the oldest unread start, so calls must follow the order the activities were
        // started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    /**
     * Fills both fields and clicks login; callers wait for the outcome themselves, since the reply
     * can come after the click returns.
     */
    private static void logIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }
}
