/*
 * Exercises the data-sharing screen against sockets on the loopback address, with each case
 * playing the other device. The screen announces itself with JSON datagrams to port 5001 and
 * exchanges table rows over TCP port 48123 as one JSON object per line. The first case accepts the
 * screen's connection; the second connects to the screen. The first case covers discovery,
 * listing, sending tables and dropping a device. The second covers saving received lines and the
 * leave announcement when the screen closes.
 */
package com.solrivo.android.main.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share data, with this test as the other device on this machine (the setting share_address is 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class DataSharingActivityTest {

    /**
     * The drawer row only starts DataSharingActivity through an intent, which Robolectric records,
     * so the screen is built and set up from that recorded intent.
     */
    private static ActivityController<DataSharingActivity> openSharing(DictionaryActivity main) {
        DictionaryActivityTest.tapDrawerRow(main, "Share data");
        return Robolectric.buildActivity(DataSharingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Port 5001 of this machine: bound after the screen's, it takes the datagrams sent there. */
    private static DatagramSocket listen() throws Exception {
        // The socket is created unbound so that SO_REUSEADDR can be set before bind, letting it
        // share port 5001 with the screen. The five-second timeout makes receive throw rather than
        // hang when nothing arrives.
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress("127.0.0.1", 5001));
        socket.setSoTimeout(5000);
        return socket;
    }

    private static JSONObject next(DatagramSocket socket, String type) throws Exception {
        // Skips datagrams of other types until one of the wanted type arrives. Each datagram is
        // decoded as UTF-8 JSON from at most 1024 bytes, and only the socket's timeout ends a
        // fruitless wait.
        while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
            socket.receive(packet);
            JSONObject message = new JSONObject(new String(packet.getData(), 0, packet.getLength(), "UTF-8"));
            if (message.getString("type").equals(type)) return message;
        }
    }

    private static void announce(String json) throws Exception {
        // Sends the JSON as a single datagram from an ephemeral port to port 5001, where the
        // screen hears other devices.
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] bytes = json.getBytes("UTF-8");
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), 5001));
        }
    }

    @Test
    public void aDeviceAnsweringTheAnnouncementIsListedGetsTheTablesAndIsDroppedWhenItLeaves() throws Exception {
        DictionaryActivity main = AppDriver.startDictionary();
        DictionaryActivityTest.search(main, "Eat");
        // The server is bound before the screen opens, so the screen's connection on Send finds
        // it; the ten-second timeout makes accept throw instead of blocking forever.
        try (ServerSocket otherDevice = new ServerSocket(48123, 1, InetAddress.getByName("127.0.0.1"))) {
            otherDevice.setSoTimeout(10000);
            ActivityController<DataSharingActivity> screen = openSharing(main);
            DataSharingActivity sharing = screen.get();
            JSONObject announced;
            try (DatagramSocket port = listen()) {
                // The screen's own announcement carries its device id and a history count of 1,
                // which comes from the single search for Eat.
                announced = next(port, "device_info");
            }
            assertEquals(sharing.uniqueDeviceId, announced.getInt("device_id"));
            assertEquals(1, announced.getInt("history"));

            // A device_info from another id shows up as one row, with the model as its title and
            // the three counts as its description.
            announce("{\"type\":\"device_info\",\"device_id\":7,\"model\":\"Other phone\",\"history\":2,\"favorite\":1,\"logview\":0}");
            AppDriver.waitFor(() -> sharing.mAddListViewAdapter.getItemCount() == 1);
            // Creating and binding a holder by hand reads the row's text without laying out the
            // list.
            RecyclerView.ViewHolder row = sharing.mAddListViewAdapter.createViewHolder(new FrameLayout(sharing), 0);
            sharing.mAddListViewAdapter.bindViewHolder(row, 0);
            assertEquals("Other phone", ((TextView) row.itemView.findViewById(R.id.device)).getText().toString());
            assertEquals("History: 2, Favorite: 1, Log View: 0", ((TextView) row.itemView.findViewById(R.id.description)).getText().toString());

            sharing.findViewById(R.id.send_btn).performClick();
            ArrayList<JSONObject> lines = new ArrayList<>();
            // The screen writes one JSON object per line until it closes the connection, which
            // ends readLine. The start line comes first, the history row for Eat right after it,
            // and the end line last.
            try (Socket connection = otherDevice.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) lines.add(new JSONObject(line));
            }
            assertTrue(lines.get(0).has("start_data"));
            assertEquals("wn_history_new", lines.get(1).getString("table"));
            assertEquals("eat", lines.get(1).getString("word").toLowerCase());
            assertTrue(lines.get(lines.size() - 1).has("end_data"));
            AppDriver.waitFor(() -> sharing.receivingMessageView.getText().toString().equals("Sending finished"));

            // A device_left with the same id removes the row. Destroying the screen then closes
            // both discovery sockets.
            announce("{\"type\":\"device_left\",\"device_id\":7}");
            AppDriver.waitFor(() -> sharing.mAddListViewAdapter.getItemCount() == 0);
            screen.pause().stop().destroy();
            AppDriver.waitFor(() -> sharing.udpDiscovery.isClosed() && sharing.serverUDPDiscovery.isClosed());
        }
    }

    @Test
    public void receivedLinesAreSavedAndClosingAnnouncesTheLeaveButKeepsTheDatabase() throws Exception {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivityController<DataSharingActivity> screen = openSharing(main);
        DataSharingActivity sharing = screen.get();
        // Plays the sending device: a start line, one wn_lwp_new row and an end line. The row's
        // meaning is then stored in b_meaning for Zebra.
        try (Socket socket = new Socket("127.0.0.1", 48123); PrintWriter out = new PrintWriter(socket.getOutputStream())) {
            out.println("{\"device_id\":7,\"start_data\":true}");
            out.println("{\"device_id\":7,\"table\":\"wn_lwp_new\",\"word\":\"Zebra\",\"meaning\":\"a striped horse\",\"time\":5}");
            out.println("{\"device_id\":7,\"end_data\":true}");
        }
        AppDriver.waitFor(() -> "a striped horse".equals(DictionaryActivityTest.query(main, "select b_meaning from wn_lwp_new where word='Zebra'")));

        // Back finishes the screen. The listener is bound before destroy because destroying the
        // screen sends a device_left carrying its own id.
        DictionaryActivityTest.find(sharing.getWindow().getDecorView(), "Back").performClick();
        assertTrue(sharing.isFinishing());
        try (DatagramSocket port = listen()) {
            screen.pause().stop().destroy();
            assertEquals(sharing.uniqueDeviceId, next(port, "device_left").getInt("device_id"));
        }
        AppDriver.waitFor(() -> sharing.serverSocket.isClosed());
        DictionaryActivityTest.search(main, "Book");
        // With the server socket closed, task 5 on it must end within five seconds instead of
        // blocking. The search for Book just before shows that the database still works after the
        // screen is gone.
        Thread accepting = new Thread(new ActivityTask(5, sharing, sharing.serverSocket));
        accepting.start();
        accepting.join(5000);
        assertFalse(accepting.isAlive());
    }
}
