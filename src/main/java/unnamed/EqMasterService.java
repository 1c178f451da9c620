/*
 * Runs the host side of a Messenger link with client apps and keeps each client's reply Messenger
 * keyed by package name. A client registers by sending message 991 with its package and a replyTo
 * Messenger, and asks about status with 993. The service pushes status (992) or close (994)
 * messages to every listed client and drops any client whose send fails. A broadcast receiver
 * registered in the constructor answers bind-info requests with a bind broadcast and removes
 * clients on unbind broadcasts, so onDestroy must run to unregister it. Bind, unbind and status
 * events reach the EqCallback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EqMasterService extends EqServiceBase {
    /**
     * May be null; every call site checks for null before calling it.
     */
    public EqServiceBase.EqCallback callback;
    public final Context context;
    public Messenger messenger;
    /**
     * Registered in the constructor as exported, so other apps' broadcasts reach it, and
     * unregistered in onDestroy.
     */
    public final BroadcastReceiver eqReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (TextUtils.equals(intent.getAction(),"fenvaro_music_ask_bind_eq_info")){
                // Defaults to true when the extra is missing and is copied unchanged into the
                // outgoing bind request.
                boolean initiative = intent.getBooleanExtra("initiative",true);
                DebugLog.info("发送COOCENT_EQ_ASK_MUSIC_BIND_EQ_SERVICE");
                // new Intent(Intent) only copies the inner intent; the result carries this app's
                // package and the context's class name as extras.
                Intent pair = new Intent(new Intent("fenvaro_eq_ask_music_bind_eq_service"));
                pair.putExtra("component_pkg",context.getPackageName());
                pair.putExtra("component_cls",context.getClass().getCanonicalName());
                pair.putExtra("bind",true);
                pair.putExtra("initiative",initiative);
                try {
                    context.sendBroadcast(pair);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }else if (TextUtils.equals(intent.getAction(),"fenvaro_music_ask_unbind_eq")){
                String pkg = intent.getStringExtra("pck");
                DebugLog.info("pkg="+pkg);
                if (pkg!=null){
                    // Each map holds a single entry, so its first key is the client's package;
                    // only the first match is removed.
                    for (int i=0; i< clients.size(); i++) {
                        if (TextUtils.equals(pkg,clients.get(i).entrySet().iterator().next().getKey())){
                            try {
                                clients.remove(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DebugLog.error(e);
                            }
                            break;
                        }
                    }
                }
                DebugLog.info("onUnbind所有客户端="+ Arrays.toString(clients.toArray()));
            }
        }
    };
    /**
     * Each element is a one-entry map from client package to its reply Messenger, kept in
     * registration order; registration replaces an existing entry, so a package appears at most
     * once.
     */
    public List<Map<String, Messenger>>clients =new ArrayList<>();
    public EqMasterService(Context context,EqServiceBase.EqCallback callback) {
        // The no-argument Handler binds to the Looper of the thread that runs this constructor, so
        // incoming messages are handled on that thread.
        messenger = new Messenger(new IncomingHandler());
        this.context = context;
        this.callback=callback;
        IntentFilter filter = new IntentFilter();
        filter.addAction("fenvaro_music_ask_bind_eq_info");
        filter.addAction("fenvaro_music_ask_unbind_eq");
        context.registerReceiver(eqReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Sends the same bind broadcast as the receiver does, but with initiative always false.
     */
    public void requestBind(Context context) {
        Intent intent = new Intent(new Intent("fenvaro_eq_ask_music_bind_eq_service"));
        intent.putExtra("component_pkg",context.getPackageName());
        intent.putExtra("component_cls",context.getClass().getCanonicalName());
        intent.putExtra("bind",true);
        intent.putExtra("initiative",false);
        try {
            context.sendBroadcast(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients reach the service only through this binder; their messages are handled by
        // IncomingHandler.
        return messenger.getBinder();
    }

    public class IncomingHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            DebugLog.verbose("handleMessage_msg.what="+msg.what);
            switch (msg.what) {
                // Registration needs both pck and replyTo; a known package gets its Messenger
                // replaced, and an unknown one is appended.
                case 991:
                    Bundle data = msg.getData();
                    if (data!=null){
                        String what = data.getString("msg");
                        if (what!=null){
                            DebugLog.info("接受客户端信息msg="+what);
                        }
                        String pck = data.getString("pck");
                        if (pck!=null){
                            DebugLog.verbose("接受客户端信息pck="+pck);
                        }
                        Messenger messenger = msg.replyTo;
                        if (pck!=null && messenger!=null){
                            boolean add = true;
                            for (int i = 0; i< clients.size(); i++) {
                                if (clients.get(i).containsKey(pck)){
                                    add = false;
                                    clients.get(i).put(pck,messenger);
                                    break;
                                }
                            }
                            if (add){
                                Map<String, Messenger> map= new HashMap<>();
                                map.put(pck,messenger);
                                clients.add(map);
                            }
                            DebugLog.verbose("所有客户端="+Arrays.toString(clients.toArray()));
                        }
                        // Whether or not a client was registered, initiative (default true)
                        // decides whether the callback gets onBindRequested or onUnbindRequested.
                        boolean initiative = data.getBoolean("initiative",true);
                        if (initiative){
                            if (callback!=null) callback.onBindRequested();
                        }else {
                            if (callback!=null) callback.onUnbindRequested();
                        }
                    }
                    break;
                // isEqStatus defaults to true and message_type to -1. If false, the callback hears
                // that status is on. If true, onBindRequested fires and then every client gets a
                // 992 with isEqStatus false.
                case 993:
                    Bundle status = msg.getData();
                    if (status!=null){
                        boolean isEqStatus = status.getBoolean("isEqStatus",true);
                        String pck = status.getString("pck");
                        int messageType = status.getInt("message_type",-1);
                        DebugLog.verbose("isEqStatus=" + isEqStatus);
                        if (!isEqStatus){
                            if (callback!=null) callback.onEqStatusChanged(true, messageType);
                        }else {
                            if (callback!=null) callback.onBindRequested();
                            sendEqStatus(false,pck,messageType);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.debug("SlaveService2"+" -> onDestroy");
        // After this clear, later sends reach no client until clients register again.
        clients.clear();
        if (context!=null){
            context.unregisterReceiver(eqReceiver);
        }
    }

    @Override
    public void onUnbind(Intent intent) {
        if (intent!=null){
            // The client is matched by the Intent's explicit package, so an Intent without one
            // removes nothing.
            String pkg = intent.getPackage();
            DebugLog.verbose("pck="+pkg);
            if (pkg!=null){
                for (int i=0; i< clients.size(); i++) {
                    if (TextUtils.equals(pkg,clients.get(i).entrySet().iterator().next().getKey())){
                        try {
                            clients.remove(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DebugLog.error(e);
                        }
                        break;
                    }
                }
            }
        }
        DebugLog.info("onUnbind所有客户端="+ Arrays.toString(clients.toArray()));
    }

    /**
     * Returns true if at least one client received the 992, and false when the list is empty or
     * every send failed. A client whose send fails is dropped. If that client's package equals
     * pck, a bind=false broadcast carrying pck and message_type is also sent.
     */
    public boolean sendEqStatus(boolean isEqStatus, String pck,int messageType) {
        DebugLog.verbose("sendToMaster(" + clients.size() + ")");
        boolean isOk = false;
        List<Integer> unattached = new ArrayList<>();
        for (int i = 0; i < clients.size(); i++) {
            // Only the first entry is read, since each map holds one entry.
            Messenger clientMessenger = clients.get(i).entrySet().iterator().next().getValue();
            if (clientMessenger != null) {
                Message msg = Message.obtain();
                msg.what = 992;
                Bundle status = new Bundle();
                status.putBoolean("isEqStatus",isEqStatus);
                status.putInt("message_type", messageType);
                // When pck is null, as from notifyEqStatus, no package is sent and the failure
                // broadcast below never fires, because a stored key never equals null.
                if (pck!=null)status.putString("pck",pck);
                msg.setData(status);
                try {
                    clientMessenger.send(msg);
                    isOk = true;
                    DebugLog.verbose(clientMessenger + "服务端发送信息");
                } catch (RemoteException e) {
                    if (TextUtils.equals(pck, clients.get(i).entrySet().iterator().next().getKey())){
                        if (context!=null){
                            Intent intent = new Intent("fenvaro_eq_ask_music_bind_eq_service");
                            intent.putExtra("component_pkg",context.getPackageName());
                            intent.putExtra("component_cls",context.getClass().getCanonicalName());
                            intent.putExtra("bind",false);
                            intent.putExtra("pck", pck);
                            intent.putExtra("message_type",messageType);
                            try {
                                context.sendBroadcast(intent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }else {
                            DebugLog.warn("Context is null !");
                        }
                    }
                    // Indices are collected here instead of removed at once, so that i keeps
                    // pointing at the right element while the loop runs.
                    unattached.add(i);
                    e.printStackTrace();
                    DebugLog.warn("服务端发送信息失败: " + e.getMessage());
                }
            } else {
                DebugLog.info("clientMessenger is null ! 不能发送信息给Master");
            }
        }
        // remove from the highest index down so earlier removals don't shift later indices
        for (int j = unattached.size() - 1; j >= 0; j--) {
            // E.g. failures at indices 1 and 3: index 3 is removed first, so index 1 still refers
            // to the same client.
            int index = unattached.get(j);
            try {
                // index is an int, so List.remove(int) removes by position; an Integer would call
                // remove(Object) and match no map.
                clients.remove(index);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.error(e);
            }
        }
        return isOk;
    }

    /**
     * Works like sendEqStatus, but sends a bare 994 with no data and no broadcast on failure. It
     * returns true if any client received the message and drops clients whose send failed.
     */
    public boolean sendCloseToClients() {
        DebugLog.verbose("sendToMaster(" + clients.size() + ")");
        boolean isOk = false;
        List<Integer> unattached = new ArrayList<>();
        for (int i = 0; i < clients.size(); i++) {
            Messenger clientMessenger = clients.get(i).entrySet().iterator().next().getValue();
            if (clientMessenger != null) {
                Message msg = Message.obtain();
                msg.what = 994;
                try {
                    clientMessenger.send(msg);
                    isOk = true;
                    DebugLog.verbose(clientMessenger + "服务端发送信息");
                } catch (RemoteException e) {
                    unattached.add(i);
                    e.printStackTrace();
                    DebugLog.warn("服务端发送信息失败: " + e.getMessage());
                }
            } else {
                DebugLog.info("clientMessenger is null ! 不能发送信息给Master");
            }
        }
        // remove from the highest index down so earlier removals don't shift later indices
        for (int j = unattached.size() - 1; j >= 0; j--) {
            int index = unattached.get(j);
            try {
                clients.remove(index);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.error(e);
            }
        }
        return isOk;
    }

    /**
     * On open, status goes to clients first, and the callback hears it only if no client accepted
     * it, including when none are registered. On close, the callback is told directly and clients
     * get nothing.
     */
    public void notifyEqStatus(boolean isOpen, int messageType) {
        if (isOpen){
            if (!sendEqStatus(true,null,messageType)){
                if (callback!=null) callback.onEqStatusChanged(true, messageType);
            }
        }else {
            if (callback!=null) callback.onEqStatusChanged(false, messageType);
        }
    }
}
