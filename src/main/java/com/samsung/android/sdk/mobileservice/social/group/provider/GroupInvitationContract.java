/*
 * Non-instantiable holders for the invitation provider; private constructors block instances, and
 * loading Invitation parses its content URI once.
 */
package com.samsung.android.sdk.mobileservice.social.group.provider;

import android.net.Uri;

public class GroupInvitationContract
{
  private GroupInvitationContract()
  {
  }

  public static class Invitation
  {
    static
    {
      Uri.parse("content://com.samsung.android.mobileservice.social.group.invitation/");
    }

    private Invitation()
    {
    }

    public static class Type
    {
      private Type()
      {
      }
    }
  }
}
