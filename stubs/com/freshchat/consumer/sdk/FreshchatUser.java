// Plain stand-in for the Freshchat SDK's user (not served here): the names and phone number that
// the app hands to the support chat.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
  private String firstName;
  private String lastName;
  private String phoneCountryCode;
  private String phone;

  public FreshchatUser setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public FreshchatUser setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public FreshchatUser setPhone(String countryCode, String phone) {
    this.phoneCountryCode = countryCode;
    this.phone = phone;
    return this;
  }

  FreshchatUser copy() {
    FreshchatUser copy = new FreshchatUser();
    copy.firstName = firstName;
    copy.lastName = lastName;
    copy.phoneCountryCode = phoneCountryCode;
    copy.phone = phone;
    return copy;
  }
}
