/*
 * Robolectric tests of the network test dialog. setUp stores a type "3" record each test and keeps
 * its id. open sets the active network on the shadow ConnectivityManager, launches MainActivity
 * with that id as the "functionID" extra, drains the looper and returns the dialog that appeared.
 * The tests check the connection type line for mobile data, wifi and no network, and that the
 * speed line follows byte counts second by second until the close button stops it.
 */
package com.selvobex.memorizedesktop.Handle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.selvobex.memorizedesktop.AD.ADSDK;
import com.selvobex.memorizedesktop.Enity.Function_Design;
import com.selvobex.memorizedesktop.MainActivity;
import com.selvobex.memorizedesktop.MemorizeDesktopApplication;
import com.selvobex.memorizedesktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

/** The network test dialog (ListenerOP.TestNetWork), opened by a type "3" shortcut. */
@RunWith(RobolectricTestRunner.class)
public class TestNetWorkTest {
    private long id;

    @Before
    public void setUp() {
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "GW01";
        // Only title and type are set. insertData assigns the id because it starts at 0.
        Function_Design record = new Function_Design();
        record.setTitle("自测网络0");
        record.setType("3");
        MemorizeDesktopApplication.getInstance().insertData(record);
        id = record.getId();
    }

    private Dialog open(NetworkInfo active) {
        Context app = RuntimeEnvironment.getApplication();
        // Passing null leaves no active network, which the dialog shows as no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("functionID", id)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String type(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.testnetwork_type)).getText().toString();
    }

    private static NetworkInfo connected(int type) {
        // A connected NetworkInfo of the given type, made through Robolectric's shadow factory.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void connectionTypeFollowsTheActiveNetwork() {
        // Each open launches a fresh MainActivity, and the newest dialog is the one read.
        assertEquals("当前连接的网络类型是：数据网络", type(open(connected(ConnectivityManager.TYPE_MOBILE))));
        assertEquals("当前连接的网络类型是：wifi", type(open(connected(ConnectivityManager.TYPE_WIFI))));
        assertEquals("当前连接的网络类型是：无网络", type(open(null)));
    }

    @Test
    public void speedLineUpdatesEachSecondAndCloseDismisses() {
        // The baseline is set before the dialog opens, so the first sample sees only the first
        // delta.
        ShadowTrafficStats.setTotalRxBytes(5000);
        Dialog dialog = open(connected(ConnectivityManager.TYPE_WIFI));
        TextView speed = dialog.findViewById(R.id.testnetwork_velocity);
        // Each delta arrives over exactly one second of looper time, so the rate equals the delta:
        // 1023 stays in bytes, 1024 is 1.0 KB/s, 1536 is 1.5 KB/s and 1048576 is 1.0 MB/s.
        int[] deltas = {1023, 1024, 1536, 1024 * 1024};
        String[] expected = {"1023 B/s", "1.0 KB/s", "1.5 KB/s", "1.0 MB/s"};
        int total = 5000;
        for (int i = 0; i < deltas.length; i++) {
            total += deltas[i];
            ShadowTrafficStats.setTotalRxBytes(total);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("当前的网速是：" + expected[i], speed.getText().toString());
        }
        dialog.findViewById(R.id.testnetwork_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing stops the speed line.
        ShadowTrafficStats.setTotalRxBytes(total + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("当前的网速是：1.0 MB/s", speed.getText().toString());
    }
}
