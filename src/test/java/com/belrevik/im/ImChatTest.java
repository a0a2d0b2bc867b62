/*
 * Exercises the app's chat handling against the chat client and the test server. Before each test
 * it fetches a token from the server's web login and stores it with a user id. It then logs in to
 * chat through LoginIMViewModel, waits for SUCCESS, subscribes to LiveDataBus's message_change
 * channel and empties what was already posted. The tests push events through the client's delivery
 * methods (a received message, a recall, a disconnection) or send through the chat screen. They
 * then check the screens, the stored conversation, the bus events and the sign-out. waitFor keeps
 * running the main looper so that answers posted from network threads get handled.
 */
package com.belrevik.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.im.chat.activity.NewChatActivity;
import com.belrevik.im.common.enums.Status;
import com.belrevik.im.common.livedatas.LiveDataBus;
import com.belrevik.im.common.net.Resource;
import com.belrevik.im.conversation.fragment.ConversationListFragment;
import com.belrevik.im.event.MessageEvent;
import com.belrevik.im.model.LoginIMViewModel;
import com.evsalor.propertycrm.rebulidcommonutils.helper.PreferenceHelper;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;
import com.evsalor.propertycrm.rebulidcommonutils.util.Utils;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The chat jobs as the H5 shell drives them: the page signs in to the app and to chat
 * (imLogin: token saved, LoginIMViewModel.login), then the other side's events arrive through the
 * chat stand-in's transport.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    private IMApplication app;
    /**
     * Holds every message_change event posted after setup, so tests can read the first or the last
     * one.
     */
    private final List<EaseEvent> messageChanges = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        app = (IMApplication) RuntimeEnvironment.getApplication();

        // The token and user id are saved before the chat login runs, in the order the class
        // comment gives for imLogin.
        PreferenceHelper.getInstance().putToken(govToken());
        PreferenceHelper.getInstance().putCurrentUserId("20001");
        LoginIMViewModel viewModel = new LoginIMViewModel(app);
        List<Resource<EaseUser>> login = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every login state is recorded without a
        // screen.
        viewModel.getLoginObservable().observeForever(login::add);
        viewModel.login("20001", "im-password");
        // Only the latest state counts, since other states may come before SUCCESS.
        waitFor(() -> !login.isEmpty() && login.get(login.size() - 1).getStatus() == Status.SUCCESS);

        LiveDataBus.get().with("message_change", EaseEvent.class).observeForever(messageChanges::add);
        // Idling first lets events queued during login reach the list, and clearing then leaves
        // each test only its own events.
        shadowOf(Looper.getMainLooper()).idle();
        messageChanges.clear();
    }

    @Test
    public void aMessageReceivedShowsInTheConversationListAndRaisesTheBadge() {
        // The count is taken before the fragment exists; the last assert checks that destroying
        // its host removes whatever observers it added.
        int observers = MessageEvent.getInstance().countObservers();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ConversationListFragment(), "chat").commitNow();
        TextView systemCount = host.get().findViewById(R.id.im_conversation_system_count);
        // Waiting for the system count of 1 lets the fragment's first load finish before the
        // message is delivered.
        waitFor(() -> "1".equals(systemCount.getText().toString()));

        // Hands the message to the client as if it came in over the chat connection.
        EMClient.getInstance().chatManager().deliverMessages(Collections.singletonList(received("10002", "明天上午方便吗")));

        RecyclerView list = host.get().findViewById(R.id.im_conversation_list);
        // The adapter count, the laid-out rows and the row's name are all awaited, since the
        // adapter can update before the row is bound.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                && "李娜".equals(text(list.getChildAt(0), R.id.im_conversation_item_name)));
        View row = list.getChildAt(0);
        assertEquals("明天上午方便吗", text(row, R.id.im_conversation_item_message));
        // The single unread message shows as 1 on the row and in the client's total.
        assertEquals("1", text(row, R.id.im_conversation_item_unread));
        assertEquals(1, EMClient.getInstance().chatManager().getUnreadMessageCount());
        // The first event after setup is the receipt, and isMessageChange holds for it.
        assertEquals("message_receive", messageChanges.get(0).event);
        assertTrue(messageChanges.get(0).isMessageChange());
        host.destroy();
        // Destroying the host must leave MessageEvent with the observer count it had before.
        assertEquals(observers, MessageEvent.getInstance().countObservers());
    }

    @Test
    public void aMessageSentInTheChatIsStoredInItsConversation() {
        // Opens the chat screen for conversation 10002, the same id the received messages in this
        // class come from.
        Intent intent = new Intent(app, NewChatActivity.class)
                .putExtra("conversationId", "10002").putExtra("chatType", 1);
        ActivityController<NewChatActivity> chat = Robolectric.buildActivity(NewChatActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        EditText input = chat.get().findViewById(R.id.im_chat_input);
        input.setText("报价单已发您");
        chat.get().findViewById(R.id.im_chat_send).performClick();
        // Idling lets the send finish, so its status and the cleared input can be read.
        shadowOf(Looper.getMainLooper()).idle();

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("10002");
        assertNotNull(conversation);
        // The conversation's last message is the one just sent, with SEND direction and SUCCESS
        // status.
        EMMessage sent = conversation.getLastMessage();
        assertEquals("报价单已发您", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.Direct.SEND, sent.direct());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals("", input.getText().toString());
        RecyclerView messages = chat.get().findViewById(R.id.im_chat_message_list);
        // The list holds exactly one item, the message just sent.
        assertEquals(1, messages.getAdapter().getItemCount());
        chat.destroy();
    }

    @Test
    public void aRecallLeavesItsNoticeInTheConversation() {
        EMMessage message = received("10002", "发错了");
        EMClient.getInstance().chatManager().deliverMessages(Collections.singletonList(message));

        // The recall is keyed by the delivered message's id.
        EMClient.getInstance().chatManager().deliverRecall(Collections.singletonList(message.getMsgId()));
        shadowOf(Looper.getMainLooper()).idle();

        List<EMMessage> left = EMClient.getInstance().chatManager().getConversation("10002").getAllMessages();
        // The recall replaces the message rather than adding one: one message remains, and it is
        // the notice.
        assertEquals(1, left.size());
        // The notice is msg_recall_by_user filled with the sender's id, and its message_recall
        // attribute is set to true.
        assertEquals(app.getString(R.string.msg_recall_by_user, "10002"), ((EMTextMessageBody) left.get(0).getBody()).getMessage());
        assertTrue(left.get(0).getBooleanAttribute("message_recall", false));
        assertEquals("message_recall", messageChanges.get(messageChanges.size() - 1).event);
    }

    @Test
    public void signingInOnAnotherDeviceLeadsToTheLoginScreen() {
        // A USER_LOGIN_ANOTHER_DEVICE disconnection must send the app to the login screen and sign
        // it out.
        EMClient.getInstance().deliverDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.belrevik.weblibrary.activity.LoginActivity", next.getComponent().getClassName());
        // The token becomes the empty string, unlike the null of a first start, and the chat
        // helper reports being logged out.
        assertEquals("", PreferenceHelper.getInstance().getToken());
        assertTrue(!IMHelper.getInstance().isLoggedIn());
    }

    private static EMMessage received(String from, String text) {
        // A text message as if received from the given id; no time or id is set here.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        return message;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (server answers come from OkHttp's threads). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s. Each pass idles the looper, checks the condition, then sleeps 20
        // ms so network threads can post their answers.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once the deadline has passed with the condition still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The token the H5 page hands over with imLogin: a government account's login on the server. */
    private static String govToken() throws Exception {
        // Posts a fixed account's login to the server named by the ServerSetting property and
        // reads data.token from the JSON answer.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(ServerSetting.PROPERTY) + "/acn/web/user/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"account\":\"gov001\",\"password\":\"Gov@2024\"}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(body).getJSONObject("data").getString("token");
        }
    }
}
