/** Stand-in for Twitter Kit's TweetComposer: Builder makes a plain ACTION_SEND text/plain share intent. */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

import java.net.URL;

public class TweetComposer {

    public static class Builder {
        private final Context context;
        private String text;
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /**
         * No app is targeted here; the library aims this at the Twitter app, or else at a tweet
         * web link.
         */
        public Intent createIntent() {
            StringBuilder s = new StringBuilder();
            if (text != null) {
                s.append(text);
            }
            if (url != null) {
                s.append(s.length() > 0 ? " " : "").append(url.toString());
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, s.toString());
            return intent;
        }
    }
}
