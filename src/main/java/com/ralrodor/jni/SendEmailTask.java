/*
 * Opens a chooser of mail apps with a mailto link to the address and subject and body extras,
 * titled by a localized string resource.
 */
package com.ralrodor.jni;

import android.content.Intent;
import android.net.Uri;

import com.oversea.game3f.R;

final class SendEmailTask implements Runnable {
    final String address;
    final String subject;
    final String body;

    SendEmailTask(String rcvAddr, String subjectLine, String bodyText) {
        address = rcvAddr;
        subject = subjectLine;
        body = bodyText;
    }

    @Override
    public void run() {
        // The same address is both the mailto recipient and the single CC entry, because EXTRA_CC
        // takes a String array.
        final String[] cc = {address};
        Uri uri = Uri.parse("mailto:" + address);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        String title = GameRequest.mActivity.getString(R.string.str_game_select_email);
        Intent chooserIntent = Intent.createChooser (intent, title);
        GameRequest.mActivity.startActivity(chooserIntent);
    }
}
