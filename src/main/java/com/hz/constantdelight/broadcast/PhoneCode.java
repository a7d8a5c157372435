/*
 * Watches for content changes and, on each one, reads the newest SMS inbox message to pull out a
 * four-character verification code and pass it to an SmsListener. The owner registers this
 * observer with a content resolver. onChange then queries the inbox sorted by date descending and
 * reads the first row's body. It looks for a fixed marker phrase and a fixed prefix phrase in that
 * body, then calls onResult with the text that follows the prefix.
 */
package com.hz.constantdelight.broadcast;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

public class PhoneCode extends ContentObserver {

    private String code;
    SmsListener mListener;
    Cursor mCursor;
    private Context mContext;
    private String mPhone;

    public PhoneCode(Context context, Handler handler, String phone, SmsListener listener) {
        super(handler);
        mContext = context;
        mPhone = phone;
        mListener = listener;
    }

    public PhoneCode(Context context, Handler handler, SmsListener listener) {
        super(handler);
        mContext = context;
        mListener = listener;
    }


    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        // Changes reported on the raw SMS URI are skipped, so only other URIs trigger an inbox
        // read.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }


        Uri inboxUri = Uri.parse("content://sms/inbox");

        mCursor = mContext.getContentResolver().query(inboxUri, null, null, null, "date desc");

        if (mCursor != null) {
            if (mCursor.moveToFirst()) { // 读取第一条短信
                int index = mCursor.getColumnIndex("body");
                if (index == -1) {
                    return;
                }
                String smsBody = mCursor.getString(index);
                Log.d("lololo", "onChange() returned: " + ("短信内容--> [redacted]"));
                if (smsBody.contains("恒智信息")) {
                    int startIndex = smsBody.indexOf("您的验证码");
                    // The prefix phrase is five characters long, so the code is the four
                    // characters right after it. For example, a prefix starting at index 10 yields
                    // characters 15 to 18, and the body needs at least 19 characters; otherwise
                    // code becomes null and no result is sent.
                    code = (startIndex == -1 || smsBody.length() < startIndex + 9)
                            ? null : smsBody.substring(startIndex + 5, startIndex + 9);
                    if (null != mListener && !TextUtils.isEmpty(code)) {
                        mListener.onResult(code); // 验证码
                    }
                }
            }
        }
        if (mCursor != null) {
            mCursor.close();
        }

    }

    public interface SmsListener {
        void onResult(String result);
    }


}
