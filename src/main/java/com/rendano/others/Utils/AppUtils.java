/*
 * Static helpers for screens. The two loadImage variants fetch an image into a view with Glide,
 * substituting DUMMYIMAGE for a null or empty URL. openLink and openAppPlayStore start view
 * intents for a URL or a store listing.
 */
package com.rendano.others.Utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rendano.R;
import com.rendano.views.activity.ParentLiveLineActivity;

import java.util.List;

public class AppUtils {


    /**
     * Shows the dummy drawable while loading and app_icon on error; exceptions while starting the
     * request, such as Glide rejecting a destroyed activity, are printed and the view is left as
     * it was.
     */
    public static void loadImage(Activity activity, ImageView imageToSet, String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = AppUrls.DUMMYIMAGE;
        }

        try {

            Glide.with(activity)
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.dummy).error(R.drawable.app_icon))
                    .into(imageToSet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The caller's drawable serves as both placeholder and error image.
     */
    public static void loadImage(Activity activity, ImageView imageToSet, String imageUrl, int placeholder) {

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = AppUrls.DUMMYIMAGE;
        }

        try {

            Glide.with(activity)
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                    .into(imageToSet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Passes the string straight to Uri.parse with no scheme added; if no app handles it, the
     * exception is printed and nothing opens.
     */
    public static void openLink(Activity activity, String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void openAppPlayStore(Activity activity, String packageName) {

        boolean isNativeGoogleStoreAppFound = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));

        // Reads the package manager through the static ParentLiveLineActivity.activity, which must
        // already be set, not through the activity argument.
        final PackageManager pm = ParentLiveLineActivity.activity.getPackageManager();
        List<ResolveInfo> otherApps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            // Pins the market intent to the Play Store app when it is among the handlers; the loop
            // stops at the first match.
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                intent.setComponent(componentName);
                activity.startActivity(intent);
                isNativeGoogleStoreAppFound = true;
                break;

            }
        }

        // Without the Play Store app, falls back to the web listing; an ActivityNotFoundException
        // from either start here reaches the caller.
        if (!isNativeGoogleStoreAppFound) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


}
