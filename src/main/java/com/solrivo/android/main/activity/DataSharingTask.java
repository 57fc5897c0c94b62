package com.solrivo.android.main.activity;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import com.solrivo.android.main.utility.AppUtils;
import model.DeviceEntry;

/**
 * Runs one of several jobs picked by taskType: 0 refreshes the device list and schedules the
 * timeout, 1 receives datagrams, 2 announces leaving and closes both sockets, 3 broadcasts this
 * device, 4 sends tables over TCP, and any other value counts one finished send.
 */
public final class DataSharingTask implements Runnable {
    public final int taskType;
    public final DataSharingActivity activity;

    public DataSharingTask(DataSharingActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                DataSharingActivity act = this.activity;
                try {
                    act.mAddListViewAdapter.removeExpired();
                    // The handler runs sendTimeout 10000 ms, i.e. 10 seconds, after the refresh.
                    act.handler.postDelayed(act.sendTimeout, 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                DataSharingActivity activity = this.activity;
                // Datagrams longer than 1000 bytes are cut to the buffer size. Decoding uses the
                // packet's offset and length so that only the bytes just received are read as
                // UTF-8.
                byte[] buf = new byte[1000];
                DatagramPacket pack = new DatagramPacket(buf, buf.length);
                while (true) {
                    try {
                        // The loop ends only when udpDiscovery is null or closed. When task 2
                        // closes the socket, the blocked receive throws, the exception is logged,
                        // and this check then returns.
                        if (activity.udpDiscovery != null && !activity.udpDiscovery.isClosed()) {
                            activity.udpDiscovery.receive(pack);
                            DataSharingActivity.handleIncomingData(activity, new String(pack.getData(), pack.getOffset(), pack.getLength(), StandardCharsets.UTF_8), pack.getAddress().getHostAddress());
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            case 2: {
                DataSharingActivity activity = this.activity;
                try {
                    final DatagramSocket socket = activity.serverUDPDiscovery;
                    JSONObject json = new JSONObject();
                    String content = null;
                    try {
                        json.put("type", "device_left");
                        json.put("device_id", activity.uniqueDeviceId);
                        content = json.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The leave notice goes out before the sockets close. Closing udpDiscovery
                    // here is also what ends the receive loop of task 1.
                    AppUtils.sendDatagram(socket, content, activity.broadcastIP);
                    if (activity.serverUDPDiscovery != null) {
                        activity.serverUDPDiscovery.close();
                    }
                    if (activity.udpDiscovery != null) {
                        activity.udpDiscovery.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3:
                // Broadcast this device's info once a second until the socket is closed
                while (activity.serverUDPDiscovery != null && !activity.serverUDPDiscovery.isClosed()) {
                    // The device info is built once and reused on every broadcast. Setting
                    // sendingMessage to null makes the next pass rebuild it.
                    if (activity.sendingMessage == null) {
                        activity.sendingMessage = DataSharingActivity.buildDeviceInfo(activity);
                    }
                    AppUtils.sendDatagram(activity.serverUDPDiscovery, activity.sendingMessage, activity.broadcastIP);
                    try {
                        // Sends one broadcast every 1000 ms. An interrupt is logged and does not
                        // stop the loop; only closing serverUDPDiscovery does.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 4:
                // Send the tables to every device in the list
                for (int i = 0; i < activity.mAddListViewAdapter.items.size(); ++i) {
                    String ipAddress = ((DeviceEntry) activity.mAddListViewAdapter.items.get(i)).host;
                    Socket sock = null;
                    PrintWriter writer = null;
                    try {
                        sock = new Socket();
                        // Every device is reached on TCP port 48123, one at a time. A slow connect
                        // holds up the devices after it.
                        sock.connect(new InetSocketAddress(ipAddress, 48123));
                        writer = new PrintWriter(new OutputStreamWriter(sock.getOutputStream()));
                        // The stream order is start marker, the three tables, then end marker. The
                        // flush pushes the buffered text out before close.
                        activity.writeStartData(writer);
                        activity.writeTable("wn_history_new", writer);
                        activity.writeTable("wn_lwp_new", writer);
                        activity.writeTable("wn_word_of_day", writer);
                        activity.writeEndData(writer);
                        writer.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (writer != null) {
                            writer.close();
                        }
                        if (sock != null) {
                            try {
                                sock.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // This is posted after every device, whether its send failed or not, so the
                    // count in the default case can reach the device count.
                    activity.runOnUiThread(new DataSharingTask(activity, 5));
                }
                return;
            default:
                // Runs on the UI thread once per device. When sendCount equals the device count,
                // it reports completion and resets sendCount and isSending for the next round.
                activity.sendCount++;
                if (activity.sendCount == activity.mAddListViewAdapter.items.size()) {
                    activity.runOnUiThread(new ActivityTask(7, activity, "Sending Completed"));
                    activity.sendCount = 0;
                    activity.isSending = false;
                }
                break;
        }
    }
}
