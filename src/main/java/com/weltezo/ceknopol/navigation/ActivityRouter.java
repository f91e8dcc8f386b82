/*
 * Gives the activity class to open for a numeric screen index, so screens can be chosen by number.
 */
package com.weltezo.ceknopol.navigation;

import com.weltezo.ceknopol.ActivityAbout;
import com.weltezo.ceknopol.ActivityCaptcha;
import com.weltezo.ceknopol.ActivityDetail;
import com.weltezo.ceknopol.ActivityDisclaimer;
import com.weltezo.ceknopol.ActivityInput;
import com.weltezo.ceknopol.ActivityPurchase;
import com.weltezo.ceknopol.ActivityResult;
import com.weltezo.ceknopol.ActivitySimpan;
import com.weltezo.ceknopol.SplashScreen;
import np.weltezo.cards.misc.Placeholder;

public class ActivityRouter extends Placeholder {

    // Maps a screen index to its activity class; unknown indices fall back to the input screen.
    public static Class getActivityClass(int index) {
        Class result;
        // Indices 0 to 8 each name a different class. Index 2 and any other value, such as 9 or
        // -1, give ActivityInput, so the result cannot tell an unknown index apart from the input
        // screen.
        switch (index) {
            case 0:
                result = SplashScreen.class;
                break;
            case 1:
                result = ActivityResult.class;
                break;
            case 2:
                result = ActivityInput.class;
                break;
            case 3:
                result = ActivityCaptcha.class;
                break;
            case 4:
                result = ActivityAbout.class;
                break;
            case 5:
                result = ActivityDisclaimer.class;
                break;
            case 6:
                result = ActivityPurchase.class;
                break;
            case 7:
                result = ActivityDetail.class;
                break;
            case 8:
                result = ActivitySimpan.class;
                break;
            default:
                result = ActivityInput.class;
                break;
        }
        return result;
    }

}
