/*
 * Checks the fallback used when no downloaded notice can be read, which is the case in a fresh
 * Robolectric application: the text comes from the desc_privacy_notice string resource and the
 * version from NoticeContent.PRIVACY_NOTICE_VERSION.
 */
package app.oobe;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources2.StringIds;
import notice.NoticeContent;

/** Without a downloaded notice, the notice shown and the version stored are the shipped notice's. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyNoticeHelperTest {
    @Test
    public void unreadableDownloadedNoticeFallsBackToTheShippedOne() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(StringIds.desc_privacy_notice), PrivacyNoticeHelper.getPrivacyNoticeText(context));
        assertEquals(NoticeContent.PRIVACY_NOTICE_VERSION, PrivacyNoticeHelper.getPrivacyVersion(context));
    }
}
