// Stand-in for the EaseIM kit (rests on Hyphenate chat, which fails Java 17's bytecode verifier).
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Stand-in for the EaseIM kit's EaseUserProfileProvider (it rests on hyphenate-chat, which fails
 * Java 17's verifier): the app's lookup of a user's profile.
 */
public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
