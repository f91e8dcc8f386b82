/*
 * Captures ActivityResult to the file from createScreenshotFile after a layout change of the list,
 * then shares it. The capture happens before the ad, favorite and share buttons are shown and the
 * label hidden, so the image holds the layout as it was at capture time.
 */
package com.weltezo.ceknopol;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import np.weltezo.util.log.AppLogger;
import com.jraska.falcon.Falcon;

class ScreenshotLayoutListener implements View.OnLayoutChangeListener {
    final ActivityResult result;

    ScreenshotLayoutListener(ActivityResult result) {
        this.result = result;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AppLogger.debug("bottom=" + bottom);
        File saveTo;
        saveTo = result.createScreenshotFile();
        Falcon.takeScreenshot(result, saveTo);
        // Removed right after the capture so later layout passes take no more screenshots.
        result.list.removeOnLayoutChangeListener(this);
        result.adView.setVisibility(View.VISIBLE);
        result.btFavorit.setVisibility(View.VISIBLE);
        result.btShare.setVisibility(View.VISIBLE);
        result.label.setVisibility(View.GONE);

        // Let the media scanner pick up the new screenshot file
        result.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveTo)));

        AppLogger.debug("Screenshot captured to " + saveTo.getAbsolutePath());
        result.shareFile(saveTo);
    }
}
