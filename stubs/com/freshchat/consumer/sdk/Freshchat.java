// Plain stand-in for the Freshchat SDK (not served here): the support chat is a service that the
// host does not have, so the user the app describes to it is kept in memory only.
package com.freshchat.consumer.sdk;

import android.content.Context;

public class Freshchat {
  private static Freshchat instance;

  private FreshchatUser user = new FreshchatUser();

  public static synchronized Freshchat getInstance(Context context) {
    if (instance == null) {
      instance = new Freshchat();
    }
    return instance;
  }

  public static synchronized void resetUser(Context context) {
    getInstance(context).user = new FreshchatUser();
  }

  public synchronized FreshchatUser getUser() {
    return user.copy();
  }

  public synchronized Freshchat setUser(FreshchatUser user) {
    this.user = user.copy();
    return this;
  }
}
