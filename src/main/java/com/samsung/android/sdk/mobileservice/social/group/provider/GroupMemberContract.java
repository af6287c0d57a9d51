/*
 * Namespace classes for the group member provider that cannot be instantiated; loading GroupMember
 * runs a one-time parse of its content URI.
 */
package com.samsung.android.sdk.mobileservice.social.group.provider;

import android.net.Uri;

public class GroupMemberContract
{
  private GroupMemberContract()
  {
  }

  public static class GroupMember
  {
    static
    {
      Uri.parse("content://com.samsung.android.mobileservice.social.group.member/");
    }

    private GroupMember()
    {
    }

    public static class Status
    {
      private Status()
      {
      }
    }
  }
}
