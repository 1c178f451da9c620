/*
 * Simulates a music player talking to EQService over Messengers. The test's own Messenger on the
 * main looper stands for the player and records every reply, while messages built by message() go
 * to the service's binder. The single test follows the order the exchange needs: the service asks
 * players to bind, the player registers, switching the equalizer on waits for the player's answer,
 * and destroying the service sends one last message.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import net.fenvaro.eq.bassbooster.service.EQService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionNames;

@RunWith(RobolectricTestRunner.class)
public class PlayerCooperationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replies are kept in arrival order, so the last entry is the latest message the service sent.
     */
    private final List<Message> replies = new ArrayList<>();
    private final Messenger player = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message is copied because the framework recycles a Message once handleMessage
            // returns.
            replies.add(Message.obtain(msg));
        }
    });

    private static Message message(int what, Bundle data, Messenger replyTo) {
        Message message = Message.obtain(null, what);
        message.setData(data);
        // replyTo tells the service where to answer, so each message carries the player's
        // Messenger.
        message.replyTo = replyTo;
        return message;
    }

    @Test
    public void aBoundPlayerHearsTheEqualizersStatusAndItsClosing() throws Exception {
        // Only create() runs here; the service is not started or bound through the system.
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class, new Intent(context, EQService.class)).create();
        EQService service = controller.get();
        boolean asked = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // The check passes if any broadcast sent during creation has the ask-to-bind action
            // and bind set to true.
            asked |= "fenvaro_eq_ask_music_bind_eq_service".equals(sent.getAction()) && sent.getBooleanExtra("bind", false);
        }
        assertTrue("the service asks players to bind", asked);

        // The intent names the player's package, and the returned binder is wrapped as the
        // service's side of the exchange.
        Messenger master = new Messenger(service.onBind(new Intent().setPackage("multiPlayback.musicplayer")));
        Bundle bind = new Bundle();
        bind.putString("pck", "multiPlayback.musicplayer");
        bind.putBoolean("initiative", false);
        // Message 991 with pck and initiative set to false registers the player, which leaves one
        // client.
        master.send(message(991, bind, player));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.getMaster().clients.size());

        // Turning the equalizer on asks the bound player first.
        context.sendBroadcast(new Intent(ActionNames.getInstance(context).getSwitchAction()).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isEqualizerEnabled());
        // The second broadcast asks to turn it on: the service sends 992 with isEqStatus true to
        // the player and waits for the answer.
        context.sendBroadcast(new Intent(ActionNames.getInstance(context).getSwitchAction()).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Message status = replies.get(replies.size() - 1);
        assertEquals(992, status.what);
        assertTrue(status.getData().getBoolean("isEqStatus"));
        assertFalse("the player has not answered yet", service.isEqualizerEnabled());

        Bundle answer = new Bundle();
        answer.putBoolean("isEqStatus", false);
        answer.putInt("message_type", -1);
        // The player's 993 answer, with isEqStatus false and message_type -1, lets the switch go
        // through.
        master.send(message(993, answer, player));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isEqualizerEnabled());

        // Destroying the service sends 994 to the player as the last message.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(994, replies.get(replies.size() - 1).what);
    }
}
