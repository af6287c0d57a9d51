/*
 * Non-instantiable namespace classes for the group content provider: every constructor is private,
 * and Group's static initializer parses its content URI when the class loads.
 */
package com.samsung.android.sdk.mobileservice.social.group.provider;

import android.net.Uri;

public class GroupContract
{
  private GroupContract()
  {
  }

  public static class Group
  {
    static
    {
      Uri.parse("content://com.samsung.android.mobileservice.social.group/");
    }

    private Group()
    {
    }

    public static class Status
    {
      private Status()
      {
      }
    }

    public static class Type
    {
      private Type()
      {
      }
    }
  }
}
