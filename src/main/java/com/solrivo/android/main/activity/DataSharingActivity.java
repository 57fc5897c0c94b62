/*
 * Finds other copies of the app on the local network and copies word rows between them. onCreate
 * opens a UDP socket that sends a JSON device_info message to the broadcast address on port 5001
 * every 2 seconds, and a second socket that receives those messages. Received messages go to
 * handleIncomingData, which drops the device's own uniqueDeviceId and passes new or known peers to
 * a BackgroundTask on the UI thread. A server socket on port 48123 accepts each sender on its own
 * thread; receiveLoop reads newline-separated JSON and handleDataLine writes rows between
 * beginBatch and endBatch. onSend streams a start marker, three tables and an end marker to every
 * listed peer, and onDestroy closes all sockets, which ends the worker loops.
 */
package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import app.tasks.BackgroundTask;
import app.ui.MultiTypeAdapter;
import database.DatabaseHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import model.DeviceEntry;

/**
 * Discovery uses UDP port 5001 and data transfer uses TCP port 48123, so two devices must use the
 * same ports to find and reach each other.
 */
public class DataSharingActivity extends BannerAppCompatActivity {

    /**
     * Created in onCreate and used only to post sendTimeout once, 10 seconds after start.
     */
    public Handler handler;

    public MultiTypeAdapter mAddListViewAdapter;
    public DatabaseHelper dbHelper;
    /**
     * Random per onCreate and put in every broadcast and every TCP line, so a device can recognise
     * and skip its own messages; two devices drawing the same number would skip each other too.
     */
    public int uniqueDeviceId;
    /**
     * Set on the UI thread by onSend and cleared by the send worker thread; volatile so the next
     * onSend sees the cleared value and can refuse a second send running at the same time.
     */
    public volatile boolean isSending;
    /**
     * Counts the peers that received all data in the current send, and is compared with the
     * snapshot size to choose the final status text.
     */
    public volatile int sendCount = 0;
    /**
     * Listening socket bound to the broadcast address on port 5001; the receive thread loops until
     * it is closed.
     */
    public DatagramSocket udpDiscovery;

    /**
     * Holds the device_info JSON plus a newline while a send runs, and is reset to null on the UI
     * thread when the send ends.
     */
    public String sendingMessage = null;
    /**
     * Runs once, 10 seconds after onCreate: it clears the status text if at least one peer has
     * been found, otherwise it reports that none was found.
     */
    public final Runnable sendTimeout = new Runnable() {
        @Override
        public void run() {
            if (mAddListViewAdapter.getItemCount() != 0) {
                receivingMessageView.setText("");
            } else {
                receivingMessageView.setText("No Devices Found...");
            }
        }
    };

    // Send UDP broadcast
    public DatagramSocket serverUDPDiscovery = null;
    /**
     * Destination of the periodic announcements, set in onCreate from
     * AppUtils.getBroadcastAddress.
     */
    public InetAddress broadcastIP;
    public TextView receivingMessageView;
    /**
     * Accepts TCP connections on port 48123; closing it in onDestroy makes accept throw, which
     * ends the accept loop.
     */
    public ServerSocket serverSocket;

