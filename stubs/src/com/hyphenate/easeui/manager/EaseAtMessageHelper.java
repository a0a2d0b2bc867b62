// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the EaseIM kit's EaseAtMessageHelper (it rests on hyphenate-chat, which fails Java
 * 17's verifier): which group messages mention the signed-in user, and which groups hold one. A
 * message mentions the user when its "em_at_list" attribute is "ALL" or a JSON array holding the
 * user's name.
 */
public class EaseAtMessageHelper {

    private static final String AT_LIST = "em_at_list";
    private static final String AT_ALL = "ALL";
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    private final Set<String> atMeGroups = new HashSet<>();

    private EaseAtMessageHelper() {
    }

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public boolean isAtMeMsg(EMMessage message) {
        String atList = message.getStringAttribute(AT_LIST, null);
        if (atList == null) {
            return false;
        }
        if (AT_ALL.equalsIgnoreCase(atList.trim())) {
            return true;
        }
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return false;
        }
        try {
            JSONArray names = new JSONArray(atList);
            for (int i = 0; i < names.length(); i++) {
                if (user.equals(names.optString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /** Notes the groups of the group messages that mention the signed-in user. */
    public synchronized void parseMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getChatType() == EMMessage.ChatType.GroupChat && isAtMeMsg(message)) {
                atMeGroups.add(message.getTo());
            }
        }
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
