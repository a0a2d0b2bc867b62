// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.manager;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the EaseIM kit's EaseChatPresenter (it rests on hyphenate-chat, which fails Java
 * 17's verifier): the base of the app's chat presenter. It notes arriving group messages that
 * mention the signed-in user ({@link EaseAtMessageHelper}).
 */
public class EaseChatPresenter {

    public EaseChatPresenter() {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                EaseAtMessageHelper.get().parseMessages(messages);
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }
}