    public void back(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_sharing);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
        mAddListViewAdapter = new MultiTypeAdapter(1);
        mRecyclerView.setAdapter(mAddListViewAdapter);
        receivingMessageView = (TextView) findViewById(R.id.progress_view);
        handler = new Handler();
        // getSupportActionBar can return null, and the exception is caught; the up arrow works
        // through onOptionsItemSelected, which closes the screen.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ThemeSettings ts = ThemeSettings.getInstance(this);
        TextView tv = (TextView) findViewById(R.id.text_received);
        Button btn = (Button) findViewById(R.id.send_btn);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts.textSize);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts.textSize);
        // A new random id each time the activity is created, so a recreated screen announces
        // itself under a different id.
        uniqueDeviceId = new Random().nextInt();
        dbHelper = AppUtils.openDatabase(this);
        try {
            if (udpDiscovery == null) {
                InetAddress broadcastIP = AppUtils.getBroadcastAddress(this);
                // Created unbound (null address) so that setReuseAddress can take effect before
                // bind; once a socket is bound, the flag has no effect.
                udpDiscovery = new DatagramSocket(null);
                udpDiscovery.setReuseAddress(true);
                udpDiscovery.bind(new InetSocketAddress(broadcastIP, 5001));
                // Integer.MAX_VALUE milliseconds is about 24.8 days, so receive blocks until a
                // packet arrives or the socket is closed.
                udpDiscovery.setSoTimeout(Integer.MAX_VALUE);
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        try {
            // Bound to any free port with broadcast enabled; if creation fails, the field stays
            // null and the announcer loop below ends at once.
            serverUDPDiscovery = new DatagramSocket();
            broadcastIP = AppUtils.getBroadcastAddress(this);
            serverUDPDiscovery.setBroadcast(true);
            serverUDPDiscovery.setSoTimeout(Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Announces this device to the others on the network
        Runnable r3 = new Runnable() {
            @Override
            public void run() {
                // Ends when onDestroy closes the socket or the thread is interrupted; a failed
                // send is logged and retried after the 2 second pause.
                while (serverUDPDiscovery != null && !serverUDPDiscovery.isClosed()) {
                    try {
                        // Rebuilt on every pass, so peers see the current row counts of the three
                        // tables.
                        String message = buildDeviceInfo(DataSharingActivity.this);
                        if (message != null) {
                            byte[] bytes = message.getBytes();
                            serverUDPDiscovery.send(new DatagramPacket(bytes, bytes.length, broadcastIP, 5001));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        new Thread(r3).start();
        // Listens for the announcements of the other devices
        Runnable run = new Runnable() {
            @Override
            public void run() {
                while (udpDiscovery != null && !udpDiscovery.isClosed()) {
                    try {
                        // Datagrams longer than 1024 bytes are cut short; the truncated text then
                        // fails JSON parsing and the message is dropped in handleIncomingData.
                        byte[] buff = new byte[1024];
                        DatagramPacket data = new DatagramPacket(buff, buff.length);
                        udpDiscovery.receive(data);
                        String message = new String(data.getData(), 0, data.getLength()).trim();
                        handleIncomingData(DataSharingActivity.this, message, data.getAddress().getHostAddress());
                    } catch (Throwable e) {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e1) {
                            return;
                        }
                    }
                }
            }
        };
        new Thread(run).start();
        try {
            // If the port is already in use, the constructor throws, the catch below logs it, and
            // this device sends but never receives.
            serverSocket = new ServerSocket(48123);
            Runnable r4 = new Runnable() {
                @Override
                public void run() {
                    while (!serverSocket.isClosed()) {
                        try {
                            final Socket clientSocket = serverSocket.accept();
                            // Each accepted connection gets its own thread, so several senders can
                            // push data at the same time while accept keeps running.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        receiveLoop(clientSocket);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            new Thread(r4).start();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        handler.postDelayed(sendTimeout, 10000);
        loadBanner("YOUR_AD_UNIT_ID");
    }

    @Override
    public final void onDestroy() {
        try {
            // Removes the pending timeout so it cannot touch views after the screen is destroyed.
            handler.removeCallbacks(sendTimeout);
            // The network work runs off the UI thread; DataSharingTask with argument 2 runs before
            // any socket is closed, and each close has its own catch so one failure does not stop
            // the others.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    new DataSharingTask(DataSharingActivity.this, 2).run();
                    try {
                        serverUDPDiscovery.close();
                    } catch (Exception e) {
                    }
                    try {
                        udpDiscovery.close();
                    } catch (Exception e) {
                    }
                    try {
                        serverSocket.close();
                    } catch (Exception e) {
                    }
                }
            };
            new Thread(r).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up arrow enabled in onCreate, closes the screen.
        finish();
        return true;
    }

    public void onSend(View view) {
        // Nothing can be sent until discovery has added at least one peer.
        if (mAddListViewAdapter.items.size() == 0) {
            AppUtils.showToast(this, "Waiting for the receiver devices", 1);
            return;
        }
        if (isSending) {
            AppUtils.showToast(this, "Sending on progress, Please wait till sending done", 1);
            return;
        }
        sendCount = 0;
        isSending = true;
        // A snapshot of the peer list, so peers added or removed during the send do not change the
        // loop; the indices passed to notifyItemChanged are positions in this snapshot.
        final ArrayList devices = new ArrayList(mAddListViewAdapter.items);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                receivingMessageView.setText("Sending....");
            }
        });
        Runnable r = new Runnable() {
            @Override
            public void run() {
                String message = buildDeviceInfo(DataSharingActivity.this);
                if (message != null) {
                    sendingMessage = message + "\n";
                    for (int i = 0; i < devices.size(); i++) {
                        DeviceEntry aa = (DeviceEntry) devices.get(i);
                        Socket socket = null;
                        try {
                            // For each peer: connect, write start, three tables and end, then
                            // close; the PrintWriter is not auto-flushing, so close is what pushes
                            // the buffered lines out. Any exception marks that peer as not done
                            // and moves on to the next.
                            socket = new Socket(InetAddress.getByName(aa.host), 48123);
                            PrintWriter out = new PrintWriter(socket.getOutputStream());
                            writeStartData(out);
                            writeTable("wn_history_new", out);
                            writeTable("wn_lwp_new", out);
                            writeTable("wn_word_of_day", out);
                            writeEndData(out);
                            out.close();

                            aa.isDone = true;
                            sendCount++;
                            final int k = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAddListViewAdapter.notifyItemChanged(k);
                                }
                            });
                        } catch (Exception e) {
                            aa.isDone = false;
                        } finally {
                            if (socket != null) {
                                try {
                                    socket.close();
                                } catch (Exception ee) {
                                }
                            }
                        }
                    }
                }
                // Status example: with 3 peers of which 2 succeeded, sendCount is 2, not 3, so
                // "Sending stopped" is shown; if buildDeviceInfo returned null, sendCount stays 0
                // and the same text appears.
                isSending = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (sendCount == devices.size()) {
                            receivingMessageView.setText("Sending finished");
                        } else {
                            receivingMessageView.setText("Sending stopped");
                        }
                        sendingMessage = null;
                    }
                });
            }
        };
        new Thread(r).start();
    }

    /**
     * Builds the announcement JSON with type, device_id, model and row counts for the three shared
     * tables, counted from time 0 to 100 seconds past the current time. Returns null if building
     * the JSON fails, and callers then skip sending.
     */
    public static String buildDeviceInfo(DataSharingActivity activity) {
        JSONObject jb = new JSONObject();
        String message = null;
        try {
            jb.put("type", "device_info");
            jb.put("device_id", activity.uniqueDeviceId);
            jb.put("model", AppUtils.getDeviceModel());
            jb.put("history", AppUtils.countEntries(activity.dbHelper, "wn_history_new", 0L, System.currentTimeMillis() + 100000L));
            jb.put("favorite", AppUtils.countEntries(activity.dbHelper, "wn_lwp_new", 0L, System.currentTimeMillis() + 100000L));
            jb.put("logview", AppUtils.countEntries(activity.dbHelper, "wn_word_of_day", 0L, System.currentTimeMillis() + 100000L));
            message = jb.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Removes every list entry whose deviceId matches the message's device_id; i is decremented
     * after each removal so the entry that moves into slot i is also checked. Errors, such as a
     * missing device_id, are ignored.
     */
    public final synchronized void onDeviceLeft(final JSONObject v) {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    int id = v.getInt("device_id");
                    for (int i = 0; i < mAddListViewAdapter.getItemCount(); i++) {
                        DeviceEntry aa = (DeviceEntry) mAddListViewAdapter.items.get(i);
                        if (aa.deviceId == id) {
                            mAddListViewAdapter.items.remove(i);
                            mAddListViewAdapter.notifyItemRemoved(i--);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Called on the receive thread: it parses the datagram, ignores this device's own id, and
     * dispatches on type. Malformed JSON is only logged.
     */
    public static void handleIncomingData(final DataSharingActivity activity, final String msg, final String ip) {
        try {
            final JSONObject b = new JSONObject(msg);
            if (b.getInt("device_id") == activity.uniqueDeviceId) {
                return;
            }
            if (b.getString("type").equals("device_info")) {
                synchronized (activity) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                String model = b.getString("model").trim();
                                // A peer that sends an empty model is listed under the name
                                // "Dictionary".
                                if (model.length() == 0) {
                                    model = "Dictionary";
                                }
                                boolean contains = false;
                                // Peers are matched by IP address, not device_id: a known address
                                // gets its name refreshed, and in both branches BackgroundTask
                                // with argument 14 runs exactly once for the message.
                                for (int i = 0; i < activity.mAddListViewAdapter.getItemCount(); i++) {
                                    DeviceEntry aa = (DeviceEntry) activity.mAddListViewAdapter.items.get(i);
                                    if (aa.host.compareTo(ip) == 0) {
                                        aa.name = model;
                                        contains = true;
                                        new BackgroundTask(activity, b, ip, 14).run();
                                        break;
                                    }
                                }
                                if (contains == false) {
                                    new BackgroundTask(activity, b, ip, 14).run();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else if (b.getString("type").equals("device_left")) {
                activity.onDeviceLeft(b);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one JSON object per line until the sender closes the connection. A line that fails to
     * parse ends the whole connection through the catch, and finally closes both the reader and
     * the socket.
     */
    public final void receiveLoop(Socket clientSocket) throws IOException {
        Runnable r3 = new Runnable() {
            @Override
            public void run() {
                receivingMessageView.setText("RECEVING.....");
            }
        };
        this.runOnUiThread(r3);
        BufferedReader socketReader = null;
        try {
            socketReader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
            String line = null;
            while ((line = socketReader.readLine()) != null) {
                handleDataLine(new JSONObject(line));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socketReader != null) {
                socketReader.close();
            }
            if (clientSocket != null) {
                clientSocket.close();
            }
        }
    }

    /**
     * The end_data line closes the batch and returns at once; the start_data line opens it and has
     * no word, so nothing else happens for it. Lines carrying this device's own id are skipped.
     */
    public final void handleDataLine(JSONObject data) {
        try {
            if (data.getInt("device_id") == uniqueDeviceId) {
                return;
            }
            if (data.has("end_data") == true) {
                dbHelper.endBatch();
                return;
            }
            if (data.has("start_data") == true) {
                dbHelper.beginBatch();
            }

            if (data.has("word") == true) {
                String table = data.getString("table");
                // Only the three shared tables are accepted; rows that name any other table are
                // dropped.
                if (isSharedTable(table)) {
                    AppUtils.saveWord(table, data.getString("word"), data.getString("meaning"), data.getLong("time"), dbHelper);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three table names that onSend writes and buildDeviceInfo counts.
     */
    private static boolean isSharedTable(String name) {
        return "wn_history_new".equals(name)
                || "wn_lwp_new".equals(name)
                || "wn_word_of_day".equals(name);
    }

    /**
     * First line of every transfer; on the receiving side it triggers dbHelper.beginBatch.
     */
    public final void writeStartData(PrintWriter out) {
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("device_id", uniqueDeviceId);
            data.put("start_data", true);
            out.write(data + "\n");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last line of every transfer; on the receiving side it triggers dbHelper.endBatch.
     */
    public final void writeEndData(PrintWriter out) {
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("device_id", uniqueDeviceId);
            data.put("end_data", true);
            out.write(data + "\n");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One JSON object is reused: device_id and table stay set while word, meaning and time are
     * overwritten for each row, so every line carries all five keys. The database columns word,
     * b_meaning and ins_time are sent as word, meaning and time.
     */
    public final void writeTable(String name, PrintWriter out) {
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("device_id", uniqueDeviceId);
            data.put("table", name);
            DatabaseHelper db = dbHelper;
            String[] fileds = new String[]{
                    "word",
                    "b_meaning",
                    "ins_time"
            };
            Cursor cursor = ((SQLiteDatabase) db.db).query(name, fileds, null, null, null, null, null);
            // An empty table writes no lines at all, not even the table name.
            if (cursor.moveToFirst() == true) {
                int index1 = cursor.getColumnIndex("word");
                int index2 = cursor.getColumnIndex("b_meaning");
                int index3 = cursor.getColumnIndex("ins_time");
                do {
                    data.put("word", cursor.getString(index1));
                    data.put("meaning", cursor.getString(index2));
                    data.put("time", cursor.getLong(index3));
                    out.write(data + "\n");
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // Wrapped as unchecked so that onSend's catch treats it as a failure for that peer.
            throw new RuntimeException(e);
        }
    }

}
